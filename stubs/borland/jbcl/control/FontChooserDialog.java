// Stand-in for JBCL's borland.jbcl.control.FontChooserDialog: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * show() opens a modal dialog for a font's family, style and size. getResult is 1 after OK,
 * and 2 after キャンセル or the close box, which leave the value as it was.
 */
public class FontChooserDialog {
  // The index of each style is its Font style constant: PLAIN, BOLD, ITALIC, BOLD | ITALIC.
  static final String[] STYLES = {"標準", "太字", "斜体", "太字斜体"};
  Frame frame;
  String title = "";
  Font value = new Font("Dialog", Font.PLAIN, 12);
  int result;

  public FontChooserDialog(Frame frame) {
    this.frame = frame;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setValue(Font value) {
    if (value != null) this.value = value;
  }

  public Font getValue() {
    return value;
  }

  public int getResult() {
    return result;
  }

  public void show() {
    final Choice family = new Choice();
    for (String name : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()) {
      family.add(name);
    }
    family.select(value.getFamily());
    final Choice style = new Choice();
    for (String name : STYLES) style.add(name);
    style.select(value.getStyle());
    final TextField size = new TextField(Integer.toString(value.getSize()), 4);
    Panel fields = new Panel();
    fields.add(family);
    fields.add(style);
    fields.add(size);
    result = showModal(frame, title, fields, () -> {
      int points = value.getSize();
      try {
        points = Integer.parseInt(size.getText().trim());
      } catch (NumberFormatException ex) {
      }
      value = new Font(family.getSelectedItem(), style.getSelectedIndex(), points);
    });
  }

  /**
   * Shows body in a modal dialog with OK and キャンセル; OK runs ok first. Returns 1 after OK, 2
   * after キャンセル or the close box. ColorChooser shares it.
   */
  static int showModal(Frame frame, String title, Component body, final Runnable ok) {
    final Dialog dialog = new Dialog(frame, title, true);
    final int[] result = {2};
    dialog.add(body, BorderLayout.CENTER);
    Button okButton = new Button("OK");
    okButton.addActionListener(e -> {
      ok.run();
      result[0] = 1;
      dialog.dispose();
    });
    Button cancel = new Button("キャンセル");
    cancel.addActionListener(e -> dialog.dispose());
    Panel buttons = new Panel();
    buttons.add(okButton);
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
    return result[0];
  }
}
