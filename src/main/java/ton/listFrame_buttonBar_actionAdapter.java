/*
 * Forwards action events from the button bar to listFrame.buttonBar_actionPerformed, passing each
 * event through unchanged.
 */
package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class listFrame_buttonBar_actionAdapter
   implements ActionListener {
  listFrame adaptee;

  listFrame_buttonBar_actionAdapter(listFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.buttonBar_actionPerformed(e);
  }
}
