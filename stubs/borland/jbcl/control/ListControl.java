// Stand-in for JBCL's borland.jbcl.control.ListControl: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.AWTEventMulticaster;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import borland.jbcl.model.VectorSelectionAdapter;
import borland.jbcl.model.VectorSelectionEvent;
import borland.jbcl.view.ListView;

/**
 * A read-only list of strings. Double click or Enter on a row fires an ActionEvent from this
 * control; a change of selection by the user reaches the selection listeners.
 */
public class ListControl extends ListView {
  ActionListener actionListener;
  Vector<VectorSelectionAdapter> selectionListeners = new Vector<VectorSelectionAdapter>();

  public ListControl() {
    list.addActionListener(e -> {
      ActionListener l = actionListener;
      if (l != null) {
        l.actionPerformed(new ActionEvent(this, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers()));
      }
    });
    list.addItemListener(e -> {
      for (VectorSelectionAdapter a : selectionListeners) {
        a.selectionChanged(new VectorSelectionEvent(this));
      }
    });
  }

  public void addItem(String item) {
    list.add(item);
  }

  /** Inserts item so that it becomes row index. */
  public void addItem(int index, String item) {
    list.add(item, index);
  }

  /**
   * Removes row index of the list. This replaces Container.remove(int): the control's only child
   * is the list itself, which is never removed.
   */
  public void remove(int index) {
    list.remove(index);
  }

  public Object get(int index) {
    return list.getItem(index);
  }

  public int getCount() {
    return list.getItemCount();
  }

  public String[] getItems() {
    return list.getItems();
  }

  /** Index of the first row equal to item, or -1. */
  public int find(String item) {
    for (int i = 0; i < list.getItemCount(); i++) {
      if (list.getItem(i).equals(item)) return i;
    }
    return -1;
  }

  public void addActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.add(actionListener, l);
  }

  public void addSelectionListener(VectorSelectionAdapter l) {
    selectionListeners.add(l);
  }

  // The list is read-only, so the editing switches and the column name have no effect.
  public void setEditInPlace(boolean edit) {
  }

  public void setAlwaysEdit(boolean edit) {
  }

  public void setAutoInsert(boolean insert) {
  }

  public void setColumnName(String name) {
  }
}
