// Stand-in for JBCL's borland.jbcl.control.ColorChooser: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.Color;
import java.awt.Frame;
import javax.swing.JColorChooser;

/**
 * show() opens a modal dialog holding a JColorChooser. getResult is 1 after OK, and 2 after
 * キャンセル or the close box, which leave the value as it was.
 */
public class ColorChooser {
  Frame frame;
  String title = "";
  Color value = Color.white;
  int result;

  public ColorChooser(Frame frame) {
    this.frame = frame;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setValue(Color value) {
    if (value != null) this.value = value;
  }

  public Color getValue() {
    return value;
  }

  public int getResult() {
    return result;
  }

  public void show() {
    final JColorChooser chooser = new JColorChooser(value);
    result = FontChooserDialog.showModal(frame, title, chooser, () -> value = chooser.getColor());
  }
}
