package ton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the draft button to postTextFrame, which saves into tonDraftBox and closes the window.
 */
class postTextFrame_draftButton_actionAdapter
   implements ActionListener {
  postTextFrame adaptee;

  postTextFrame_draftButton_actionAdapter(postTextFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.draftButton_actionPerformed(e);
  }
}
