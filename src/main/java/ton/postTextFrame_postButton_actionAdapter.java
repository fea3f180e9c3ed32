package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the post button to postTextFrame, which saves into tonSendBox and closes.
 */
class postTextFrame_postButton_actionAdapter
   implements ActionListener {
  postTextFrame adaptee;

  postTextFrame_postButton_actionAdapter(postTextFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.postButton_actionPerformed(e);
  }
}
