// Stand-in for JBCL's borland.jbcl.control.TextFieldControl: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.TextField;

/** A plain TextField. */
public class TextFieldControl extends TextField {
}
