// Stand-in for JBCL's borland.jbcl.control.CheckboxControl: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.Checkbox;

/** A plain check box; setLabel comes from Checkbox. */
public class CheckboxControl extends Checkbox {
  public boolean isChecked() {
    return getState();
  }

  public void setChecked(boolean checked) {
    setState(checked);
  }
}
