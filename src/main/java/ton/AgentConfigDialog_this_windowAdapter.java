/*
 * Forwards window closing to the dialog, which treats it like Cancel and disposes itself.
 */
package ton;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AgentConfigDialog_this_windowAdapter extends WindowAdapter {
  AgentConfigDialog adaptee;
  AgentConfigDialog_this_windowAdapter(AgentConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
