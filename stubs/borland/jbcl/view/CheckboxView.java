// Stand-in for JBCL's borland.jbcl.view.CheckboxView: a small AWT replacement written from this project's callers.
package borland.jbcl.view;

import java.awt.Checkbox;

/** A plain Checkbox; setState comes from Checkbox. */
public class CheckboxView extends Checkbox {
}
