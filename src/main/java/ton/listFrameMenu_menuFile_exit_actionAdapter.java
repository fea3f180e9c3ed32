/*
 * Sends selections of the exit menu item to listFrameMenu.menuFile_exit_actionPerformed, passing
 * the event through unchanged.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class listFrameMenu_menuFile_exit_actionAdapter
   implements ActionListener {
  listFrameMenu adaptee;

  listFrameMenu_menuFile_exit_actionAdapter(listFrameMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuFile_exit_actionPerformed(e);
  }
}
