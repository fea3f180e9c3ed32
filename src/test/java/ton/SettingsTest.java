/*
 * Drives the settings, patrol-settings, expire, font, colour, look-and-feel and help windows of a
 * running listFrame as a user would, then checks the stored configuration, files on disk and
 * widget state. Each test builds an AgentInfomation with TestSupport.config and may adjust its
 * fields. It then calls open, which writes that configuration to ton.cfg and then builds the
 * frame. Handlers that can open modal windows are started with TestSupport.later and answered with
 * press. After each test, close hides or disposes every window and puts the Metal look and feel
 * back.
 */
package ton;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.Date;

import javax.swing.JColorChooser;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

/** Jobs 12 to 17: settings, patrol settings, expire, fonts and colours, look and feel, help. */
public class SettingsTest {
  /**
   * Set by each test before open, which writes it to ton.cfg ahead of building the frame; later
   * edits to it reach only that file's next write.
   */
  AgentInfomation cfg;
  listFrame lf;

  /**
   * Writes the file first, then constructs the frame; onEdt blocks until construction ends, so lf
   * is set when this returns.
   */
  void open() throws Exception {
    cfg.ConfigWrite("ton.cfg");
    TestSupport.onEdt(() -> lf = new listFrame());
  }

  @After
  public void close() throws Exception {
    TestSupport.closeAll();
    // A test may leave Motif active through the settings dialog; resetting here keeps later tests
    // from inheriting it.
    UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
  }

  /**
   * Depth-first search in child order: each child is tested against the type before its own
   * children are searched; returns null when nothing matches.
   */
  static <T extends Component> T find(Container c, Class<T> type) {
    for (Component k : c.getComponents()) {
      if (type.isInstance(k)) return type.cast(k);
      T inner = k instanceof Container ? find((Container) k, type) : null;
      if (inner != null) return inner;
    }
    return null;
  }

  ConfigDialog1 settings() throws Exception {
    // Uses later, not onEdt, because the handler can sit in a modal dialog on the event thread;
    // waitFor then polls for the newest showing ConfigDialog1.
    TestSupport.later(lf::configDialogShow);
    return TestSupport.waitFor(ConfigDialog1.class);
  }

  @Test
  public void settingsShowStoredValuesAndOnlyOkStoresThem() throws Exception {
    cfg = TestSupport.config(TestSupport.newOutDir("settings"), "fj.test");
    cfg.Organization = "組織";
    open();
    ConfigDialog1 d = settings();
    assertEquals("localhost", d.NNTPserver.getText());
    assertEquals(cfg.ArtOutDirectory, d.OutputDirectory.getText());
    assertEquals("Tester", d.NameField.getText());
    assertEquals("組織", d.OrganizationTextField.getText());
    assertEquals("200", d.MaxReadChoice.get());
    // selectNG[0] is "fj" from TestSupport.config, shown joined with a trailing comma.
    assertEquals("fj,", d.selectNGtextField.getText());
    assertEquals("すべて", d.choiceArticleView.get());
    assertEquals("3", d.expireDaysTextField.getText());
    // A non-number in the expire-days field brings up a message window, found by its text and
    // dismissed; setText goes through later since that window can block the event thread.
    TestSupport.later(() -> d.expireDaysTextField.setText("x"));
    TestSupport.press(TestSupport.waitForWindow("数字を入力してください"), "OK");
    // Edits made together on the event thread; nothing reaches lf.config until OK.
    TestSupport.onEdt(() -> {
      d.expireDaysTextField.setText("5");
      d.NameField.setText("新しい名前");
      d.MaxReadChoice.select("300");
      d.selectNGtextField.setText("fj,alt");
    });
    TestSupport.press(d, "OK");
    assertEquals("新しい名前", lf.config.Name);
    assertEquals("300", lf.config.MaxRead);
    assertEquals(5, lf.config.expireDays);
    // The text "fj,alt" is split at commas, so the second entry is "alt".
    assertEquals("alt", lf.config.selectNG[1]);

    // Cancel and closing the window must both discard the edited name; closing has no button for
    // press, so the event is dispatched and the window polled until hidden.
    ConfigDialog1 c = settings();
    TestSupport.onEdt(() -> c.NameField.setText("cancelled"));
    TestSupport.press(c, "キャンセル");
    ConfigDialog1 x = settings();
    TestSupport.onEdt(() -> x.NameField.setText("closed"));
    TestSupport.later(() -> x.dispatchEvent(new WindowEvent(x, WindowEvent.WINDOW_CLOSING)));
    while (x.isShowing()) Thread.sleep(50);
    // Still the name stored by the earlier OK, so neither "cancelled" nor "closed" was kept.
    assertEquals("新しい名前", lf.config.Name);
  }

