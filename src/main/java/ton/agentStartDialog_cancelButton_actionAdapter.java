package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the cancel button action to agentStartDialog.cancelButton_actionPerformed.
 */
class agentStartDialog_cancelButton_actionAdapter implements ActionListener {
  agentStartDialog adaptee;

  agentStartDialog_cancelButton_actionAdapter(agentStartDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
