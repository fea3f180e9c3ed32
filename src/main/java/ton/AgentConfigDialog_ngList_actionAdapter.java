/*
 * Forwards action events from the full newsgroup list to the dialog, which adds the focused group
 * to patrol.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AgentConfigDialog_ngList_actionAdapter implements ActionListener {
  AgentConfigDialog adaptee;

  AgentConfigDialog_ngList_actionAdapter(AgentConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.ngList_actionPerformed(e);
  }
}
