// Stand-in for JBCL's borland.jbcl.layout.XYLayout: a small AWT replacement written from this project's callers.
package borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;

/**
 * Puts each component at its XYConstraints. The constraints are kept per component, not per
 * container, so one instance can lay out several containers at once.
 */
public class XYLayout implements LayoutManager2 {
  HashMap<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();
  int width;
  int height;

  /** Preferred inside width of the container; unset (0), the right edge of the furthest component. */
  public void setWidth(int width) {
    this.width = width;
  }

  /** Preferred inside height of the container; unset (0), the bottom of the lowest component. */
  public void setHeight(int height) {
    this.height = height;
  }

  public void addLayoutComponent(Component comp, Object c) {
    if (c instanceof XYConstraints) constraints.put(comp, (XYConstraints) c);
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
  }

  // A component added without constraints sits at (0, 0) in its preferred size.
  Rectangle bounds(Component comp) {
    XYConstraints c = constraints.get(comp);
    if (c == null) c = new XYConstraints(0, 0, -1, -1);
    Rectangle r = new Rectangle(c.x, c.y, c.width, c.height);
    if (c.width < 0 || c.height < 0) {
      Dimension pref = comp.getPreferredSize();
      if (c.width < 0) r.width = pref.width;
      if (c.height < 0) r.height = pref.height;
    }
    return r;
  }

  public void layoutContainer(Container parent) {
    synchronized (parent.getTreeLock()) {
      Insets in = parent.getInsets();
      for (Component comp : parent.getComponents()) {
        Rectangle r = bounds(comp);
        comp.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
      }
    }
  }

  public Dimension preferredLayoutSize(Container parent) {
    synchronized (parent.getTreeLock()) {
      int w = 0, h = 0;
      for (Component comp : parent.getComponents()) {
        Rectangle r = bounds(comp);
        w = Math.max(w, r.x + r.width);
        h = Math.max(h, r.y + r.height);
      }
      if (width > 0) w = width;
      if (height > 0) h = height;
      Insets in = parent.getInsets();
      return new Dimension(in.left + w + in.right, in.top + h + in.bottom);
    }
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }

  public void invalidateLayout(Container parent) {
  }
}
