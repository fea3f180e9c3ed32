// Stand-in for JBCL's borland.jbcl.control.BevelPanel: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

import borland.jbcl.layout.XYLayout;

/** A Panel laid out by an XYLayout unless told otherwise, with an optional bevelled edge. */
public class BevelPanel extends Panel {
  static final int RAISED = 1;
  static final int LOWERED = 2;
  int bevelOuter;

  public BevelPanel() {
    super(new XYLayout());
  }

  /** 1 draws a raised edge, 2 a lowered one; anything else none. */
  public void setBevelOuter(int bevel) {
    bevelOuter = bevel;
    invalidate();
    repaint();
  }

  /** AWT panels are drawn directly, so this has no effect. */
  public void setDoubleBuffer(boolean doubleBuffer) {
  }

  /** Children stay inside the two-pixel edge when there is one. */
  public Insets getInsets() {
    int edge = (bevelOuter == RAISED || bevelOuter == LOWERED) ? 2 : 0;
    return new Insets(edge, edge, edge, edge);
  }

  public void paint(Graphics g) {
    super.paint(g);
    if (bevelOuter == RAISED || bevelOuter == LOWERED) {
      g.setColor(getBackground());
      g.draw3DRect(0, 0, getWidth() - 1, getHeight() - 1, bevelOuter == RAISED);
      g.draw3DRect(1, 1, getWidth() - 3, getHeight() - 3, bevelOuter == RAISED);
    }
  }
}
