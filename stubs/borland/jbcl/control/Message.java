// Stand-in for JBCL's borland.jbcl.control.Message: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A message box: show() opens a modal dialog on the frame with the message and its buttons, and
 * returns once a button or the close box closes it.
 *
 * Results: OK sets 1. Button set 6 offers はい, which sets 2, and いいえ, which sets 3; closing
 * that dialog with its close box also sets 3, so it never reads as yes. Until a button is
 * pressed, getResult returns what setResult set.
 */
public class Message {
  static final int YES_NO = 6;
  static final int OK = 1;
  static final int YES = 2;
  static final int NO = 3;
  Frame frame;
  String message = "";
  int buttonSet;
  int result;

  public void setFrame(Frame frame) {
    this.frame = frame;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /** 6 gives はい / いいえ; anything else a single OK. */
  public void setButtonSet(int buttonSet) {
    this.buttonSet = buttonSet;
  }

  public void setResult(int result) {
    this.result = result;
  }

  public int getResult() {
    return result;
  }

  public void show() {
    final Dialog dialog = new Dialog(frame, "", true);
    dialog.add(new Label(message, Label.CENTER), BorderLayout.CENTER);
    Panel buttons = new Panel();
    if (buttonSet == YES_NO) {
      buttons.add(button(dialog, "はい", YES));
      buttons.add(button(dialog, "いいえ", NO));
    } else {
      buttons.add(button(dialog, "OK", OK));
    }
    dialog.add(buttons, BorderLayout.SOUTH);
    dialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        if (buttonSet == YES_NO) result = NO;
        dialog.dispose();
      }
    });
    dialog.pack();
    dialog.setLocationRelativeTo(frame);
    dialog.setVisible(true);
  }

  Button button(final Dialog dialog, String label, final int value) {
    Button button = new Button(label);
    button.addActionListener(e -> {
      result = value;
      dialog.dispose();
    });
    return button;
  }
}
