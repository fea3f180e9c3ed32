// Stand-in for JBCL's borland.jbcl.control.StatusBar: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.Label;

/** A one-line status text; setText comes from Label. */
public class StatusBar extends Label {
}
