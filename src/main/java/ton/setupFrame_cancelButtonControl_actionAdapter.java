/*
 * Forwards Cancel button clicks to setupFrame, whose handler exits the JVM.
 */
package ton;

import java.awt.event.ActionEvent;

class setupFrame_cancelButtonControl_actionAdapter implements java.awt.event.ActionListener {
  setupFrame adaptee;

  setupFrame_cancelButtonControl_actionAdapter(setupFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButtonControl_actionPerformed(e);
  }
}
