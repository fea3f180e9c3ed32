/*
 * Forwards each action event it receives to menuViewFont_actionPerformed on the textFrame given at
 * construction.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class textFrame_menuViewFont_actionAdapter implements ActionListener {
  textFrame adaptee;

  textFrame_menuViewFont_actionAdapter(textFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuViewFont_actionPerformed(e);
  }
}
