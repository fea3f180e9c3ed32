// Stand-in for JBCL's borland.jbcl.view.ListView: a small AWT replacement written from this project's callers.
package borland.jbcl.view;

import java.awt.Dimension;
import java.awt.ScrollPane;

/**
 * A list of strings: a java.awt.List, which has its own scroll bars, filling a ScrollPane that
 * shows none. The focused row is the selected one.
 */
public class ListView extends ScrollPane {
  protected java.awt.List list = new java.awt.List();

  public ListView() {
    super(SCROLLBARS_NEVER);
    add(list);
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
