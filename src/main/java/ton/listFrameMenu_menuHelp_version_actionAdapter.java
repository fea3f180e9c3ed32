/*
 * Sends selections of the version menu item to listFrameMenu.menuHelp_version_actionPerformed,
 * passing the event through unchanged.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class listFrameMenu_menuHelp_version_actionAdapter
   implements ActionListener {
  listFrameMenu adaptee;
   
  listFrameMenu_menuHelp_version_actionAdapter(listFrameMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuHelp_version_actionPerformed(e);
  }
}
