/*
 * Passes key-release events to textArea_keyReleased on the given textFrame; other key events do
 * nothing.
 */
package ton;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class textFrame_textArea_keyAdapter extends KeyAdapter {
  textFrame adaptee;

  textFrame_textArea_keyAdapter(textFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.textArea_keyReleased(e);
  }
}
