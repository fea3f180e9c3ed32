/*
 * Frame showing one article body in a read-only text area, with a post/follow button bar and a
 * status bar above it. setparam must be called first to supply the listFrame and apply the font
 * and colors. setText then loads an article and remembers which newsgroup and header it belongs
 * to. Key presses, buttons and view menu items are delegated back to that listFrame, and closing
 * only hides the frame.
 */
package ton;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.control.ButtonBar;
import borland.jbcl.control.DecoratedFrame;
import borland.jbcl.control.StatusBar;
import borland.jbcl.control.TextAreaControl;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

// 本文表示のフレーム
public class textFrame extends DecoratedFrame {
  /**
   * Captured in setText. It is compared with the list frame's current newsgroup before navigation
   * keys act.
   */
  String nowNewsgroup = new String(); //現在表示中のnewsgroup
  /**
   * Header of the shown article. Its node is passed on when a follow-up is started.
   */
  articleHead ah = new articleHead(); //現在表示中の記事のヘッダー

  MenuBar menuBar = new MenuBar();
  public TextAreaControl textArea = new TextAreaControl();
  Menu menuWindow = new Menu();
  ButtonBar buttonBar = new ButtonBar();
  public StatusBar statusBar = new StatusBar();
  BevelPanel bevelPanel1 = new BevelPanel();
  /**
   * Set once by setparam. Every handler and setText dereference it, so they require setparam to
   * have run.
   */
  listFrame lf;
  BorderLayout borderLayout1 = new BorderLayout();
  XYLayout xYLayout1 = new XYLayout();
  /**
   * Ensures setparam applies its arguments only on the first call. Later calls change neither the
   * list frame nor the styling.
   */
  boolean first = true;
  MenuItem menuWindowClose = new MenuItem();
  Menu menuView = new Menu();
  MenuItem menuViewFont = new MenuItem();
  MenuItem menuViewBackcolor = new MenuItem();
  MenuItem menViewForecolor = new MenuItem();

  public textFrame() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.setMenuBar(menuBar);
    this.setSize(new Dimension(559, 433));
    this.setTitle("ログウインドう");
    // Closing must not end the program. this_windowClosing hides the frame instead.
    this.setExitOnClose(false);
    textArea.setEditable(false);
    bevelPanel1.setDoubleBuffer(true);
    menuWindowClose.setLabel("閉じる");
    menuWindowClose.addActionListener(new textFrame_menuWindowClose_actionAdapter(this));
    menuView.setLabel("画面表示");
    menuViewFont.setLabel("フォント");
    menuViewFont.addActionListener(new textFrame_menuViewFont_actionAdapter(this));
    menuViewBackcolor.setLabel("背景色");
    menuViewBackcolor.addActionListener(new textFrame_menuViewBackcolor_actionAdapter(this));
    menViewForecolor.setLabel("文字色");
    menViewForecolor.addActionListener(new textFrame_menViewForecolor_actionAdapter(this));
    buttonBar.addActionListener(new textFrame_buttonBar_actionAdapter(this));
    textArea.addKeyListener(new textFrame_textArea_keyAdapter(this));
    this.addWindowListener(new textFrame_this_windowAdapter(this));
    menuWindow.setLabel("ウインドウ");
    bevelPanel1.setLayout(xYLayout1);
    // buttonBar_actionPerformed tests the action command against these same strings.
    buttonBar.setLabels(new String[] {"投稿", "フォロー"});
    buttonBar.setImageNames(new String[] {"newpost.gif", "followpost.gif"});
    this.setMenuBar(menuBar);
    menuBar.add(menuWindow);
    menuBar.add(menuView);
    this.add(bevelPanel1, BorderLayout.NORTH);
    bevelPanel1.add(buttonBar, new XYConstraints( -2, 0, 504, 29));
    bevelPanel1.add(statusBar, new XYConstraints( -2, 30, 504, 27));
    this.add(textArea, BorderLayout.CENTER);
    menuWindow.add(menuWindowClose);
    menuView.add(menuViewFont);
    menuView.add(menuViewBackcolor);
    menuView.add(menViewForecolor);
  }


  //パラメータをセット
  public void setparam(AgentInfomation config, listFrame list) {
    if (first) {
      lf = list;
      textArea.setFont(config.textFont);
      textArea.setBackground(config.textBackColor);
      textArea.setForeground(config.textForeColor);
      first = false;
    }
  }

  // 本文をセット
  public void setText(String text, articleHead head) {
    textArea.setText(text);
    // Moves the caret to the start so a new article opens at its top.
    textArea.select(0, 0);
    textArea.requestFocus();
    // Records the newsgroup that is current in the list frame at the moment this article is shown.
    nowNewsgroup = lf.config.NowNewsgroup;
    ah = head;
  }

  // フレームをcloseした

  void this_windowClosing(WindowEvent e) {
    this.setVisible(false);
  }

  void menuWindowClose_actionPerformed(ActionEvent e) {
    this.setVisible(false);
  }

  // 本文でキーを押した

  void textArea_keyReleased(KeyEvent e) {
    // Space, N and B navigate only while lf.config.NowNewsgroup is the same object stored in
    // setText. Otherwise the status bar reports that the list has changed and nothing moves.
    if (e.getKeyCode() == KeyEvent.VK_SPACE) {
      if (lf.config.NowNewsgroup == nowNewsgroup) lf.nextUnreadArticle();
      else statusBar.setText("リストが変わりました");
    }
    if (e.getKeyCode() == KeyEvent.VK_N) {
      if (lf.config.NowNewsgroup == nowNewsgroup) lf.nextArticle();
      else statusBar.setText("リストが変わりました");
    }
    if (e.getKeyCode() == KeyEvent.VK_B) {
      if (lf.config.NowNewsgroup == nowNewsgroup) lf.beforeArticle();
      else statusBar.setText("リストが変わりました");
    }
    if (e.getKeyCode() == KeyEvent.VK_H) {
      // H asks the list frame for the full-header view and skips the newsgroup check used by the
      // other keys.
      lf.articleView("すべて");
    }
  }

  // BUTTONBARをクリック

  void buttonBar_actionPerformed(ActionEvent e) {
    String Command = e.getActionCommand();
    if (Command.equals("投稿")) {
      lf.newPostTextFrameShow();
    }
    if (Command.equals("フォロー")) {
      // The follow-up uses the newsgroup and header saved at setText time, not the list frame's
      // current ones.
      lf.followTextFrameShow(nowNewsgroup,ah.node);
    }
  }

  /**
   * Font and colour changes are handled by the list frame rather than applied here directly.
   */
  void menuViewFont_actionPerformed(ActionEvent e) {
    lf.setLogFont();
  }

  void menuViewBackcolor_actionPerformed(ActionEvent e) {
    lf.setLogBackColor();
  }

  void menViewForecolor_actionPerformed(ActionEvent e) {
    lf.setLogForeColor();
  }
}
