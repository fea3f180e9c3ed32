// Stand-in for JBCL's borland.jbcl.layout.XYConstraints: a small AWT replacement written from this project's callers.
package borland.jbcl.layout;

/**
 * Where XYLayout puts one component: x and y from the container's insets, and a width or height
 * of -1 for the component's preferred one.
 */
public class XYConstraints {
  int x, y, width, height;

  public XYConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
