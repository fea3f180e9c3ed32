/*
 * Sends selections of the log background-colour menu item to
 * listFrameMenu.menuView_logBackColor_actionPerformed, passing the event through unchanged.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class listFrameMenu_menuView_logBackColor_actionAdapter
   implements ActionListener {
  listFrameMenu adaptee;

  listFrameMenu_menuView_logBackColor_actionAdapter(listFrameMenu adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuView_logBackColor_actionPerformed(e);
  }
}
