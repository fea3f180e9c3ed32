// Stand-in for JBCL's borland.jbcl.control.TextAreaControl: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.TextArea;

/** A plain TextArea. */
public class TextAreaControl extends TextArea {
}
