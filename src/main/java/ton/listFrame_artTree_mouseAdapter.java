/*
 * Forwards mouse clicks on the article tree to listFrame.artTree_mouseClicked; as a MouseAdapter,
 * it ignores every other mouse event.
 */
package ton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class listFrame_artTree_mouseAdapter extends MouseAdapter {
  listFrame adaptee;

  listFrame_artTree_mouseAdapter(listFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.artTree_mouseClicked(e);
  }
}
