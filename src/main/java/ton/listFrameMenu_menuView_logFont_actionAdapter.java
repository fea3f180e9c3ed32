/*
 * Sends selections of the log font menu item to listFrameMenu.menuView_logFont_actionPerformed,
 * passing the event through unchanged.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class listFrameMenu_menuView_logFont_actionAdapter
   implements ActionListener {
  listFrameMenu adaptee;

  listFrameMenu_menuView_logFont_actionAdapter(listFrameMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuView_logFont_actionPerformed(e);
  }
}
