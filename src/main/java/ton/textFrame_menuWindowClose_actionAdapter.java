package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Window menu's close action to its textFrame so the handler logic stays in the frame.
 */
class textFrame_menuWindowClose_actionAdapter implements ActionListener {
  /**
   * Set once in the constructor; every action from the menu item goes to this frame.
   */
  textFrame adaptee;

  textFrame_menuWindowClose_actionAdapter(textFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuWindowClose_actionPerformed(e);
  }
}
