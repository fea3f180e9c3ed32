/*
 * Builds a settings dialog whose tabs edit the network, directory, personal, display and expire
 * options of an AgentInfomation record. The caller passes a record to setparam and then calls
 * jbInit, which builds the tabs and copies the record's values into the widgets; calling jbInit
 * first would show the defaults of a fresh record. After the dialog closes, cancel() reports how
 * it was closed, and getparam copies the widget contents back into that same record and returns
 * it. The four browse buttons share one FileDialog, and the expire button runs an expire pass with
 * the current widget values.
 */
package ton;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.control.ButtonControl;
import borland.jbcl.control.CheckboxControl;
import borland.jbcl.control.CheckboxPanel;
import borland.jbcl.control.ChoiceControl;
import borland.jbcl.control.LabelControl;
import borland.jbcl.control.Message;
import borland.jbcl.control.TabsetPanel;
import borland.jbcl.control.TextFieldControl;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;

public class ConfigDialog1 extends Dialog {
  Panel panel1 = new Panel();
  XYLayout xYLayout1 = new XYLayout();
  Button button1 = new Button();
  Button button2 = new Button();
  TextField OutputDirectory = new TextField();
  Label label1 = new Label();
  TextFieldControl NNTPserver = new TextFieldControl();
  LabelControl labenControl1 = new LabelControl();
  ButtonControl OutputDirSelectButton = new ButtonControl();
  /**
   * Record the dialog edits; setparam replaces this default instance, and getparam writes back
   * into whichever instance is held at that time.
   */
  AgentInfomation config = new AgentInfomation();
  /**
   * Owner frame, kept so the expire-days check can parent its error message.
   */
  Frame fram = new Frame();
  LabelControl labelControl1 = new LabelControl();
  TextFieldControl NameField = new TextFieldControl();
  LabelControl labelControl2 = new LabelControl();
  LabelControl labelControl3 = new LabelControl();
  TextFieldControl MailaddressField = new TextFieldControl();
  /**
   * Single file chooser, created in the constructor and reused by all four browse handlers.
   */
  FileDialog filer1;
  /**
   * Starts true; only the cancel button and window closing set it false, so closing with OK leaves
   * it true.
   */
  boolean cancel = true;
  LabelControl labelControl4 = new LabelControl();
  Button WWWbrowserButton = new Button();
  ChoiceControl firstNgMaxReadChoice = new ChoiceControl();
  Label label2 = new Label();
  TextField WWWbrowserTextfield = new TextField();
  Label label3 = new Label();
  ChoiceControl MaxReadChoice = new ChoiceControl();
  ChoiceControl choiceArticleView = new ChoiceControl();
  LabelControl labelControl5 = new LabelControl();
  Label label4 = new Label();
  TextField helpDirectoryTextfield = new TextField();
  Button heloDirectoryButton = new Button();
  TabsetPanel tabsetPanel1 = new TabsetPanel();
  BevelPanel networkBPanel = new BevelPanel();
  BevelPanel directoryBPanel = new BevelPanel();
  BevelPanel personalBpanel = new BevelPanel();
  TextField selectNGtextField = new TextField();
  ChoiceControl readNGchoice = new ChoiceControl();
  BevelPanel viewConfigPanel = new BevelPanel();
  CheckboxPanel textWindowCbox = new CheckboxPanel();
  BevelPanel bevelPanel1 = new BevelPanel();
  Label label5 = new Label();
  LabelControl labelControl7 = new LabelControl();
  XYLayout xYLayout2 = new XYLayout();
  XYLayout xYLayout3 = new XYLayout();
  Label label6 = new Label();
  BevelPanel expireBPanel = new BevelPanel();
  LabelControl labelControl6 = new LabelControl();
  TextFieldControl OrganizationTextField = new TextFieldControl();
  ButtonControl expireRunButton = new ButtonControl();
  TextFieldControl expireDaysTextField = new TextFieldControl();
  LabelControl labelControl8 = new LabelControl();
  CheckboxControl readExpireCBox = new CheckboxControl();
  LabelControl labelControl9 = new LabelControl();
  TextFieldControl expireDirTextField = new TextFieldControl();
  ButtonControl expireDirButton = new ButtonControl();
  CheckboxControl makeNgDirCBox = new CheckboxControl();
  CheckboxPanel expireTimingCBox = new CheckboxPanel();
  ChoiceControl LookAndFeelChoice = new ChoiceControl();
  /**
   * Returns true if the dialog was closed with OK or not yet closed, and false after the cancel
   * button or the window's close box.
   */
  public boolean cancel() {
    return cancel;
  }
  /**
   * Must be called before jbInit, because jbInit reads this record to fill the widgets; the
   * reference is stored, so getparam later writes into the caller's object.
   */
  public void setparam(AgentInfomation AgInfo) {
    this.config = AgInfo;
  }
  /**
   * Overwrites the held record's settings from the current widget contents and returns that same
   * record rather than a new one.
   */
  public AgentInfomation  getparam() {
    this.config.ArtOutDirectory = OutputDirectory.getText();
    this.config.NNTPserver = NNTPserver.getText();
    this.config.Name = NameField.getText();
    this.config.Mailaddress = MailaddressField.getText();
    this.config.Organization = OrganizationTextField.getText();
    this.config.WWWbrowser = WWWbrowserTextfield.getText();
    this.config.helpDirectory = helpDirectoryTextfield.getText();
    this.config.firstNgMaxRead = (String) firstNgMaxReadChoice.get();
    this.config.MaxRead = (String) MaxReadChoice.get();
    this.config.articleView = (String) choiceArticleView.get();
    this.config.readNGchoice = (String) readNGchoice.get();
    // Index 1 is the second label, viewing in the same window, which matches the label jbInit
    // selects when textWindow is true, so the value round-trips.
    if(this.textWindowCbox.getSelectedIndex() == 1) {
      this.config.textWindow = true;
    } else {
      this.config.textWindow = false;
    }
    this.config.expireTiming = this.expireTimingCBox.getSelectedLabel();
    this.config.makeNgDir = this.makeNgDirCBox.isChecked();
    this.config.readExpire = this.readExpireCBox.isChecked();
    // Throws NumberFormatException if the days field is empty or not an integer, and the fields
    // already assigned above stay changed.
    this.config.expireDays = Integer.parseInt(this.expireDaysTextField.getText());
    this.config.expireDirectory = this.expireDirTextField.getText();
    this.config.LookAndFeel = (String) LookAndFeelChoice.get();
    // Splits the comma-joined newsgroup text that jbInit built and copies split entries at indexes
    // 1 through 5 into selectNG slots 0 through 4.
    ArgString as = new ArgString();
    as.Sprit(this.selectNGtextField.getText(),",");
    for(int i=0;i<5;i++) {
      this.config.selectNG[i] = as.sprit[i+1];
    }
    return this.config;
  }
  /**
   * Only stores the owner and creates the file chooser; the widgets stay unbuilt and empty until
   * jbInit is called.
   */
  public ConfigDialog1(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    filer1 = new FileDialog(frame);
    this.fram = frame;
  }
  public ConfigDialog1(Frame frame, String title) {
    this(frame, title, false);
  }

