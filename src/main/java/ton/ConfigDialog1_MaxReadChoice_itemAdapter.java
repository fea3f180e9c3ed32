/*
 * Forwards item changes from the maximum-read choice to MaxReadChoice_itemStateChanged on the
 * dialog passed to its constructor.
 */
package ton;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ConfigDialog1_MaxReadChoice_itemAdapter implements ItemListener {
  ConfigDialog1 adaptee;

  ConfigDialog1_MaxReadChoice_itemAdapter(ConfigDialog1 adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.MaxReadChoice_itemStateChanged(e);
  }
}
