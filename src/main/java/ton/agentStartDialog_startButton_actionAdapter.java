package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the start button action to agentStartDialog.startButton_actionPerformed.
 */
class agentStartDialog_startButton_actionAdapter implements ActionListener {
  agentStartDialog adaptee;

  agentStartDialog_startButton_actionAdapter(agentStartDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.startButton_actionPerformed(e);
  }
}
