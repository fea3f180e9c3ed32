// Stand-in for JBCL's borland.jbcl.control.ChoiceControl: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.Choice;

/** A Choice filled from an array, read and set by item value. */
public class ChoiceControl extends Choice {
  /** Replaces the items. */
  public void setItems(String[] items) {
    removeAll();
    for (String item : items) add(item);
  }

  /** Selects the item equal to value; a value not in the list changes nothing. */
  public void set(Object value) {
    if (value != null) select(value.toString());
  }

  /** The selected item, or null when there are no items. */
  public Object get() {
    return getSelectedItem();
  }

  /** There is no data set to bind to, so the column name has no effect. */
  public void setColumnName(String name) {
  }
}
