/*
 * Forwards Search button presses to the dialog's search handler, which moves the full-list focus
 * to the next match.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AgentConfigDialog_SerchNgbutton_actionAdapter implements ActionListener {
  AgentConfigDialog adaptee;

  AgentConfigDialog_SerchNgbutton_actionAdapter(AgentConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SerchNgbutton_actionPerformed(e);
  }
}
