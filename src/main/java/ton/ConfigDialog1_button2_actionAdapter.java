/*
 * Forwards each action event from ConfigDialog1's button2 to button2_actionPerformed, so the
 * dialog itself need not implement ActionListener.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigDialog1_button2_actionAdapter implements ActionListener
{
  ConfigDialog1 adaptee;

  ConfigDialog1_button2_actionAdapter(ConfigDialog1 adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.button2_actionPerformed(e);
  }
}
