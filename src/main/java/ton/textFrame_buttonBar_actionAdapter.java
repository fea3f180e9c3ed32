/*
 * Forwards button bar clicks to textFrame's handler, which dispatches on the action command.
 */
package ton;

import java.awt.event.ActionEvent;

class textFrame_buttonBar_actionAdapter implements java.awt.event.ActionListener {
  textFrame adaptee;

  textFrame_buttonBar_actionAdapter(textFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.buttonBar_actionPerformed(e);
  }
}
