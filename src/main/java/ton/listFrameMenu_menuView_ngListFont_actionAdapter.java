/*
 * Sends selections of the newsgroup-list font menu item to
 * listFrameMenu.menuView_ngListFont_actionPerformed, passing the event through unchanged.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class listFrameMenu_menuView_ngListFont_actionAdapter
   implements ActionListener {
  listFrameMenu adaptee;

  listFrameMenu_menuView_ngListFont_actionAdapter(listFrameMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuView_ngListFont_actionPerformed(e);
  }
}
