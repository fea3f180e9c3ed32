// Stand-in for JBCL's borland.jbcl.control.ListControl: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import borland.jbcl.model.VectorSelectionAdapter;
import borland.jbcl.model.VectorSelectionEvent;

/**
 * A read-only list of strings: a java.awt.List, which has its own scroll bars, filling a
 * ScrollPane that shows none. The focused row is the selected one. Double click or Enter on a row
 * fires an ActionEvent from this control; a change of selection by the user reaches the selection
 * listeners.
 */
public class ListControl extends ScrollPane {
  java.awt.List list = new java.awt.List();
  ActionListener actionListener;
  Vector<VectorSelectionAdapter> selectionListeners = new Vector<VectorSelectionAdapter>();

  public ListControl() {
    super(SCROLLBARS_NEVER);
    add(list);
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

  /** The selected row, or -1 when none is. */
  public int getSubfocus() {
    return list.getSelectedIndex();
  }

  /** Selects row and scrolls it into view; a row that does not exist is ignored. */
  public void setSubfocus(int row) {
    if (row < 0 || row >= list.getItemCount()) return;
    list.select(row);
    list.makeVisible(row);
  }

  /** Keeps the list exactly as big as the view. */
  public void doLayout() {
    super.doLayout();
    Dimension d = getViewportSize();
    list.setBounds(0, 0, d.width, d.height);
  }
}
