/*
 * Provides an AWT window for composing a news article with newsgroup, subject and body fields, and
 * stores the article as numbered files under the configured article output directory. One
 * constructor opens a blank article. The other first loads a saved body and its one-line index,
 * fills the fields, and deletes both files. The post and draft buttons both go through saveFile
 * and differ only in the box directory name; each closes the window only after a successful save,
 * while the discard button closes it at once.
 */
package ton;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.control.DecoratedFrame;
import borland.jbcl.control.StatusBar;
import borland.jbcl.control.TextAreaControl;
import borland.jbcl.control.TextFieldControl;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.MenuBar;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

public class postTextFrame extends DecoratedFrame {
  StatusBar statusBar = new StatusBar();
  MenuBar menuBar1 = new MenuBar();
  TextAreaControl textArea = new TextAreaControl();
  BevelPanel bevelPanel1 = new BevelPanel();
  Label label1 = new Label();
  Label label2 = new Label();

  XYLayout xYLayout1 = new XYLayout();
  TextFieldControl subjectTextfield = new TextFieldControl();
  TextFieldControl ngTextfield = new TextFieldControl();
  BorderLayout borderLayout1 = new BorderLayout();
  Button postButton = new Button();
  Button draftButton = new Button();
  Button button1 = new Button();
  /**
   * Joins config.ArtOutDirectory and the box name in saveFile.
   */
  String fileSep = System.getProperty("file.separator");

  /**
   * config is assigned before setInit and saveFile can use it. If building the window fails,
   * setInit is skipped and the error is only printed.
   */
  public postTextFrame(AgentInfomation agent, File file) {
    config = agent;
    try {
      this.initComponents();
      myInit();
      setInit(file);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
   /**
    * Opens a blank article; ai keeps its freshly constructed state, and saveFile replaces any null
    * Reference or from with an empty string.
    */
   public postTextFrame(AgentInfomation agent) {
    config = agent;
    try {
      this.initComponents();
      myInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The frame is made visible at the end of this method, so the constructor returns a window that
   * is already showing.
   */
  private void initComponents() throws Exception    {
    this.setSize(new Dimension(640, 480));
    bevelPanel1.setLayout(xYLayout1);
    label1.setText("Subject:");
    label2.setText("Newsgroup:");
    this.setLayout(borderLayout1);
    this.add(bevelPanel1, BorderLayout.NORTH);
    bevelPanel1.add(label1, new XYConstraints(2, 27, 50, -1));
    bevelPanel1.add(label2, new XYConstraints(1, 1, 69, 24));
    bevelPanel1.add(subjectTextfield, new XYConstraints(69, 28, 307, 24));
    bevelPanel1.add(ngTextfield, new XYConstraints(70, 2, 307, 25));
    bevelPanel1.add(postButton, new XYConstraints(394, 4, 40, 44));
    bevelPanel1.add(draftButton, new XYConstraints(436, 4, 53, 20));
    bevelPanel1.add(button1, new XYConstraints(436, 27, 53, 21));
    this.add(textArea, BorderLayout.CENTER);
    this.add(statusBar, BorderLayout.SOUTH);
    this.setEnabled(true);
    this.setMenuBar(menuBar1);
    postButton.setLabel("投稿");
    postButton.addActionListener(new postTextFrame_postButton_actionAdapter(this));
    draftButton.setActionCommand("ドラフト");
    draftButton.addActionListener(new postTextFrame_draftButton_actionAdapter(this));
    button1.setLabel("廃棄");
    button1.addActionListener(new postTextFrame_button1_actionAdapter(this));
    draftButton.setLabel("ドラフト");
    textArea.setFont(new Font("Dialog", Font.BOLD, 16));
    bevelPanel1.setDoubleBuffer(true);
    this.setIconImageName("newpost.gif");
    this.setVisible(true);
    super.setExitOnClose(false);
    this.setSize(new Dimension(640, 480));
    this.show();
  }

  void myInit() {
  }
  void setInit(File file) {
    int size = 0;
    try {
      DataInputStream in = new DataInputStream(new FileInputStream(file));
      size = (int) file.length(); // ファイルサイズの取得
      byte data[] = new byte[size];
      in.readFully(data, 0, size);
      in.close();
      textArea.setText(new String(data));
      File idx = new File(file.toString() + ".idx");
      BufferedReader Rin = new BufferedReader(new FileReader(idx));
      String str = Rin.readLine();
      Rin.close();
      ai.getIndex(str);
      ngTextfield.setText(ai.newsgroup);
      subjectTextfield.setText(ai.subject);
      textArea.setText(new String(data));
      file.delete();
      idx.delete();
    } catch(Exception e) {
      System.out.println("(post:setInit)Ex:"+e);
    }
  }

  /**
   * Writes the body to the first free number among 1 to 4095 in the box directory, plus a matching
   * "<n>.idx". On failure it shows the error in the status bar and returns false.
   */
  boolean saveFile(String box) {
    int i=0;
    File dir = new File(config.ArtOutDirectory+fileSep+box);
    dir.mkdirs();
    try {
      articleIndex Aidx = new articleIndex();
      // This placeholder is replaced on the first loop pass.
      File file = new File("1");
      // For example, if "1" and "2" already exist, the loop stops at i=3. The body then goes to
      // "3" and the index to "3.idx", because i is reused below.
      for(i=1 ; i<4096 ; i++){
        file = new File(dir, Integer.toString(i));
          if(file.exists() == false) {
          Aidx.number = Integer.toString(i);
          break;
        }
      }
      FileWriter out = new FileWriter(file);
      String text = textArea.getText();
      out.write(text);
      out.close();
      file = new File(dir, Integer.toString(i)+".idx");
      PrintWriter Iout = new PrintWriter(new FileOutputStream(file));
      Aidx.newsgroup = ngTextfield.getText();
      Aidx.subject = subjectTextfield.getText();
      // Null guards make toString receive empty strings rather than nulls.
      if(Aidx.newsgroup == null) Aidx.newsgroup = "";
      if(Aidx.subject == null) Aidx.subject = "";
      // Reference and from come from the index loaded in setInit; a new article has neither.
      Aidx.Reference = ai.Reference;
      Aidx.from = ai.from;
      if(Aidx.Reference == null) Aidx.Reference = "";
      if(Aidx.from == null) Aidx.from = "";
      Aidx.date = new Date();
      // The index is written as a single line, which matches setInit reading only the first line
      // of the .idx file.
      Iout.println(Aidx.toString());
      Iout.close();

      return true;
    } catch(Exception e) {
      // The error goes to the status bar and false is returned, so the callers leave the window
      // open.
      statusBar.setText("(post:saveFile)Ex:"+e);
    }
    return false;
  }

  /**
   * The window closes only when the save worked, so the text is not lost.
   */
  void postButton_actionPerformed(ActionEvent e) {
    if(saveFile("tonSendBox")) dispose();
  }

  void draftButton_actionPerformed(ActionEvent e) {
    // Same rule as posting, but the article is saved to the draft box.
    if(saveFile("tonDraftBox")) dispose();
  }

  /**
   * Closes without saving. If the article came from a file, setInit already deleted that file and
   * its index, so the text is lost.
   */
  void button1_actionPerformed(ActionEvent e) {
    dispose();
  }

  /**
   * Field initializers run before the constructor body, so the constructor's config = agent
   * replaces this default object. ai is filled by setInit and read by saveFile.
   */
  AgentInfomation config = new AgentInfomation();
  articleIndex ai = new articleIndex();
}
