// Stand-in for JBCL's borland.jbcl.control.CheckboxPanel: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Vector;

/**
 * A column (or, after setOrientation(0), a row) of check boxes, one per label; grouped, they act
 * as radio buttons.
 */
public class CheckboxPanel extends Panel {
  Vector<Checkbox> boxes = new Vector<Checkbox>();
  Vector<ItemListener> itemListeners = new Vector<ItemListener>();
  CheckboxGroup group;

  public CheckboxPanel() {
    setLayout(new GridLayout(0, 1));
  }

  /** Replaces the boxes with one unchecked box per label. */
  public void setLabels(String[] labels) {
    removeAll();
    boxes.clear();
    for (String label : labels) {
      Checkbox box = new Checkbox(label, false, group);
      for (ItemListener l : itemListeners) box.addItemListener(l);
      boxes.add(box);
      add(box);
    }
    validate();
  }

  /** Grouped, at most one box is checked; this holds for boxes made before and after the call. */
  public void setGrouped(boolean grouped) {
    if (grouped && group == null) group = new CheckboxGroup();
    if (!grouped) group = null;
    for (Checkbox box : boxes) box.setCheckboxGroup(group);
  }

  /** 0 lays the boxes out across; anything else, down. */
  public void setOrientation(int orientation) {
    setLayout(orientation == 0 ? new GridLayout(1, 0) : new GridLayout(0, 1));
    validate();
  }

  /** Checks the box with this label and unchecks the others; "" unchecks them all. */
  public void setSelectedLabel(String label) {
    setSelectedLabels(new String[] {label});
  }

  /** Checks the boxes with these labels and unchecks the others; grouped, only the first found. */
  public void setSelectedLabels(String[] labels) {
    java.util.List<String> wanted = Arrays.asList(labels);
    if (group != null) {
      Checkbox chosen = null;
      for (Checkbox box : boxes) {
        if (wanted.contains(box.getLabel())) {
          chosen = box;
          break;
        }
      }
      // With null this unchecks the group's checked box, which Checkbox.setState(false) cannot.
      group.setSelectedCheckbox(chosen);
    } else {
      for (Checkbox box : boxes) box.setState(wanted.contains(box.getLabel()));
    }
  }

  /** Index of the first checked box, or -1 when none is checked. */
  public int getSelectedIndex() {
    for (int i = 0; i < boxes.size(); i++) {
      if (boxes.get(i).getState()) return i;
    }
    return -1;
  }

  /** Label of the first checked box, or "" when none is checked. */
  public String getSelectedLabel() {
    int i = getSelectedIndex();
    return i < 0 ? "" : boxes.get(i).getLabel();
  }

  /** The listener hears the item events of every box, present and future. */
  public void addItemListener(ItemListener l) {
    itemListeners.add(l);
    for (Checkbox box : boxes) box.addItemListener(l);
  }
}
