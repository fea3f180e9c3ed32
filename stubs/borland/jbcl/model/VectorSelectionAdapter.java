// Stand-in for JBCL's borland.jbcl.model.VectorSelectionAdapter: a small AWT replacement written from this project's callers.
package borland.jbcl.model;

/** Receives selection changes from ListControl.addSelectionListener. */
public abstract class VectorSelectionAdapter {
  public void selectionChanged(VectorSelectionEvent e) {
  }
}
