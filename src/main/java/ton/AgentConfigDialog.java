/*
 * Lets the user choose which newsgroups an agent patrols, using two lists: every group read from a
 * file on the left and the patrol list on the right. A caller builds the dialog, runs jbInit to
 * lay out the controls and attach the adapter listeners, then calls setparam with an
 * AgentInfomation to fill both lists from its name and flag arrays. Action events on either list
 * move a group between them, marking full-list entries with "@ " or a two-space prefix. OK writes
 * the patrol list back into the same AgentInfomation arrays, which getparam returns, and cancel()
 * tells whether Cancel or the close box ended the dialog.
 */
package ton;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.control.CheckboxPanel;
import borland.jbcl.control.ListControl;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;
import borland.jbcl.model.VectorSelectionEvent;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;

public class AgentConfigDialog extends Dialog {
  Panel panel1 = new Panel();
  XYLayout xYLayout1 = new XYLayout();
  BevelPanel bevelPanel1 = new BevelPanel();
  Button OKbutton = new Button();
  Button Cancelbutton = new Button();
  ListControl ngList = new ListControl();
  ListControl AgentNgList = new ListControl();
  Label label1 = new Label();
  Label label2 = new Label();
  Button SerchNgbutton = new Button();
  TextField SerchText = new TextField();
  CheckboxPanel SerchWayCheckbox = new CheckboxPanel();
  /**
   * setparam replaces this with the caller's object, so the writes made by OK land in that object;
   * the default instance is used only if setparam is never called.
   */
  AgentInfomation ConfigInfo = new AgentInfomation();
  CheckboxPanel SerchformCheckbox = new CheckboxPanel();
  int index;
  /**
   * Starts true and is set false only by the Cancel button or window closing, so cancel() returns
   * true after OK.
   */
  boolean cancel = true;
  XYLayout xYLayout2 = new XYLayout();
  public AgentConfigDialog(Frame parent, String title, boolean modal) {
    super(parent, title, modal);
  }

  public AgentConfigDialog(Frame parent, String title) {
      this(parent, title, false);
  }

  public AgentConfigDialog(Frame frame) {
      this(frame, "", false);
  }

  /**
   * No constructor calls this, so a caller must run it before showing the dialog; controls are
   * placed at fixed pixel positions and each listener is an adapter that forwards to a handler
   * below.
   */
  public void jbInit() throws Exception {
    panel1.setLocale(new Locale("ja", "JP", ""));
    panel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    xYLayout1.setWidth(512);
    xYLayout1.setHeight(357);
    bevelPanel1.setLayout(xYLayout2);
    OKbutton.setLabel("OK");
    OKbutton.addActionListener(new AgentConfigDialog_OKbutton_actionAdapter(this));
    Cancelbutton.setLabel("キャンセル");
    ngList.setEditInPlace(false);
    ngList.setAlwaysEdit(false);
    ngList.setAutoInsert(false);
    AgentNgList.setLocale(new Locale("ja", "", ""));
    AgentNgList.setEditInPlace(false);
    AgentNgList.setAlwaysEdit(false);
    AgentNgList.setAutoInsert(false);
    AgentNgList.setColumnName("");
    ngList.addActionListener(new AgentConfigDialog_ngList_actionAdapter(this));
    ngList.addSelectionListener(new AgentConfigDialog_ngList_selectionAdapter(this));
    AgentNgList.addActionListener(new AgentConfigDialog_AgentNgList_actionAdapter(this));
    label1.setText("すべてのニュースグループ");
    label2.setText("巡回するNewsgroup");
    SerchNgbutton.setLabel("検索");
    SerchText.addActionListener(new AgentConfigDialog_SerchText_actionAdapter(this));
    SerchNgbutton.addActionListener(new AgentConfigDialog_SerchNgbutton_actionAdapter(this));
    Cancelbutton.addActionListener(new AgentConfigDialog_Cancelbutton_actionAdapter(this));
    this.addWindowListener(new AgentConfigDialog_this_windowAdapter(this));
    panel1.setLayout(xYLayout1);
    panel1.add(bevelPanel1, new XYConstraints(11, 10, 487, 301));
    bevelPanel1.add(AgentNgList, new XYConstraints(281, 41, 171, 239));
    bevelPanel1.add(label1, new XYConstraints(10, 14, -1, 19));
    bevelPanel1.add(label2, new XYConstraints(279, 13, 136, 22));
    bevelPanel1.add(SerchNgbutton, new XYConstraints(150, 236, -1, -1));
    bevelPanel1.add(SerchText, new XYConstraints(22, 236, 127, 21));
    bevelPanel1.add(SerchWayCheckbox, new XYConstraints(190, 238, 51, 55));
    bevelPanel1.add(SerchformCheckbox, new XYConstraints(21, 261, 166, 31));
    bevelPanel1.add(ngList, new XYConstraints(24, 42, 218, 190));
    panel1.add(OKbutton, new XYConstraints(173, 321, 74, 25));
    panel1.add(Cancelbutton, new XYConstraints(280, 319, 77, 25));
    SerchWayCheckbox.setGrouped(true);
    SerchWayCheckbox.setLabels(new String[] {
        "上", "下"});
    SerchWayCheckbox.setSelectedLabels(new String[] {
        "下"});
    SerchformCheckbox.setGrouped(true);
    SerchformCheckbox.setLabels(new String[] {
        "前方一致", "含む"});
    SerchformCheckbox.setOrientation(0);
    SerchformCheckbox.setSelectedLabels(new String[] {
        "前方一致"});
    SerchformCheckbox.addItemListener(new AgentConfigDialog_SerchformCheckbox_itemAdapter(this));
    SerchWayCheckbox.setSelectedLabel("");
    // Runs after the default selections above, so the match mode ends as "含む" (contains) rather
    // than the prefix mode set just before.
    myInit();
    add(panel1);
    pack();
  }

