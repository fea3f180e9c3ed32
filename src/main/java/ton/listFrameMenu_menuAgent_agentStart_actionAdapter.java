/*
 * Sends selections of the agent-start menu item to
 * listFrameMenu.menuAgent_agentStart_actionPerformed, passing the event through unchanged.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class listFrameMenu_menuAgent_agentStart_actionAdapter
   implements ActionListener {
  listFrameMenu adaptee;

  listFrameMenu_menuAgent_agentStart_actionAdapter(listFrameMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuAgent_agentStart_actionPerformed(e);
  }
}
