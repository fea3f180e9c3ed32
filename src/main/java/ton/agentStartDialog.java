/*
 * Dialog that builds the command script from three checkbox choices, saves the settings to
 * ton.cfg, and runs AgentNetnews synchronously. The constructors do not call jbInit, so a caller
 * passes settings with setparam, calls jbInit, and shows the dialog. Afterwards the caller reads
 * getResult and getparam. The result stays START until a button is pressed, then becomes CANCEL,
 * OK or ERROR.
 */
package ton;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.control.ButtonControl;
import borland.jbcl.control.CheckboxControl;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.io.File;

public class agentStartDialog extends Dialog{

  Panel panel1 = new Panel();
  /**
   * This placeholder is replaced by setparam and later by the agent's returned settings, so
   * getparam may return a different object from the one passed in.
   */
  AgentInfomation config=new AgentInfomation();

  final static int START=0;
  final static int CANCEL=1;
  final static int ERROR=2;
  final static int OK=3;
  int result=START;

  XYLayout xYLayout1 = new XYLayout();
  ButtonControl startButton = new ButtonControl();
  ButtonControl cancelButton = new ButtonControl();
  BevelPanel bevelPanel1 = new BevelPanel();
  CheckboxControl agentCBox = new CheckboxControl();
  CheckboxControl nglistCBox = new CheckboxControl();
  CheckboxControl postCBox = new CheckboxControl();

  //Construct the dialog
  public agentStartDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
  }
  public agentStartDialog(Frame frame) {
    this(frame, "", false);
  }
  public agentStartDialog(Frame frame, boolean modal) {
    this(frame, "", modal);
  }
  public agentStartDialog(Frame frame, String title) {
    this(frame, title, false);
  }

  //コンポーネントの初期化
  public void jbInit() throws Exception {
    xYLayout1.setHeight(168);
    startButton.setLabel("\u5de1\u56de\u958b\u59cb");
    startButton.addActionListener(new agentStartDialog_startButton_actionAdapter(this));
    cancelButton.setLabel("\u30ad\u30e3\u30f3\u30bb\u30eb");
    cancelButton.addActionListener(new agentStartDialog_cancelButton_actionAdapter(this));
    agentCBox.setLabel("Newsgroup\u306e\u672a\u8aad\u5de1\u56de");
    // Only the first box starts checked, which matches the no-argument make(): agent true, nglist
    // false, post false.
    agentCBox.setState(true);
    nglistCBox.setLabel("Newsgroup\u30ea\u30b9\u30c8\u306e\u53d6\u5f97");
    postCBox.setLabel("\u6295\u7a3f");
    xYLayout1.setWidth(260);
    panel1.setLayout(xYLayout1);
    this.add(panel1);
    panel1.add(startButton, new XYConstraints(64, 140, -1, -1));
    panel1.add(cancelButton, new XYConstraints(132, 139, -1, -1));
    panel1.add(bevelPanel1, new XYConstraints(14, 10, 230, 122));
    bevelPanel1.add(agentCBox, new XYConstraints(18, 13, -1, -1));
    bevelPanel1.add(nglistCBox, new XYConstraints(18, 47, -1, -1));
    bevelPanel1.add(postCBox, new XYConstraints(18, 82, -1, -1));

    pack();
  }

//-----------------------------------------------------------------------------------------------------//
  public void setparam(AgentInfomation c){
    this.config=c;
  }
//-----------------------------------------------------------------------------------------------------//
  public AgentInfomation getparam(){
    return this.config;
  }

//-----------------------------------------------------------------------------------------------------//
  public int getResult(){
    return result;
  }


  //-----------------------------------------------------------------------------------------------------//
  void startButton_actionPerformed(ActionEvent e){

    result=START;
    TonCommandMaker tkm=new TonCommandMaker(config);  //コマンドファイル作成
    File FirstCommand=new File(config.ArtOutDirectory+"nglist");

    // When no nglist file exists in ArtOutDirectory, firstAgent runs and all three checkbox
    // choices are ignored. On a first run, the script is therefore just CONNECT and LIST.
    if( ! FirstCommand.exists() ){
      tkm.firstAgent();
    }else{
      tkm.make(agentCBox.getState(),nglistCBox.getState(),postCBox.getState());
    }

    //設定ファイルを保存
    config.ConfigWrite("ton.cfg");

    // The handler runs on the AWT event thread through the start adapter, so the dialog stays
    // blocked until A.main below returns.
    setTitle("TON\u3000\u5de1\u56de\u3057\u3066\u3044\u307e\u3059...(\u64cd\u4f5c\u3067\u304d\u307e\u305b\u3093");

    //巡回
    AgentNetnews A=new AgentNetnews();

    // Any return code other than AGENT_NORMAL_END is reported as ERROR.
    if(A.main(config) != AgentNetnews.AGENT_NORMAL_END){
      result=ERROR;
    }else{
      result=OK;
    }

    //巡回後の設定を取得
    config =A.getparam();
    // Both exits clear NowNewsgroup before disposing; cancel also skips writing ton.mac and
    // ton.cfg.
    config.NowNewsgroup =null;
    this.dispose();
  }

//-----------------------------------------------------------------------------------------------------//
  void cancelButton_actionPerformed(ActionEvent e){
    result=CANCEL;
    config.NowNewsgroup =null;
    this.dispose();
  }
}