  @Test
  public void lookAndFeelChosenInSettingsReachesTheTrees() throws Exception {
    cfg = TestSupport.config(TestSupport.newOutDir("laf"), "fj.test");
    open();
    ConfigDialog1 d = settings();
    // OK must switch UIManager and also refresh the trees already shown, checked through the class
    // name of each tree's UI delegate.
    TestSupport.onEdt(() -> d.LookAndFeelChoice.select("Motif"));
    TestSupport.press(d, "OK");
    assertEquals("Motif", UIManager.getLookAndFeel().getID());
    assertTrue(lf.artTree.getUI().getClass().getName().contains("Motif"));
    // Switching back checks the other tree, ngTree, so both trees are covered.
    ConfigDialog1 m = settings();
    TestSupport.onEdt(() -> m.LookAndFeelChoice.select("Metal"));
    TestSupport.press(m, "OK");
    assertTrue(lf.ngTree.getUI().getClass().getName().contains("Metal"));
  }

  AgentConfigDialog patrolSettings() throws Exception {
    TestSupport.later(lf::agentConfigDialogShow);
    return TestSupport.waitFor(AgentConfigDialog.class);
  }

  @Test
  public void patrolSettingsAddRemoveSearchAndKeepReadPoints() throws Exception {
    cfg = TestSupport.config(TestSupport.newOutDir("agentcfg"), "fj.test");
    // A read point for slot 0, expected to stay 5 after the group is removed and added again.
    cfg.LastReadPoint[0] = 5;
    // Three groups in nglist; the dialog marks subscribed ones with "@ " and the rest with two
    // spaces, as the next assertions show.
    Files.write(new File(cfg.ArtOutDirectory, "nglist").toPath(), "fj.test\nfj.comp.test\nfj.misc\n".getBytes());
    open();
    AgentConfigDialog d = patrolSettings();
    assertArrayEquals(new String[] {"@ fj.test", "  fj.comp.test", "  fj.misc"}, d.ngList.getItems());
    assertArrayEquals(new String[] {"fj.test"}, d.AgentNgList.getItems());

    // Search trace: "mi" with the starting direction gives -1; after choosing 下 it reaches fj.misc
    // at 2; then "fj.c" searching 上 with 前方一致 lands on fj.comp.test at 1.
    TestSupport.onEdt(() -> {
      d.SerchText.setText("mi");
      d.SerchNgbutton_actionPerformed(null);
      assertEquals(-1, d.ngList.getSubfocus());
      d.SerchWayCheckbox.setSelectedLabel("下");
      d.SerchNgbutton_actionPerformed(null);
      assertEquals(2, d.ngList.getSubfocus());
      d.SerchText.setText("fj.c");
      d.SerchWayCheckbox.setSelectedLabel("上");
      d.SerchformCheckbox.setSelectedLabel("前方一致");
      d.SerchNgbutton_actionPerformed(null);
      assertEquals(1, d.ngList.getSubfocus());
      // Activating the focused ngList row subscribes fj.comp.test; activating AgentNgList row 0
      // drops fj.test, so the marks swap as asserted next.
      d.ngList_actionPerformed(null);
      d.AgentNgList.setSubfocus(0);
      d.AgentNgList_actionPerformed(null);
    });
    assertArrayEquals(new String[] {"  fj.test", "@ fj.comp.test", "  fj.misc"}, d.ngList.getItems());
    assertArrayEquals(new String[] {"fj.comp.test"}, d.AgentNgList.getItems());
    TestSupport.press(d, "OK");
    // After OK, slot 0's Agent flag is false and fj.comp.test sits in slot 1.
    assertFalse(lf.config.Agent[0]);
    assertEquals("fj.comp.test", lf.config.AgNewsgroup[1]);
    assertTrue(lf.config.Agent[1]);

    // Subscribing fj.test again sets Agent[0] back to true and leaves LastReadPoint[0] at 5.
    AgentConfigDialog again = patrolSettings();
    TestSupport.onEdt(() -> {
      again.ngList.setSubfocus(0);
      again.ngList_actionPerformed(null);
    });
    TestSupport.press(again, "OK");
    assertTrue(lf.config.Agent[0]);
    assertEquals(5, lf.config.LastReadPoint[0]);

    // Subscribing fj.misc and then cancelling must leave slot 2 empty.
    AgentConfigDialog cancelled = patrolSettings();
    TestSupport.onEdt(() -> {
      cancelled.ngList.setSubfocus(2);
      cancelled.ngList_actionPerformed(null);
    });
    TestSupport.press(cancelled, "キャンセル");
    assertNull(lf.config.AgNewsgroup[2]);
  }

