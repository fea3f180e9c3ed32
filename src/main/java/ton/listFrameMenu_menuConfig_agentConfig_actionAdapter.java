/*
 * Sends selections of the agent-settings menu item to
 * listFrameMenu.menuConfig_agentConfig_actionPerformed, passing the event through unchanged.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class listFrameMenu_menuConfig_agentConfig_actionAdapter
   implements ActionListener {
  listFrameMenu adaptee;

  listFrameMenu_menuConfig_agentConfig_actionAdapter(listFrameMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuConfig_agentConfig_actionPerformed(e);
  }
}
