// Stand-in for JBCL's borland.jbcl.view.LabelView: a small AWT replacement written from this project's callers.
package borland.jbcl.view;

import java.awt.Label;

/** A plain Label; setText comes from Label. */
public class LabelView extends Label {
}
