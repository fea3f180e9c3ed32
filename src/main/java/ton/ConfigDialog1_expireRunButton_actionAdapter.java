/*
 * Forwards each action event from ConfigDialog1's expireRunButton to
 * expireRunButton_actionPerformed, so the dialog need not implement ActionListener itself.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigDialog1_expireRunButton_actionAdapter  implements ActionListener
{
  ConfigDialog1 adaptee;

  ConfigDialog1_expireRunButton_actionAdapter(ConfigDialog1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.expireRunButton_actionPerformed(e);
  }
}
