/*
 * Forwards action events from the patrol list to the dialog's handler that removes the focused
 * group from it.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AgentConfigDialog_AgentNgList_actionAdapter implements ActionListener {
  AgentConfigDialog adaptee;

  AgentConfigDialog_AgentNgList_actionAdapter(AgentConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.AgentNgList_actionPerformed(e);
  }
}
