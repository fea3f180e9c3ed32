/*
 * Initial setup window where the user enters an NNTP server and an article output directory, which
 * are stored in a shared AgentInfomation config seeded with default window layout and reading
 * settings. The OK handler checks both fields and can create the directory. It then optionally
 * runs an AgentNetnews pass to fetch the newsgroup list, writes ton.cfg and constructs Ton. Two
 * buttons open modal dialogs that edit the same config object. Cancel and window closing both end
 * the process, and the small adapter classes forward each event to the matching handler here.
 */
package ton;

import borland.jbcl.control.ButtonControl;
import borland.jbcl.control.DecoratedFrame;
import borland.jbcl.control.LabelControl;
import borland.jbcl.control.Message;
import borland.jbcl.control.TextFieldControl;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;

//初期設定
public class setupFrame extends DecoratedFrame {
  XYLayout xYLayout1 = new XYLayout();
  ButtonControl OKbuttonControl = new ButtonControl();
  LabelControl labelControl1 = new LabelControl();
  TextFieldControl NNTPserverTextField = new TextFieldControl();
  LabelControl labelControl2 = new LabelControl();
  TextFieldControl artOutDirectoryTextField = new TextFieldControl();
  ButtonControl artOutdirbutton = new ButtonControl();
  /**
   * Shared settings object: myInit fills the defaults, the dialogs may replace it, and the OK
   * handler writes it to ton.cfg.
   */
  AgentInfomation config = new AgentInfomation();
  /**
   * Always false here, so the constructor keeps the fixed 425x145 size through validate() instead
   * of pack().
   */
  boolean packFrame = false;
  /**
   * Reused for every informational message and error notice in this window.
   */
  Message messageDialog = new Message();
  ButtonControl cancelButtonControl = new ButtonControl();
  ButtonControl configDialogButton = new ButtonControl();
  Message nglistGetMessage = new Message();
  Message dirDoMake = new Message();

