/*
 * Forwards mouse clicks on the output-directory browse button to the dialog; other mouse events
 * fall to MouseAdapter's empty defaults.
 */
package ton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ConfigDialog1_OutputDirSelectButton_mouseAdapter extends MouseAdapter {
  ConfigDialog1 adaptee;

  ConfigDialog1_OutputDirSelectButton_mouseAdapter(ConfigDialog1 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.OutputDirSelectButton_mouseClicked(e);
  }
}
