/*
 * Builds the main window's AWT menu bar and turns item selections into calls on the listFrame
 * given to the constructor. initComponents sets the Japanese labels, attaches an adapter object to
 * each item that acts, and nests the items under their menus. Each adapter calls back one
 * *_actionPerformed method here, and that method makes a single call on lf. The lf reference is
 * the only state the handlers share, and it must be set before any item fires.
 */
package ton;

import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;

public class listFrameMenu extends MenuBar {
  listFrame lf;

  /**
   * lf is stored before initComponents runs. Any exception raised while building the menus is
   * printed and swallowed, so the caller still gets a menu bar, which may be only partly filled.
   */
  public listFrameMenu(listFrame lF) {
    lf =lF;
    try {
      initComponents();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  private void initComponents() throws Exception  {
    menuFile.setLabel("ファイル");
    menuConfig.setLabel("設定");
    menuAgent.setLabel("巡回");
    menuArticle.setLabel("アーティクル");
    menuHelp.setLabel("ヘルプ");
    menuFile_exit.setLabel("終了");
    menuFile_exit.addActionListener(new listFrameMenu_menuFile_exit_actionAdapter(this));
    menuAgent_agentStart.setLabel("巡回開始");
    menuAgent_agentStart.addActionListener(new listFrameMenu_menuAgent_agentStart_actionAdapter(this));
    menuConfig_config.setLabel("設定");
    menuConfig_config.addActionListener(new listFrameMenu_menuConfig_config_actionAdapter(this));
    menuConfig_agentConfig.setLabel("巡回設定");
    menuConfig_agentConfig.addActionListener(new listFrameMenu_menuConfig_agentConfig_actionAdapter(this));
    menuView.setLabel("画面表示");
    menuHelp_help.setLabel("ヘルプ");
    menuHelp_help.addActionListener(new listFrameMenu_menuHelp_help_actionAdapter(this));
    menuHelp_version.setLabel("バージョン情報");
    menuHelp_version.addActionListener(new listFrameMenu_menuHelp_version_actionAdapter(this));
    // The Newsgroup list and Article list submenus start disabled, so AWT will not open them, and
    // the items nested under them cannot be chosen while they stay disabled.
    menuView__ngList.setEnabled(false);
    menuView__ngList.setLabel("Newsgroupリスト");
    menuView_artList.setEnabled(false);
    menuView_artList.setLabel("Articleリスト");
    menuView_log.setLabel("Articleログ");
    menuView_ngListFont.setLabel("フォント");
    menuView_ngListFont.addActionListener(new listFrameMenu_menuView_ngListFont_actionAdapter(this));
    menuView_ngListBackColor.setLabel("背景色");
    menuView_ngListBackColor.addActionListener(new listFrameMenu_menuView_ngListBackColor_actionAdapter(this));
    menuItem3.setLabel("文字色");
    menuItem4.setLabel("フォント");
    menuItem5.setLabel("背景色");
    menuItem6.setLabel("文字色");
    menuView_logFont.setLabel("フォント");
    menuView_logFont.addActionListener(new listFrameMenu_menuView_logFont_actionAdapter(this));
    menuView_logBackColor.setLabel("背景色");
    menuView_logBackColor.addActionListener(new listFrameMenu_menuView_logBackColor_actionAdapter(this));
    menuView_logForeColor.setLabel("文字色");
    menuView_logForeColor.addActionListener(new listFrameMenu_menuView_logForeColor_actionAdapter(this));
    // Top-level menus appear in the order they are added to the bar: File, Article, Agent, Config,
    // View, Help. The Article menu gets no items here.
    this.add(menuFile);
    this.add(menuArticle);
    this.add(menuAgent);
    this.add(menuConfig);
    menuFile.add(menuFile_exit);
    menuAgent.add(menuAgent_agentStart);
    menuConfig.add(menuConfig_config);
    menuConfig.add(menuConfig_agentConfig);
    this.add(menuView);
    this.add(menuHelp);
    menuHelp.add(menuHelp_help);
    menuHelp.add(menuHelp_version);
    menuView.add(menuView__ngList);
    menuView.add(menuView_artList);
    menuView.add(menuView_log);
    menuView__ngList.add(menuView_ngListFont);
    menuView__ngList.add(menuView_ngListBackColor);
    menuView__ngList.add(menuItem3);
    menuView_artList.add(menuItem4);
    menuView_artList.add(menuItem5);
    menuView_artList.add(menuItem6);
    menuView_log.add(menuView_logFont);
    menuView_log.add(menuView_logBackColor);
    menuView_log.add(menuView_logForeColor);
  }
  /**
   * Field initializers run before the constructor body, so every Menu and MenuItem below already
   * exists when the constructor calls initComponents.
   */
  Menu menuFile = new Menu();
  Menu menfduHelp = new Menu();
  Menu menuConfig = new Menu();
  Menu menuAgent = new Menu();
  Menu menuArticle = new Menu();
  MenuItem menuFile_exit = new MenuItem();
  MenuItem menuAgent_agentStart = new MenuItem();
  MenuItem menuConfig_config = new MenuItem();
  MenuItem menuConfig_agentConfig = new MenuItem();
  Menu menuView = new Menu();
  Menu menuHelp = new Menu();
  MenuItem menuHelp_help = new MenuItem();
  MenuItem menuHelp_version = new MenuItem();
  Menu menuView__ngList = new Menu();
  Menu menuView_artList = new Menu();
  Menu menuView_log = new Menu();
  MenuItem menuView_ngListFont = new MenuItem();
  MenuItem menuView_ngListBackColor = new MenuItem();
  MenuItem menuItem3 = new MenuItem();
  MenuItem menuItem4 = new MenuItem();
  MenuItem menuItem5 = new MenuItem();
  MenuItem menuItem6 = new MenuItem();
  MenuItem menuView_logFont = new MenuItem();
  MenuItem menuView_logBackColor = new MenuItem();
  MenuItem menuView_logForeColor = new MenuItem();

  //ダイアログ表示系
  void menuConfig_config_actionPerformed(ActionEvent e) {
    // Each handler ignores the event and makes one call on lf, so what a menu item actually does
    // is decided entirely in listFrame.
    lf.configDialogShow();
  }

  void menuAgent_agentStart_actionPerformed(ActionEvent e) {
    lf.netnewsAgentStart();
  }
  void menuConfig_agentConfig_actionPerformed(ActionEvent e) {
    lf.agentConfigDialogShow();
  }
  void menuFile_exit_actionPerformed(ActionEvent e) {
    lf.exit();
  }
  void menuView_ngListFont_actionPerformed(ActionEvent e) {
    lf.setNgFont();
  }

  void menuView_ngListBackColor_actionPerformed(ActionEvent e) {
    lf.setNgBackColor();
  }

  void menuView_logFont_actionPerformed(ActionEvent e) {
    lf.setLogFont();
  }

  void menuView_logBackColor_actionPerformed(ActionEvent e) {
    lf.setLogBackColor();
  }

  void menuView_logForeColor_actionPerformed(ActionEvent e) {
    lf.setLogForeColor();
  }

  void menuHelp_help_actionPerformed(ActionEvent e) {
    lf.helpShow();
  }
  void menuHelp_version_actionPerformed(ActionEvent e) {
    lf.versionShow();
  }
}