  /** A group folder with an old read, an old unread and a new article; returns their ids. */
  static String[] articles(AgentInfomation c) throws Exception {
    // ArtOutDirectory already ends with a separator, so this is the output folder, then the server
    // name, then the group.
    File dir = new File(c.ArtOutDirectory + "localhost", "fj.test");
    dir.mkdirs();
    String[] ids = {"old-read@x", "old-unread@x", "new@x"};
    try (PrintWriter idx = new PrintWriter(new File(dir, "List.idx"))) {
      for (int i = 0; i < 3; i++) {
        articleIndex a = new articleIndex();
        a.number = "" + i;
        a.MessageID = ids[i];
        // Article 1 is the only unread one.
        a.read = i != 1;
        // Articles 0 and 1 are dated ten days back, article 2 one day back, so only the first two
        // are older than a few days.
        a.date = new Date(System.currentTimeMillis() - (i < 2 ? 10L : 1L) * 24 * 3600 * 1000);
        idx.println(a);
        Files.write(new File(dir, ids[i]).toPath(), "body".getBytes());
      }
    }
    return ids;
  }

  @Test
  public void expireButtonMovesOldReadArticlesToGroupFolder() throws Exception {
    cfg = TestSupport.config(TestSupport.newOutDir("expire"), "fj.test");
    String[] ids = articles(cfg);
    open();
    ConfigDialog1 d = settings();
    TestSupport.onEdt(() -> {
      // With makeNgDirCBox checked, expired files go to a folder per group under
      // ArtOutDirectory/expire, as asserted below.
      d.makeNgDirCBox.setChecked(true);
      d.expireRunButton.dispatchEvent(new ActionEvent(d.expireRunButton, ActionEvent.ACTION_PERFORMED, "Expire"));
    });
    // The expire has already run, and cancelling the dialog does not undo it.
    TestSupport.press(d, "キャンセル");
    File dir = new File(cfg.ArtOutDirectory + "localhost", "fj.test");
    assertTrue(new File(cfg.ArtOutDirectory + "expire/fj.test", ids[0]).exists());
    assertFalse(new File(dir, ids[0]).exists());
    assertTrue(new File(dir, ids[1]).exists());
    assertTrue(new File(dir, ids[2]).exists());
    // Only the old read article is expired: its file moves and its index line is dropped, leaving
    // two of three.
    assertEquals(2, Files.readAllLines(new File(dir, "List.idx").toPath()).size());
  }