  public ConfigDialog1(Frame frame) {
    this(frame, "", false);
  }
  /**
   * Lays out every widget at fixed pixel positions with XYConstraints, wires the listeners and
   * loads the widgets from config, so setparam has to come first.
   */
  public void jbInit() throws Exception{
    panel1.setLocale(new Locale("ja", "JP", ""));
    xYLayout1.setHeight(326);
    xYLayout1.setWidth(469);
    panel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    button1.setLabel("OK");
    button1.addActionListener(new ConfigDialog1_button1_actionAdapter(this));
    button2.setLabel("キャンセル");
    OutputDirectory.setText(config.ArtOutDirectory);
    OutputDirectory.addActionListener(new ConfigDialog1_OutputDirectory_actionAdapter(this));
    NNTPserver.setText(config.NNTPserver);
    NameField.setText(config.Name);
    MailaddressField.setText(config.Mailaddress);
    WWWbrowserTextfield.setText(config.WWWbrowser);

    label3.setText("未読読み出し数の上限");
    labelControl4.setText("WWWブラウザー");
    WWWbrowserButton.setLabel("参照");
    WWWbrowserButton.addActionListener(new ConfigDialog1_WWWbrowserButton_actionAdapter(this));
    firstNgMaxReadChoice.setItems(new String[] {"50", "100", "200", "300", "400", "500", "すべて"});
    // getparam reads the selected item back as its string, so the stored value is one of these
    // labels, e.g. "100" or "すべて".
    firstNgMaxReadChoice.set(config.firstNgMaxRead);
    MaxReadChoice.setColumnName("");
    MaxReadChoice.addItemListener(new ConfigDialog1_MaxReadChoice_itemAdapter(this));
    choiceArticleView.setColumnName("null");
    labelControl5.setText("アーティクルの表示");
    label4.setText("ヘルプディレクトリ");
    choiceArticleView.setItems(new String[] {"すべて", "最小限のヘッダー", "アーティクルのみ"});
    choiceArticleView.set(config.articleView);
    LookAndFeelChoice.setItems(new String[] {"Metal", "Motif", "Windows", "Macintosh"});
    LookAndFeelChoice.set(config.LookAndFeel);
    MaxReadChoice.setItems(new String[] {"100", "200", "300", "400", "500", "すべて"});
    MaxReadChoice.set(config.MaxRead);
    label2.setText("初めて読むNewsgroupでの読み出し数");
    label1.setText("出力ディレクトリ");
    labenControl1.setText("NNTPサーバ");
    OutputDirSelectButton.setImageName("");
    OutputDirSelectButton.setLabel("参照");
    labelControl1.setText("個人情報");
    labelControl2.setText("名前");
    labelControl3.setText("メールアドレス");
    OutputDirSelectButton.addMouseListener(new ConfigDialog1_OutputDirSelectButton_mouseAdapter(this));
    button2.addActionListener(new ConfigDialog1_button2_actionAdapter(this));
    this.addWindowListener(new ConfigDialog1_this_windowAdapter(this));
    helpDirectoryTextfield.setText(config.helpDirectory);
    heloDirectoryButton.setLabel("参照");
    tabsetPanel1.setSelectedIndex(3);
    networkBPanel.setLayout(xYLayout1);
    heloDirectoryButton.addActionListener(new ConfigDialog1_heloDirectoryButton_actionAdapter(this));
    panel1.setLayout(xYLayout1);
    // panel1 holds the OK and cancel buttons below the tab set, which takes the rest of the
    // dialog.
    panel1.add(button1, new XYConstraints(155, 293, 74, 25));
    panel1.add(button2, new XYConstraints(240, 293, 77, 25));
    panel1.add(tabsetPanel1, new XYConstraints(8, 7, 450, 281));
    tabsetPanel1.add(networkBPanel, "ネットワーク");
    networkBPanel.add(labenControl1, new XYConstraints(15, 16, 76, 25));
    networkBPanel.add(NNTPserver, new XYConstraints(93, 15, 222, -1));
    networkBPanel.add(label2, new XYConstraints(12, 49, 226, 26));
    networkBPanel.add(firstNgMaxReadChoice, new XYConstraints(237, 48, 62, -1));
    networkBPanel.add(label3, new XYConstraints(11, 81, 124, -1));
    networkBPanel.add(MaxReadChoice, new XYConstraints(148, 78, 56, 22));
    networkBPanel.add(selectNGtextField, new XYConstraints(8, 112, 253, 22));
    networkBPanel.add(readNGchoice, new XYConstraints(269, 111, 162, 24));
    tabsetPanel1.add(directoryBPanel, "ディレクトリ");
    directoryBPanel.add(WWWbrowserTextfield, new XYConstraints(133, 68, 235, 23));
    directoryBPanel.add(label1, new XYConstraints(6, 34, 100, 24));
    directoryBPanel.add(OutputDirectory, new XYConstraints(133, 34, 235, -1));
    directoryBPanel.add(OutputDirSelectButton, new XYConstraints(385, 34, 38, 26));
    directoryBPanel.add(WWWbrowserButton, new XYConstraints(385, 69, 38, -1));
    directoryBPanel.add(labelControl4, new XYConstraints(11, 68, 95, 21));
    directoryBPanel.add(label4, new XYConstraints(10, 101, 112, 27));
    directoryBPanel.add(helpDirectoryTextfield, new XYConstraints(133, 102, 235, 23));
    directoryBPanel.add(heloDirectoryButton, new XYConstraints(385, 103, -1, -1));
    tabsetPanel1.add(personalBpanel, "個人情報");
    personalBpanel.add(labelControl2, new XYConstraints(13, 39, 40, 22));
    personalBpanel.add(NameField, new XYConstraints(95, 36, 231, 25));
    personalBpanel.add(labelControl3, new XYConstraints(6, 69, 86, 22));
    personalBpanel.add(MailaddressField, new XYConstraints(95, 68, 231, 25));
    personalBpanel.add(labelControl1, new XYConstraints(9, 4, -1, 24));
    personalBpanel.add(labelControl6, new XYConstraints(7, 100, 85, 22));
    personalBpanel.add(OrganizationTextField, new XYConstraints(96, 100, 231, 24));

    tabsetPanel1.add(viewConfigPanel, "画面表示");
    viewConfigPanel.setLayout(xYLayout1);
    viewConfigPanel.add(labelControl5, new XYConstraints(31, 5, 112, 17));
    viewConfigPanel.add(bevelPanel1, new XYConstraints(17, 12, 248, 106));
    bevelPanel1.setDoubleBuffer(true);
    bevelPanel1.setBevelOuter(2);
    bevelPanel1.setLayout(xYLayout1);
    bevelPanel1.add(textWindowCbox, new XYConstraints(8, 12, -1, 56));
    bevelPanel1.add(choiceArticleView, new XYConstraints(109, 73, -1, -1));
    bevelPanel1.add(label5, new XYConstraints(6, 72, -1, -1));
    viewConfigPanel.add(labelControl9, new XYConstraints(273, 8, 110, 26));
    viewConfigPanel.add(LookAndFeelChoice, new XYConstraints(306, 33, 117, 31));
    tabsetPanel1.add(expireBPanel, "Expire");
    expireBPanel.add(label6, new XYConstraints(26, 148, 125, 20));
    expireBPanel.add(expireRunButton, new XYConstraints(377, 207, 53, 26));
    expireBPanel.add(expireDaysTextField, new XYConstraints(14, 20, 33, 25));
    expireBPanel.add(labelControl7, new XYConstraints(47, 21, 168, 26));
    expireBPanel.add(readExpireCBox, new XYConstraints(221, 22, -1, -1));
    expireBPanel.add(labelControl8, new XYConstraints(11, 76, 123, 28));
    expireBPanel.add(expireDirTextField, new XYConstraints(135, 75, 223, -1));
    expireBPanel.add(expireDirButton, new XYConstraints(362, 75, 44, 26));
    expireBPanel.add(makeNgDirCBox, new XYConstraints(16, 47, -1, -1));
    expireBPanel.add(expireTimingCBox, new XYConstraints(19, 157, 404, 41));
    textWindowCbox.setLabels(new String[] {"別のウインドウで見る",
                                           "同じウインドウで見る"});
    expireTimingCBox.setGrouped(true);
    expireTimingCBox.setLabels(new String[] {"明示的にExipire", "起動時にExpire",
                                             "終了時にExpire"});
    expireTimingCBox.setOrientation(0);
    label6.setText("Expireするタイミング");
    labelControl9.setText("ルック\\u30d5ィール");
    LookAndFeelChoice.setColumnName("");
    label5.setText("ヘッダーの表示");
    labelControl6.setText("Organization");
    expireRunButton.setLabel("Expire");
    expireRunButton.addActionListener(new ConfigDialog1_expireRunButton_actionAdapter(this));
    labelControl7.setText("日経ったアーティクルをexpire");
    readExpireCBox.setLabel("未読アーティクルはexpireしない");
    labelControl8.setText("Expireディレクトリー");
    expireDirButton.setLabel("参照");
    expireDirButton.addActionListener(new ConfigDialog1_expireDirButton_actionAdapter(this));
    makeNgDirCBox.setLabel("expireするときにnewsgroupディレクトリを作る");

    add(panel1);
    // Joins the stored newsgroups with commas, stopping at the first null or empty slot; e.g.
    // {"a", "b", null, ...} gives "a,b," with a trailing comma.
    String str = new String() ;
    for(int i=0;i<5;i++) {
      if(this.config.selectNG[i] == null) break;
      if(this.config.selectNG[i].equals("")) break;
      str = str + this.config.selectNG[i] + ",";
    }
    selectNGtextField.setText(str);
    // getparam stores the selected label string itself, and set below restores it by that same
    // string.
    readNGchoice.setItems(new String[] {"をnglistに追加しない",
                                        "だけnglistに追加"});

    
    viewConfigPanel.setDoubleBuffer(true);
    viewConfigPanel.setLayout(xYLayout1);
    textWindowCbox.setGrouped(true);
    readNGchoice.set(this.config.readNGchoice);
    // Final tab selection: the dialog opens on the first, network, tab, overriding the earlier
    // setSelectedIndex(3).
    tabsetPanel1.setSelectedIndex(0);
    // Mirrors getparam: true selects the second label, which getparam maps back to true through
    // index 1.
    if(config.textWindow) {
      textWindowCbox.setSelectedLabel("同じウインドウで見る");
    } else {
      textWindowCbox.setSelectedLabel("別のウインドウで見る");
    }
    // Selected by label text, so expireTiming holds one of the three labels above, as getparam
    // stores getSelectedLabel.
    this.expireTimingCBox.setSelectedLabel(this.config.expireTiming);
    this.makeNgDirCBox.setChecked(this.config.makeNgDir);
    this.readExpireCBox.setChecked(this.config.readExpire);
    expireDaysTextField.setText(Integer.toString(this.config.expireDays));
    // Registered after the initial setText, so loading the stored number does not run the digit
    // check.
    expireDaysTextField.addTextListener(new ConfigDialog1_expireDaysTextField_textAdapter(this));
    OrganizationTextField.setText(this.config.Organization);
    expireDirTextField.setText(this.config.expireDirectory);
    // Sizes the dialog to the preferred sizes of its components.
    pack();
  }

