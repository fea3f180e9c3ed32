// Stand-in for JBCL's borland.jbcl.control.ColorChooser: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
    final Dialog dialog = new Dialog(frame, title, true);
    final JColorChooser chooser = new JColorChooser(value);
    dialog.add(chooser, BorderLayout.CENTER);

    result = 2;
    Button ok = new Button("OK");
    ok.addActionListener(e -> {
      value = chooser.getColor();
      result = 1;
      dialog.dispose();
    });
    Button cancel = new Button("キャンセル");
    cancel.addActionListener(e -> dialog.dispose());
    Panel buttons = new Panel();
    buttons.add(ok);
    buttons.add(cancel);
    dialog.add(buttons, BorderLayout.SOUTH);
    dialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dialog.dispose();
      }
    });
    dialog.pack();
    dialog.setLocationRelativeTo(frame);
    dialog.setVisible(true);
  }
}
