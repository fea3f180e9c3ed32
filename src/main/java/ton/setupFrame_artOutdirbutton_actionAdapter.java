/*
 * Forwards clicks on the browse button to setupFrame's directory picker handler.
 */
package ton;

import java.awt.event.ActionEvent;

class setupFrame_artOutdirbutton_actionAdapter implements java.awt.event.ActionListener {
  setupFrame adaptee;

  setupFrame_artOutdirbutton_actionAdapter(setupFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.artOutdirbutton_actionPerformed(e);
  }
}
