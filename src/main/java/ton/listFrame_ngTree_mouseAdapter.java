/*
 * Forwards mouse clicks on the newsgroup tree to listFrame.ngTree_mouseClicked; as a MouseAdapter,
 * it ignores every other mouse event.
 */
package ton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class listFrame_ngTree_mouseAdapter extends MouseAdapter {
  listFrame adaptee;

  listFrame_ngTree_mouseAdapter(listFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.ngTree_mouseClicked(e);
  }
}
