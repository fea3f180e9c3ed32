// Stand-in for JBCL's borland.jbcl.control.CheckboxControl: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import borland.jbcl.view.CheckboxView;

/** A plain check box; setLabel comes from Checkbox. */
public class CheckboxControl extends CheckboxView {
  public boolean isChecked() {
    return getState();
  }

  public void setChecked(boolean checked) {
    setState(checked);
  }
}