  // コンストラクタ
  public setupFrame() {
    // jbInit must build the controls before myInit fills the defaults. A failure is only printed,
    // so the window is still shown.
    try {
      jbInit();
      myInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    //Validate frames that have preset sizes

    if (packFrame) {
      pack();
    }
    else {
      validate();
    }

    // 画面の中央に表示する
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    // Clamping to the screen size keeps the computed location from going negative when the frame
    // is larger than the screen.
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    this.setVisible(true);
  }

  /**
   * Writes fixed defaults into config based on the current screen size. It relies on
   * config.selectNG already being an array with at least one slot.
   */
  void myInit() {
    Dimension Ssize = Toolkit.getDefaultToolkit().getScreenSize();
    // メインウインドウの位置とサイズ (画面の中央、500x300)
    config.mainWindowSize = new Dimension(500, 300);
    // On a 1024x768 screen this gives (262, 234). The text frame below gets (192, 184).
    config.mainWindowPoint = new Point( (Ssize.width - 500) / 2, (Ssize.height - 300) / 2);
    // 本文の位置とサイズ (画面の中央、640x400)
    config.textFrameSize = new Dimension(640, 400);
    config.textFramePoint = new Point( (Ssize.width - 640) / 2, (Ssize.height - 400) / 2);
    // 記事の表示方法
    config.articleView = "最小限のヘッダー";
    // 巡回するニュースグループ
    config.selectNG[0] = "fj";
    config.readNGchoice = "だけnglistに追加";
    // 1回で読む記事の数
    config.firstNgMaxRead = "100";
    config.MaxRead = "200";
  }

  //Component初期化
  private void jbInit() throws Exception {
    this.setResizable(false);
    this.setTitle("TONのセットアップ");
    // Closing does not exit by default here. The window adapter registered on the next line routes
    // closing to this_windowClosing instead.
    this.setExitOnClose(false);
    this.addWindowListener(new setupFrame_this_windowAdapter(this));
    this.setSize(425, 145);
    xYLayout1.setWidth(425);
    xYLayout1.setHeight(145);
    OKbuttonControl.setLabel("OK");
    OKbuttonControl.addActionListener(new setupFrame_OKbuttonControl_actionAdapter(this));
    NNTPserverTextField.addActionListener(new setupFrame_NNTPserverTextField_actionAdapter(this));
    labelControl2.setText("出力ディレクトリ");
    artOutdirbutton.setLabel("参照");
    messageDialog.setFrame(this);
    messageDialog.setResult(1);
    cancelButtonControl.setLabel("キャンセル");
    configDialogButton.setActionCommand("configDialogButton");
    configDialogButton.setLabel("詳細設定");
    nglistGetMessage.setFrame(this);
    nglistGetMessage.setResult(1);
    nglistGetMessage.setMessage("NNTPサーバへNewsgroupのリストを取得するための巡回を行いますか？(インターネットへ接続している必要があります)");
    nglistGetMessage.setButtonSet(6);
    dirDoMake.setFrame(this);
    dirDoMake.setResult(1);
    dirDoMake.setButtonSet(6);
    configDialogButton.addActionListener(new setupFrame_configDialogButton_actionAdapter(this));
    cancelButtonControl.addActionListener(new setupFrame_cancelButtonControl_actionAdapter(this));
    artOutdirbutton.addActionListener(new setupFrame_artOutdirbutton_actionAdapter(this));
    labelControl1.setText("NNTPサーバ");
    this.setLayout(xYLayout1);
    this.add(OKbuttonControl, new XYConstraints(55, 76, 50, 27));
    this.add(labelControl1, new XYConstraints(20, 12, 77, -1));
    this.add(NNTPserverTextField, new XYConstraints(121, 10, 289, 25));
    this.add(labelControl2, new XYConstraints(19, 44, 101, 27));
    this.add(artOutDirectoryTextField, new XYConstraints(121, 41, 248, 25));
    this.add(artOutdirbutton, new XYConstraints(372, 42, 38, 23));
    this.add(cancelButtonControl, new XYConstraints(111, 76, 62, 28));
    this.add(configDialogButton, new XYConstraints(333, 76, 77, 30));
  }

  // 巡回の詳細設定のダイアログの表示
  void agentConfigDialogShow() {
    // config is handed to the dialog before its jbInit runs. The dialog's position is then
    // computed from its preferred size.
    AgentConfigDialog aclg = new AgentConfigDialog(this, "巡回設定");
    aclg.setparam(config);
    try {
      aclg.jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    //親フレームの真ん中に表示
    Dimension dlgSize = aclg.getPreferredSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    // Centers the dialog on this frame. For example, with the frame at (100,100) sized 425x145 and
    // a 300x200 dialog, x = 62+100 = 162 and y = -27+100 = 73, because -55/2 truncates toward
    // zero.
    aclg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    aclg.setModal(true);
    // Modal show blocks until the dialog closes, so the check on the next line sees the final
    // state.
    aclg.show();
    // config is replaced by the dialog's result only when cancel() returns true. Otherwise the
    // previous config stays.
    if (aclg.cancel()) config = aclg.getparam();
    this.requestFocus();
  }

  void NNTPserverTextField_actionPerformed(ActionEvent e) {

  }

  /**
   * Validates input, optionally creates the directory, and then finishes setup along one of two
   * paths. Every early return leaves the window open so the user can correct the entries.
   */
  void OKbuttonControl_actionPerformed(ActionEvent e) {
    if (artOutDirectoryTextField.getText().equals("") || NNTPserverTextField.getText().equals("")) {
      //必須項目が未入力

      messageDialog.setMessage("この二つの項目は絶対に必要な設定です。かならず設定して下さい");
      messageDialog.show();
      return;
    }

    // A path that exists but is a regular file also fails isDirectory(), so it also triggers the
    // create prompt.
    File dir = new File(artOutDirectoryTextField.getText());
    if (dir.isDirectory() == false) {
      //ディレクトリが無い場合

      dirDoMake.setMessage(dir.toString() + "というディレクトリはありません。作りますか？");
      dirDoMake.show();
      // 2 = 「はい」が選ばれた
      if (dirDoMake.getResult() != 2) return;
      // mkdirs creates any missing parent directories too. It returns false when nothing could be
      // created.
      if (dir.mkdirs() == false) {
        //ディレクトリが作れない

        messageDialog.setMessage("ディレクトリが作れません");
        messageDialog.show();
        return;
      }
    }
    // The fields are copied into config only after validation passes, so both paths below write
    // the checked values.
    config.ArtOutDirectory = artOutDirectoryTextField.getText();
    config.NNTPserver = NNTPserverTextField.getText();
    nglistGetMessage.show();
    if (nglistGetMessage.getResult() == 2) {
      TonCommandMaker TKM = new TonCommandMaker(config);
      // The agent runs synchronously on this thread, which is why the title says the window cannot
      // be used while it runs.
      TKM.firstAgent();
      AgentNetnews A = new AgentNetnews();

      this.setTitle("TONのセットアップ　nglist取得中(操作できません)");
      int result = A.main(config);
      // On failure nothing is written, the title is restored, and the user stays in setup.
      if (result != AgentNetnews.AGENT_NORMAL_END) {
        this.setTitle("TONのセットアップ");
        messageDialog.setMessage("NNTPサーバにアクセスできません。もう一度設定を見直して下さい");
        messageDialog.show();
        this.requestFocus();
      }
      else {
        messageDialog.setMessage("nglistが取得できました。巡回するNewsgroupの設定をします");
        messageDialog.show();
        agentConfigDialogShow();
        messageDialog.setMessage("セットアップを終了し、TONを起動します");
        messageDialog.show();
        // On the success path the config is written only after the newsgroup dialog, so any
        // changes made there are saved.
        config.ConfigWrite("ton.cfg");
        this.setVisible(false);
        new Ton();
      }
    }
    else {
      messageDialog.setMessage("nglistを取得していませんが、メニューから巡回開始を選べばnglistを取得します");
      messageDialog.show();
      this.setVisible(false);
      config.ConfigWrite("ton.cfg");
      new Ton();
    }
  }

  // 参照ボタンのクリック
  void artOutdirbutton_actionPerformed(ActionEvent e) {
    FileDialog filer1 = new FileDialog(this);
    filer1.setMode(FileDialog.LOAD);
    filer1.setModal(true);
    filer1.show();
    if (filer1.getFile() != null) {
      artOutDirectoryTextField.setText(filer1.getDirectory());
    }
  }

  // キャンセルボタン
  void cancelButtonControl_actionPerformed(ActionEvent e) {
    // Ends the whole JVM without writing ton.cfg.
    System.exit(0);
  }

  // フレーム close
  void this_windowClosing(WindowEvent e) {
    System.exit(0);
  }

  // 詳細設定のダイアログの表示
  void configDialogButton_actionPerformed(ActionEvent e) {
    // Current field text is pushed into config first, so the dialog sees edits that have not yet
    // been confirmed with OK.
    config.ArtOutDirectory = artOutDirectoryTextField.getText();
    config.NNTPserver = NNTPserverTextField.getText();
    ConfigDialog1 clg = new ConfigDialog1(this, "TONの設定");
    clg.setparam(config);
    try {
      clg.jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    //親フレームの真ん中に表示
    Dimension dlgSize = clg.getPreferredSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    clg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    clg.setModal(true);
    clg.show();
    if (clg.cancel()) config = clg.getparam();
    this.requestFocus();
    // The fields are refreshed from config whether the dialog's result was taken or not.
    artOutDirectoryTextField.setText(config.ArtOutDirectory);
    NNTPserverTextField.setText(config.NNTPserver);
  }
}
