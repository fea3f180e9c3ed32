// Stand-in for JBCL's borland.jbcl.control.DecoratedFrame: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * A Frame whose close box hides and disposes it, and also ends the program unless
 * setExitOnClose(false) was called.
 */
public class DecoratedFrame extends Frame {
  boolean exitOnClose = true;

  public DecoratedFrame() {
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        setVisible(false);
        dispose();
        if (exitOnClose) System.exit(0);
      }
    });
  }

  public void setExitOnClose(boolean exitOnClose) {
    this.exitOnClose = exitOnClose;
  }

  /** Uses the image file as the window icon when the file exists. */
  public void setIconImageName(String name) {
    if (new File(name).exists()) setIconImage(Toolkit.getDefaultToolkit().getImage(name));
  }
}
