/*
 * Forwards each action event from ConfigDialog1's expireDirButton to
 * expireDirButton_actionPerformed, so the dialog need not implement ActionListener itself.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigDialog1_expireDirButton_actionAdapter
  implements ActionListener
{
ConfigDialog1 adaptee;

  ConfigDialog1_expireDirButton_actionAdapter(ConfigDialog1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.expireDirButton_actionPerformed(e);
  }
}
