/*
 * Forwards only window-closing requests to ConfigDialog1.this_windowClosing; all other window
 * events keep WindowAdapter's empty defaults.
 */
package ton;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ConfigDialog1_this_windowAdapter extends WindowAdapter
{
  ConfigDialog1 adaptee;

  ConfigDialog1_this_windowAdapter(ConfigDialog1 adaptee)
  {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
