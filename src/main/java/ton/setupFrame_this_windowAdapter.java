/*
 * Routes window closing on setupFrame to its handler, which exits the process.
 */
package ton;

import java.awt.event.WindowEvent;

class setupFrame_this_windowAdapter extends java.awt.event.WindowAdapter {
  setupFrame adaptee;

  setupFrame_this_windowAdapter(setupFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