  /**
   * OK closes without touching cancel, so cancel() stays true; the caller then reads the values
   * with getparam.
   */
  void button1_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  /**
   * Cancel button: sets cancel false so cancel() reports it, then closes.
   */
  void button2_actionPerformed(ActionEvent e) {
    this.cancel = false;
    this.dispose();
  }

  /**
   * Closing the window is treated the same as the cancel button.
   */
  void this_windowClosing(WindowEvent e) {
    this.cancel = false;
    this.dispose();
  }

  void OutputDirectory_actionPerformed(ActionEvent e) {

  }

  /**
   * Handles a mouse click rather than an action event; shows the shared chooser modally, which
   * blocks until it closes, and keeps only the directory of the chosen file; getFile is null when
   * the user cancels, leaving the field unchanged.
   */
  void OutputDirSelectButton_mouseClicked(MouseEvent e) {
      
    filer1.setMode(FileDialog.LOAD);
    filer1.setModal(true);
    filer1.show();
    if(filer1.getFile() != null) {
      OutputDirectory.setText(filer1.getDirectory());
    }
  }

  /**
   * Unlike the directory fields, stores the full path of the chosen file, directory followed by
   * file name.
   */
  void WWWbrowserButton_actionPerformed(ActionEvent e) {
    filer1.setMode(FileDialog.LOAD);
    filer1.setModal(true);
    filer1.show();
    if(filer1.getFile() != null) {
      WWWbrowserTextfield.setText(filer1.getDirectory() + filer1.getFile());
    }
  }

