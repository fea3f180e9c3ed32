/*
 * Each test starts with three articles posted to fj.test and fetched by one agent run: b replies
 * to a, and c has an encoded Japanese subject. It then opens the main window. Double-clicking a
 * group fills artList, and double-clicking an article shows it per articleView and marks it read.
 * Read marks reach List.idx when another group is opened. Keys on the text area step through the
 * list, and フォロー opens a quoting post window.
 */
package ton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Jobs 5, 6, 7 and 9: browsing a group, reading, the text window's keys, following up. */
public class ReadingTest {
  String a, b, c;
  listFrame lf;
  AgentInfomation cfg;

  /** Three new articles in fj.test (b answers a) fetched by the agent, and the main window. */
  @Before
  public void patrolAndOpen() throws Exception {
    cfg = TestSupport.config(TestSupport.newOutDir("read"), "fj.test", "fj.comp.test");
    // Points are set to the server's current last articles before posting, so the agent fetches
    // only a, b and c and nothing in fj.comp.test.
    cfg.LastReadPoint[0] = TestSupport.lastArticle("fj.test");
    cfg.LastReadPoint[1] = TestSupport.lastArticle("fj.comp.test");
    a = TestSupport.post("fj.test", "read first", null, "first body");
    b = TestSupport.post("fj.test", "Re: read first", a, "second body\n> quoted");
    c = TestSupport.post("fj.test", TestSupport.encodedWord("三番目"), null, "三番目の本文");
    new TonCommandMaker(cfg).make();
    assertEquals(0, new AgentNetnews().main(cfg));
    TestSupport.onEdt(() -> lf = new listFrame());
  }

  @After
  public void close() throws Exception {
    TestSupport.closeAll();
  }

  DefaultMutableTreeNode group() {
    return lf.artList;
  }

  String shown() {
    return lf.tFrame.textArea.getText();
  }

