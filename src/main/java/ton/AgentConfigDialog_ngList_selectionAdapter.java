/*
 * Forwards selection changes in the full newsgroup list to the dialog, whose handler currently
 * does nothing with them.
 */
package ton;

import borland.jbcl.model.VectorSelectionAdapter;
import borland.jbcl.model.VectorSelectionEvent;

class AgentConfigDialog_ngList_selectionAdapter extends VectorSelectionAdapter {
  AgentConfigDialog adaptee;

  AgentConfigDialog_ngList_selectionAdapter(AgentConfigDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void selectionChanged(VectorSelectionEvent e) {
    adaptee.ngList_selectionChanged(e);
  }
}