  void myInit() {
    SerchformCheckbox.setSelectedLabel("含む");
  }
  public boolean cancel(){
    return cancel;
  }

  void OKbutton_actionPerformed(ActionEvent e) {
    int i, j;
    String[] indexes;
    indexes = AgentNgList.getItems();
    // First clears every patrol flag, scanning up to the first null name or 65535 slots, so groups
    // removed from the right-hand list end up false.
    for (i = 0;i < 65535;i++) {
      if (ConfigInfo.AgNewsgroup[i] == null){
        break;
      }
      ConfigInfo.Agent[i] = false;
    }
    // For each patrol-list name the inner scan either finds its slot and reflags it, or reaches
    // the first null slot and appends it with read point 0; e.g. stored [a, b] with list [b, c]
    // leaves a false, b true and c appended true at index 2.
    for (i =0; i < indexes.length; i++) {
      for (j = 0;j < 65535;j++) {
        if (ConfigInfo.AgNewsgroup[j] == null) {
          ConfigInfo.AgNewsgroup[j] =indexes[i];
          ConfigInfo.LastReadPoint[j] = 0;
          ConfigInfo.Agent[j] = true;
          break;
        }
        if (indexes[i].equals(ConfigInfo.AgNewsgroup[j])) {
          ConfigInfo.Agent[j] = true;
          break;
        }
      }

    }
    dispose();
  }

  void Cancelbutton_actionPerformed(ActionEvent e) {
    // ConfigInfo is untouched here because only OK writes to it.
    cancel = false;
    dispose();
  }

  void this_windowClosing(WindowEvent e) {
    cancel = false;
    dispose();

  }
  public AgentInfomation getparam() {
       return ConfigInfo;
  }
  public void setparam(AgentInfomation AgInfo) {
    // Keeps the reference instead of copying, so later changes made by OK are seen by the caller's
    // object.
    ConfigInfo = AgInfo;
    String ng;
    String str = new String();
    int i,j;
    try {
      // Each line of the nglist file in ArtOutDirectory becomes an unmarked entry with a two-space
      // prefix; any read failure is ignored, leaving the full list empty or partial.
      BufferedReader in = new BufferedReader(new FileReader(ConfigInfo.ArtOutDirectory + "nglist"));
      while (true){
        str = in.readLine();
        if (str == null) {
          break;
        }
        ngList.addItem("  " + str);
      }
      in.close();
    }
    catch(Exception e) {
    }
    // newsgroups already patrolled are marked with "@ " in the full list
    for (i = 0;;i++) {
      if (ConfigInfo.AgNewsgroup[i] == null) {
        break;
      }
      ng = ConfigInfo.AgNewsgroup[i];
      // Only flagged groups go to the right-hand list, and their full-list entry is replaced at
      // the same index so its position is kept.
      if (ConfigInfo.Agent[i]){
        AgentNgList.addItem(ng);
        j = ngList.find("  " + ng);
        if (j != -1){
          ngList.remove(j);
          ngList.addItem(j,"@ " + ng);
        }
      }

    }
  }
  
