/*
 * Forwards the search field's action event, such as pressing Enter, to the same handler the Search
 * button uses.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AgentConfigDialog_SerchText_actionAdapter implements ActionListener {
  AgentConfigDialog adaptee;

  AgentConfigDialog_SerchText_actionAdapter(AgentConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SerchNgbutton_actionPerformed(e);
  }
}
