package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the discard button to postTextFrame.button1_actionPerformed, which closes without
 * saving.
 */
class postTextFrame_button1_actionAdapter
   implements ActionListener {
  postTextFrame adaptee;

  postTextFrame_button1_actionAdapter(postTextFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.button1_actionPerformed(e);
  }
}
