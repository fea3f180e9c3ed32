/*
 * Sends selections of the newsgroup-list background menu item to
 * listFrameMenu.menuView_ngListBackColor_actionPerformed, passing the event through unchanged.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class listFrameMenu_menuView_ngListBackColor_actionAdapter
   implements ActionListener {
  listFrameMenu adaptee;

  listFrameMenu_menuView_ngListBackColor_actionAdapter(listFrameMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuView_ngListBackColor_actionPerformed(e);
  }
}
