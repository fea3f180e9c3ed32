// Stand-in for JBCL's borland.jbcl.model.VectorSelectionEvent: a small AWT replacement written from this project's callers.
package borland.jbcl.model;

import java.util.EventObject;

/** Tells a VectorSelectionAdapter that the selection of its source list changed. */
public class VectorSelectionEvent extends EventObject {
  public VectorSelectionEvent(Object source) {
    super(source);
  }
}
