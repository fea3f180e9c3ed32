/*
 * Forwards action events from the output-directory text field, fired when Enter is pressed, to the
 * dialog's OutputDirectory_actionPerformed.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigDialog1_OutputDirectory_actionAdapter implements ActionListener {
  ConfigDialog1 adaptee;

  ConfigDialog1_OutputDirectory_actionAdapter(ConfigDialog1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.OutputDirectory_actionPerformed(e);
  }
}