  @Test
  public void expireRulesForUnreadAndFolders() throws Exception {
    cfg = TestSupport.config(TestSupport.newOutDir("expire"), "fj.test");
    // With readExpire false, age alone decides, so the old unread article is expired as well;
    // files land directly in expireDirectory.
    cfg.readExpire = false;
    cfg.expireDirectory = cfg.ArtOutDirectory + "old";
    String[] ids = articles(cfg);
    // Constructing tonExpire runs the expiry at once, with no window involved.
    new tonExpire(cfg);
    assertTrue(new File(cfg.expireDirectory, ids[0]).exists());
    assertTrue(new File(cfg.expireDirectory, ids[1]).exists());
    assertFalse(new File(cfg.expireDirectory, ids[2]).exists());

    // A fresh output folder where only the timing setting differs, so just opening the frame must
    // expire the old read article into ArtOutDirectory/expire.
    AgentInfomation start = TestSupport.config(TestSupport.newOutDir("expire"), "fj.test");
    start.expireTiming = "起動時にExpire";
    articles(start);
    cfg = start;
    open();
    // ids from the first call still apply, since articles always writes the same three ids.
    assertTrue(new File(start.ArtOutDirectory + "expire", ids[0]).exists());
  }

  @Test
  public void fontAndColoursOfTheTextWindowChange() throws Exception {
    cfg = TestSupport.config(TestSupport.newOutDir("font"), "fj.test");
    open();
    // The font window is found by its title text; its first Choice and first TextField in
    // component order are the family and the size.
    TestSupport.later(() -> lf.menuBar.menuView_logFont_actionPerformed(null));
    Window f = TestSupport.waitForWindow("ログのフォント");
    TestSupport.onEdt(() -> {
      find(f, Choice.class).select("Monospaced");
      find(f, TextField.class).setText("21");
    });
    TestSupport.press(f, "OK");
    assertEquals("Monospaced", lf.tFrame.textArea.getFont().getFamily());
    assertEquals(21, lf.tFrame.textArea.getFont().getSize());

    TestSupport.onEdt(() -> lf.setText("", new articleHead()));
    TestSupport.later(() -> lf.tFrame.menuViewBackcolor_actionPerformed(null));
    Window b = TestSupport.waitForWindow("ログの背景色");
    TestSupport.onEdt(() -> find(b, JColorChooser.class).setColor(new Color(10, 20, 30)));
    TestSupport.press(b, "OK");
    assertEquals(new Color(10, 20, 30), lf.tFrame.textArea.getBackground());

    TestSupport.later(() -> lf.menuBar.menuView_logForeColor_actionPerformed(null));
    Window c = TestSupport.waitForWindow("ログの文字色");
    TestSupport.onEdt(() -> find(c, JColorChooser.class).setColor(Color.red));
    // Cancel must leave the default black text even though red was picked in the chooser.
    TestSupport.press(c, "キャンセル");
    assertEquals(Color.black, lf.tFrame.textArea.getForeground());
  }

  @Test
  public void helpStartsTheBrowserAndVersionIsShown() throws Exception {
    cfg = TestSupport.config(TestSupport.newOutDir("help"), "fj.test");
    File browser = new File(cfg.ArtOutDirectory, "browser");
    File opened = new File(cfg.ArtOutDirectory, "opened");
    // A shell script standing in for the browser writes its first argument to the opened file,
    // showing which path help passed.
    Files.write(browser.toPath(), ("#!/bin/sh\necho \"$1\" > " + opened + "\n").getBytes());
    browser.setExecutable(true);
    cfg.WWWbrowser = browser.getPath();
    cfg.helpDirectory = cfg.ArtOutDirectory;
    open();
    TestSupport.onEdt(() -> lf.menuBar.menuHelp_help_actionPerformed(null));
    // Polls up to about five seconds for the file, then waits a little more, since the file can
    // exist before echo has finished writing.
    for (int i = 0; i < 100 && !opened.exists(); i++) Thread.sleep(50);
    Thread.sleep(100);
    // help.html is opened from helpDirectory, set here to the output folder, whose path ends with
    // a separator.
    assertEquals(cfg.ArtOutDirectory + "help.html\n", TestSupport.read(opened));

    TestSupport.later(() -> lf.menuBar.menuHelp_version_actionPerformed(null));
    // The version window is found by the text it shows and dismissed with OK.
    TestSupport.press(TestSupport.waitForWindow("TON version0.03b"), "OK");
  }
}
