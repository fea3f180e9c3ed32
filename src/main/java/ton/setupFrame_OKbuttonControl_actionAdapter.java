/*
 * Forwards OK button clicks to setupFrame's validation and setup handler.
 */
package ton;

import java.awt.event.ActionEvent;

class setupFrame_OKbuttonControl_actionAdapter implements java.awt.event.ActionListener {
  setupFrame adaptee;

  setupFrame_OKbuttonControl_actionAdapter(setupFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.OKbuttonControl_actionPerformed(e);
  }
}
