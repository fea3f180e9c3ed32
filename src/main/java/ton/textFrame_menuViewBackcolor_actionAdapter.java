/*
 * Forwards the background colour menu item's action to textFrame, which delegates to the list
 * frame.
 */
package ton;

import java.awt.event.ActionEvent;

class textFrame_menuViewBackcolor_actionAdapter implements java.awt.event.ActionListener {
  textFrame adaptee;

  textFrame_menuViewBackcolor_actionAdapter(textFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuViewBackcolor_actionPerformed(e);
  }
}
