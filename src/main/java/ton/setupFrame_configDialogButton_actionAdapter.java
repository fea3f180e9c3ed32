/*
 * Forwards clicks on the detail settings button to setupFrame's config dialog handler.
 */
package ton;

import java.awt.event.ActionEvent;

class setupFrame_configDialogButton_actionAdapter implements java.awt.event.ActionListener {
  setupFrame adaptee;

  setupFrame_configDialogButton_actionAdapter(setupFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.configDialogButton_actionPerformed(e);
  }
}
