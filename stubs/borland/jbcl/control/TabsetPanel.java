// Stand-in for JBCL's borland.jbcl.control.TabsetPanel: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Panel;

/**
 * Pages under a row of tab buttons. Every component added after construction becomes a page,
 * and its constraint (add(page, "name")) the name on its tab; a click on a tab shows that page.
 */
public class TabsetPanel extends Panel {
  Panel tabs = new Panel(new FlowLayout(FlowLayout.LEFT, 0, 0));
  CardLayout cardLayout = new CardLayout();
  Panel cards = new Panel(cardLayout);
  int count;
  boolean built;

  public TabsetPanel() {
    super(new BorderLayout());
    add(tabs, BorderLayout.NORTH);
    add(cards, BorderLayout.CENTER);
    built = true;
  }

  protected void addImpl(Component comp, Object constraints, int index) {
    if (!built) {
      super.addImpl(comp, constraints, index);
      return;
    }
    final int page = count++;
    Button tab = new Button(constraints == null ? "" : constraints.toString());
    tab.addActionListener(e -> setSelectedIndex(page));
    tabs.add(tab);
    cards.add(comp, String.valueOf(page));
    if (page == 0) setSelectedIndex(0);
  }

  /** Shows page index and marks its tab; ignored while there is no such page. */
  public void setSelectedIndex(int index) {
    if (index < 0 || index >= count) return;
    cardLayout.show(cards, String.valueOf(index));
    for (int i = 0; i < count; i++) {
      tabs.getComponent(i).setBackground(i == index ? Color.white : null);
    }
  }
}
