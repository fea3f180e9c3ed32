/*
 * Forwards every text change in ConfigDialog1's expire-days field to
 * expireDaysTextField_textValueChanged, so the dialog reacts as the user types.
 */
package ton;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

class ConfigDialog1_expireDaysTextField_textAdapter implements TextListener
{
  ConfigDialog1 adaptee;

  ConfigDialog1_expireDaysTextField_textAdapter(ConfigDialog1 adaptee)
  {
    this.adaptee = adaptee;
  }
  public void textValueChanged(TextEvent e)
  {
    adaptee.expireDaysTextField_textValueChanged(e);
  }
}