  void key(int code) throws Exception {
    // Keys arrive as KEY_RELEASED events on the text area, with no modifiers.
    TestSupport.onEdt(() -> lf.tFrame.textArea.dispatchEvent(new KeyEvent(lf.tFrame.textArea,
        KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
  }

  @Test
  public void groupShowsArticlesWithRepliesUnderTheirArticle() throws Exception {
    TestSupport.doubleClick(lf.ngTree, "fj.test");
    assertEquals("fj.test", group().toString());
    // b is nested under a, so the group has two top-level nodes.
    assertEquals(2, group().getChildCount());
    DefaultMutableTreeNode first = (DefaultMutableTreeNode) group().getChildAt(0);
    // Node text is the article number, the subject, three spaces, then From.
    assertTrue(first.toString(), first.toString().matches("\\d+ read first   Seeder <seeder@news.test>"));
    assertEquals(1, first.getChildCount());
    assertTrue(first.getChildAt(0).toString().contains(" Re: read first   Seeder"));
    assertTrue(group().getChildAt(1).toString().contains(" 三番目   Seeder"));
  }

  @Test
  public void articleShowsPerViewSettingAndReadMarkIsSaved() throws Exception {
    TestSupport.doubleClick(lf.ngTree, "fj.test");
    TestSupport.doubleClick(lf.artTree, "read first");
    assertTrue(lf.tFrame.isVisible());
    assertTrue(shown().contains("Message-ID: <" + a + ">"));
    assertTrue(shown().contains("first body"));
    // Opening an article sets read on its tree node at once.
    assertTrue(((artTreeData) ((DefaultMutableTreeNode) group().getChildAt(0)).getUserObject()).read);

    lf.config.articleView = "最小限のヘッダー";
    TestSupport.doubleClick(lf.artTree, "三番目");
    String nl = System.getProperty("line.separator");
    // "最小限のヘッダー" shows only Newsgroups, Subject and from before the body, joined with the platform
    // line separator.
    assertTrue(shown(), shown().startsWith("Newsgroups: fj.test" + nl + "Subject: 三番目" + nl
        + "from: Seeder <seeder@news.test>" + nl + nl + "三番目の本文"));

    lf.config.articleView = "アーティクルのみ";
    TestSupport.doubleClick(lf.artTree, "Re: read first");
    // "アーティクルのみ" shows the body alone.
    assertTrue(shown(), shown().startsWith("second body" + nl + "> quoted"));

    TestSupport.doubleClick(lf.ngTree, "fj.comp.test");
    List<String> idx = PatrolTest.index(cfg, "fj.test");
    assertEquals(3, idx.size());
    // Opening another group writes fj.test's read marks into its List.idx, and all three are read
    // by then.
    for (String line : idx) assertTrue(line, line.contains("\ttrue\t"));
  }

  @Test
  public void keysMoveThroughTheList() throws Exception {
    TestSupport.doubleClick(lf.ngTree, "fj.test");
    TestSupport.doubleClick(lf.artTree, "read first");
    // Space steps from a to its reply b, N moves on to c, and B goes back to b. H then shows b's
    // header even under アーティクルのみ.
    key(KeyEvent.VK_SPACE);
    assertEquals(b, lf.tFrame.ah.MessageID);
    key(KeyEvent.VK_N);
    assertEquals(c, lf.tFrame.ah.MessageID);
    key(KeyEvent.VK_B);
    assertEquals(b, lf.tFrame.ah.MessageID);
    lf.config.articleView = "アーティクルのみ";
    key(KeyEvent.VK_H);
    assertTrue(shown().contains("References: <" + a + ">"));

    TestSupport.doubleClick(lf.ngTree, "fj.comp.test");
    key(KeyEvent.VK_N);
    // After the list has changed, N stays on the current article and only reports the change in
    // the status bar.
    assertEquals("リストが変わりました", lf.tFrame.statusBar.getText());
    assertEquals(b, lf.tFrame.ah.MessageID);
  }

  @Test
  public void previousStepsIntoAClosedThreadAndMarksThatArticle() throws Exception {
    TestSupport.doubleClick(lf.ngTree, "fj.test");
    TestSupport.doubleClick(lf.artTree, "三番目");
    // B from c lands on b inside a's thread. Only b is marked read while a stays unread, as fields
    // 5 and 7 confirm.
    key(KeyEvent.VK_B);
    assertEquals(b, lf.tFrame.ah.MessageID);
    assertTrue(shown(), shown().contains("second body"));
    TestSupport.doubleClick(lf.ngTree, "fj.comp.test");
    List<String> idx = PatrolTest.index(cfg, "fj.test");
    assertEquals(3, idx.size());
    String[][] id = {{a, "false"}, {b, "true"}, {c, "true"}};
    for (int i = 0; i < 3; i++) {
      String[] f = idx.get(i).split("\t");
      assertEquals(id[i][0], f[5]);
      assertEquals(id[i][1], f[7]);
    }
  }

  @Test
  public void groupWithoutIndexTakesNoOtherGroupsEntries() throws Exception {
    // fj.comp.test has a directory but no index. Opening it must show no entries and must not
    // write fj.test's entries into it.
    File comp = new File(cfg.ArtOutDirectory + "localhost", "fj.comp.test");
    assertTrue(comp.isDirectory());
    TestSupport.doubleClick(lf.ngTree, "fj.test");
    TestSupport.doubleClick(lf.ngTree, "fj.comp.test");
    assertEquals(0, group().getChildCount());
    TestSupport.doubleClick(lf.ngTree, "fj.test");
    assertFalse(new File(comp, "List.idx").exists());
    assertEquals(3, PatrolTest.index(cfg, "fj.test").size());
  }

  @Test
  public void followUpQuotesTheArticleInThePostWindow() throws Exception {
    TestSupport.doubleClick(lf.ngTree, "fj.test");
    TestSupport.onEdt(() -> lf.artTree.expandRow(TestSupport.row(lf.artTree, "read first")));
    TestSupport.onEdt(() -> lf.artTree.setSelectionRow(TestSupport.row(lf.artTree, "Re: read first")));
    TestSupport.onEdt(() -> lf.buttonBar_actionPerformed(
        new java.awt.event.ActionEvent(lf.buttonBar, 0, "フォロー")));
    // The post window is found by its quoted text. The quote starts with b's author and
    // Message-ID, then b's lines with "> " added.
    postTextFrame p = (postTextFrame) TestSupport.waitForWindow("> second body");
    assertEquals("fj.test", p.ngTextfield.getText());
    assertEquals("Re: read first", p.subjectTextfield.getText());
    assertTrue(p.textArea.getText().startsWith("Seeder <seeder@news.test> wrote:\nin artcicle <" + b + ">\n> second body\n> > quoted"));
    // Quoting leaves no temp file. The post keeps b as Reference and a's id, in angle brackets, in
    // from.
    assertFalse(new File(cfg.ArtOutDirectory, "temp").exists());
    assertEquals(b, p.ai.Reference);
    assertEquals("<" + a + ">", p.ai.from);
  }
}
