/*
 * Forwards item changes of the match-mode checkbox group to the dialog, whose handler currently
 * does nothing with them.
 */
package ton;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AgentConfigDialog_SerchformCheckbox_itemAdapter implements ItemListener {
  AgentConfigDialog adaptee;

  AgentConfigDialog_SerchformCheckbox_itemAdapter(AgentConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.SerchformCheckbox_itemStateChanged(e);
  }
}