  /**
   * Stores only the directory containing the chosen file; a cancelled chooser leaves the field
   * unchanged.
   */
  void heloDirectoryButton_actionPerformed(ActionEvent e) {
    filer1.setMode(FileDialog.LOAD);
    filer1.setModal(true);
    filer1.show();
    if(filer1.getFile() != null) {
      helpDirectoryTextfield.setText(filer1.getDirectory());
    }
  }

  void MaxReadChoice_itemStateChanged(ItemEvent e) {

  }

  /**
   * Refreshes config from the widgets before handing it to tonExpire, so the pass uses edits not
   * yet confirmed with OK; a non-numeric days field makes getparam throw before tonExpire is
   * created.
   */
  void expireRunButton_actionPerformed(ActionEvent e) {
    this.getparam();
    new tonExpire(this.config);
  }

  /**
   * Runs on every text change and parses only to validate; an empty field, e.g. after deleting the
   * last digit, also fails and shows the message.
   */
  void expireDaysTextField_textValueChanged(TextEvent e) {
    try {
      Integer.parseInt(expireDaysTextField.getText());
    } catch(NumberFormatException ex) {
      Message messageDialog = new Message();
      messageDialog.setMessage("数字を入力してください");
      messageDialog.setFrame(fram);
      messageDialog.setResult(1);
      messageDialog.show();
    }
  }

  /**
   * Stores the directory of the chosen file as the expire directory; a cancelled chooser changes
   * nothing.
   */
  void expireDirButton_actionPerformed(ActionEvent e) {
    filer1.setMode(FileDialog.LOAD);
    filer1.setModal(true);
    filer1.show();
    if(filer1.getFile() != null) {
      expireDirTextField.setText(filer1.getDirectory());
    }
  }
}
