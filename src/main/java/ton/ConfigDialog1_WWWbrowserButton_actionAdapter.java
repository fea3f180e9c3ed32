/*
 * Forwards clicks on the browser browse button to the dialog, whose handler opens the file chooser
 * and stores the chosen path.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigDialog1_WWWbrowserButton_actionAdapter implements ActionListener {
  ConfigDialog1 adaptee;

  ConfigDialog1_WWWbrowserButton_actionAdapter(ConfigDialog1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.WWWbrowserButton_actionPerformed(e);
  }
}
