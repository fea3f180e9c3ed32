/*
 * Forwards action events from the NNTP server text field to setupFrame's handler.
 */
package ton;

import java.awt.event.ActionEvent;

//setupFrame関連
class setupFrame_NNTPserverTextField_actionAdapter implements java.awt.event.ActionListener {
  setupFrame adaptee;

  setupFrame_NNTPserverTextField_actionAdapter(setupFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.NNTPserverTextField_actionPerformed(e);
  }
}
