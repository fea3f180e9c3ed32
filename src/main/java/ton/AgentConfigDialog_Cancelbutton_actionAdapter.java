/*
 * Forwards Cancel button presses to the dialog, which records the cancellation and closes without
 * writing settings.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AgentConfigDialog_Cancelbutton_actionAdapter implements ActionListener {
  AgentConfigDialog adaptee;

  AgentConfigDialog_Cancelbutton_actionAdapter(AgentConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Cancelbutton_actionPerformed(e);
  }
}
