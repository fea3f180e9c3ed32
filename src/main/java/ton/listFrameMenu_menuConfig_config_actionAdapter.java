/*
 * Sends selections of the settings menu item to listFrameMenu.menuConfig_config_actionPerformed,
 * passing the event through unchanged.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class listFrameMenu_menuConfig_config_actionAdapter
   implements ActionListener {
  listFrameMenu adaptee;

  listFrameMenu_menuConfig_config_actionAdapter(listFrameMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuConfig_config_actionPerformed(e);
  }
}
