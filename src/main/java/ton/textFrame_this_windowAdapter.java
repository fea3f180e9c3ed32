/*
 * Passes window-closing events to this_windowClosing on the given textFrame; other window events
 * do nothing.
 */
package ton;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class textFrame_this_windowAdapter extends WindowAdapter {
  textFrame adaptee;

  textFrame_this_windowAdapter(textFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
