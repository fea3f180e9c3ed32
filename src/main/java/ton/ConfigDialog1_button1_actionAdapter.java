/*
 * Forwards each action event from ConfigDialog1's button1 to button1_actionPerformed, so the
 * dialog itself need not implement ActionListener.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigDialog1_button1_actionAdapter implements ActionListener
{
  ConfigDialog1 adaptee;

  ConfigDialog1_button1_actionAdapter(ConfigDialog1 adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.button1_actionPerformed(e);
  }
}
