/*
 * Forwards OK button presses to the dialog, which writes the patrol list into the settings and
 * closes.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AgentConfigDialog_OKbutton_actionAdapter implements ActionListener {
  AgentConfigDialog adaptee;

  AgentConfigDialog_OKbutton_actionAdapter(AgentConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.OKbutton_actionPerformed(e);
  }
}
