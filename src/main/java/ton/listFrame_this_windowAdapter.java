package ton;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the closing and closed events to listFrame, which saves and exits on either.
 */
class listFrame_this_windowAdapter extends WindowAdapter {
  listFrame adaptee;

  listFrame_this_windowAdapter(listFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
  /**
   * Arrives only once the frame is disposed, so either event alone reaches the same exit path.
   */
  public void windowClosed(WindowEvent e) {
    adaptee.this_windowClosed(e);
  }
}
