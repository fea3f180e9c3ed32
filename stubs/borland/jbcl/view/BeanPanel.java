// Stand-in for JBCL's borland.jbcl.view.BeanPanel: a small AWT replacement written from this project's callers.
package borland.jbcl.view;

import java.awt.event.ActionListener;

/** What agentStartDialog needs when it casts a ButtonControl to BeanPanel. */
public interface BeanPanel {
  void addActionListener(ActionListener l);
}
