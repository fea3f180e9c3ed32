// Stand-in for JBCL's borland.jbcl.control.ButtonBar: a small AWT replacement written from this project's callers.
package borland.jbcl.control;

import java.awt.AWTEventMulticaster;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A row of buttons whose action command is their label; the bar's action listeners hear them
 * all, with the bar as the event source.
 */
public class ButtonBar extends Panel {
  ActionListener actionListener;

  public ButtonBar() {
    super(new FlowLayout(FlowLayout.LEFT, 2, 2));
  }

  /** Replaces the buttons with one per label; "" leaves a small gap instead. */
  public void setLabels(String[] labels) {
    removeAll();
    for (String label : labels) {
      if (label.equals("")) {
        Panel gap = new Panel();
        gap.setPreferredSize(new Dimension(10, 1));
        add(gap);
        continue;
      }
      Button button = new Button(label);
      button.setActionCommand(label);
      button.addActionListener(e -> {
        ActionListener l = actionListener;
        if (l != null) {
          l.actionPerformed(new ActionEvent(this, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers()));
        }
      });
      add(button);
    }
    validate();
  }

  public void addActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.add(actionListener, l);
  }

  // No image files ship with the project, so the buttons keep their labels and plain look.
  public void setImageNames(String[] names) {
  }

  public void setButtonType(int type) {
  }

  public void setSoft(boolean soft) {
  }
}
