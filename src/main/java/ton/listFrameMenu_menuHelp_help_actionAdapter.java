/*
 * Sends selections of the help menu item to listFrameMenu.menuHelp_help_actionPerformed, passing
 * the event through unchanged.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class listFrameMenu_menuHelp_help_actionAdapter
   implements ActionListener {
  listFrameMenu adaptee;

  listFrameMenu_menuHelp_help_actionAdapter(listFrameMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuHelp_help_actionPerformed(e);
  }
}
