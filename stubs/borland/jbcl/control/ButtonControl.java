// Stand-in for JBCL's borland.jbcl.control.ButtonControl: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.Button;

/**
 * A plain Button: setLabel, setActionCommand and addActionListener come from Button, and mouse
 * listeners hear its clicks as they do on any Button.
 */
public class ButtonControl extends Button {
  /** No image files ship with the project, so the button keeps showing its label. */
  public void setImageName(String name) {
  }
}