  /**
   * Moves the full-list focus to the nearest entry after (下) or before (上) the current one whose
   * name starts with (前方一致) or contains (含む) the search text; with no match the focus stays where
   * it was.
   */
  void SerchNgbutton_actionPerformed(ActionEvent e) {
    String serch = SerchText.getText();
    String checkLabel = SerchWayCheckbox.getSelectedLabel();
    String formLabel = SerchformCheckbox.getSelectedLabel();
    String ng = new String();
    ArgString as = new ArgString();
    int i;

    if (checkLabel.equals("下")) {
      for (i = ngList.getSubfocus() + 1; i < ngList.getCount();i++) {
        // Element 1 equal to "@" marks a chosen group whose name is at index 2; otherwise the name
        // is read from index 3.
        as.Sprit((String)ngList.get(i));
        if (as.sprit[1].equals("@")) {
          ng = as.sprit[2];
        }
        else {
          ng = as.sprit[3];
        }
        ng.trim();
        if (formLabel.equals("前方一致") && ng.indexOf(serch) == 0 ||
            formLabel.equals("含む") && ng.indexOf(serch) != -1) {
          ngList.setSubfocus(i);
          break;
        }
      }
    }
    if (checkLabel.equals("上")) {
      for (i = ngList.getSubfocus()-1; i >= 0;i--) {
        as.Sprit((String)ngList.get(i));
        if (as.sprit[1].equals("@")) {
          ng = as.sprit[2];
        }
        else {
          ng = as.sprit[3];
        }
        ng.trim();
        if (formLabel.equals("前方一致") && ng.indexOf(serch) == 0 ||
            formLabel.equals("含む") && ng.indexOf(serch) != -1) {
          ngList.setSubfocus(i);
          break;
        }
      }
    }
  }

  /**
   * Removes the focused group from the patrol list and restores its full-list entry to the
   * two-space prefix at the same index; ConfigInfo changes only when OK rebuilds the flags.
   */
  void AgentNgList_actionPerformed(ActionEvent e) {
    ArgString as = new ArgString();
    String ng = new String();
    int i,j;
    i = AgentNgList.getSubfocus();
    ng = (String)AgentNgList.get(i);
    AgentNgList.remove(i);
    for (j =0;j < ngList.getCount();j++) {
      as.Sprit((String)ngList.get(j));
      if (as.sprit[1].equals("@")) {
        if (ng.equals(as.sprit[2])) {
          ngList.remove(j);
          ngList.addItem(j,"  " + as.sprit[2]);
          break;
        }
      }
      else {
        if (ng.equals(as.sprit[3])){
          ngList.remove(j);
          ngList.addItem(j,"  " + as.sprit[3]);
          break;
        }
      }
    }
    ngList.doLayout();
    AgentNgList.doLayout();
  }

  void ngList_selectionChanged(VectorSelectionEvent e) {
  }

  /**
   * Adds the focused full-list group to the patrol list and marks it with "@ " in place; an entry
   * already marked is left as is, so a group is not added twice.
   */
  void ngList_actionPerformed(ActionEvent e) {
    ArgString as = new ArgString();
    String ng = new String();
    int i;
    i = ngList.getSubfocus();
    as.Sprit((String)ngList.get(i));
    if (as.sprit[1].equals("@")) {
      ng = as.sprit[2];
    }
    else {
      ngList.remove(i);
      ngList.addItem(i,"@ " + as.sprit[3]);
      AgentNgList.addItem(as.sprit[3]);
    }
    ngList.doLayout();
    AgentNgList.doLayout();

  }

  void SerchformCheckbox_itemStateChanged(ItemEvent e) {
  }
}
