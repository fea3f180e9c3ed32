// Stand-in for JBCL's borland.jbcl.control.LabelControl: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.Label;

/** A plain label. */
public class LabelControl extends Label {
}
