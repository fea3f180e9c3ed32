/*
 * Opens the main window on a prepared config for each test and writes articles through the post
 * window. It then checks tonSendBox, tonDraftBox and tonPostedBox, where each article N has an
 * index N.idx. 投稿 queues an article in the send box, ドラフト saves a draft and 廃棄 discards. A patrol
 * with the post box ticked sends the send box to the server and moves it to the posted box. Other
 * tests reopen drafts from the tree, keep the window after a failed save, and send nothing without
 * a mail address.
 */
package ton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import kanji.MIMEheaderDecode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Jobs 8, 10 and 11: writing an article, the send and draft boxes, posting through the patrol. */
public class PostingTest {
  AgentInfomation cfg;
  listFrame lf;

  @Before
  public void open() throws Exception {
    cfg = TestSupport.config(TestSupport.newOutDir("post"), "fj.test");
    cfg.Name = "山田 太郎";
    cfg.Organization = "Test Org";
    // The point is set to the server's last article so that patrols here fetch nothing older. The
    // empty nglist means a patrol does not stop after building the list, as the first patrol in
    // PatrolTest does.
    cfg.LastReadPoint[0] = TestSupport.lastArticle("fj.test");
    new File(cfg.ArtOutDirectory, "nglist").createNewFile();
    cfg.ConfigWrite("ton.cfg");
    TestSupport.onEdt(() -> lf = new listFrame());
  }

  @After
  public void close() throws Exception {
    TestSupport.closeAll();
  }

  /** Opens the post window from the main window's 投稿 button and fills it in. */
  postTextFrame write(String group, String subject, String body) throws Exception {
    // The event's command string names the button that the handler acts on.
    TestSupport.onEdt(() -> lf.buttonBar_actionPerformed(new ActionEvent(lf.buttonBar, 0, "投稿")));
    postTextFrame p = TestSupport.waitFor(postTextFrame.class);
    TestSupport.onEdt(() -> {
      p.ngTextfield.setText(group);
      p.subjectTextfield.setText(subject);
      p.textArea.setText(body);
    });
    return p;
  }

  File box(String name, String file) {
    // Box directories sit directly under ArtOutDirectory, whose path ends with a separator.
    return new File(cfg.ArtOutDirectory + name, file);
  }

  void patrolPosting() throws Exception {
    TestSupport.later(lf::netnewsAgentStart);
    agentStartDialog d = TestSupport.waitFor(agentStartDialog.class);
    // Ticking the post checkbox makes this patrol send the send box.
    TestSupport.onEdt(() -> ((Checkbox) d.postCBox).setState(true));
    TestSupport.press(d, "巡回開始");
  }

  @Test
  public void postDraftAndDiscardSaveToTheirBoxes() throws Exception {
    TestSupport.press(write("fj.test", "to send", "send body"), "投稿");
    assertEquals("send body", TestSupport.read(box("tonSendBox", "1")));
    // Field 1 holds the newsgroups and field 3 the subject. Fields 2 and 6 stay empty for a new
    // article with no reference.
    String[] idx = TestSupport.read(box("tonSendBox", "1.idx")).split("\t");
    assertEquals("fj.test", idx[1]);
    assertEquals("", idx[2]);
    assertEquals("to send", idx[3]);
    assertEquals("", idx[6]);

    TestSupport.press(write("fj.test", "a draft", "draft body"), "ドラフト");
    assertEquals("draft body", TestSupport.read(box("tonDraftBox", "1")));
    assertTrue(box("tonDraftBox", "1.idx").exists());

    TestSupport.press(write("fj.test", "thrown away", "x"), "廃棄");
    // Discarding writes nothing, so number 2 exists in neither box.
    assertFalse(box("tonSendBox", "2").exists());
    assertFalse(box("tonDraftBox", "2").exists());
  }

  @Test
  public void boxesListEntriesThatReopenInThePostWindow() throws Exception {
    // The send-box node is expanded so its children have rows to double-click.
    TestSupport.onEdt(() -> lf.ngTree.expandRow(TestSupport.row(lf.ngTree, "送信箱")));
    TestSupport.doubleClick(lf.ngTree, "ドラフト");
    assertTrue(lf.artTree.isVisible());
    // Double-clicking a box lists its entries in the article tree under the box's name; an empty
    // box lists none.
    assertEquals("ドラフト", lf.artList.toString());
    assertEquals(0, lf.artList.getChildCount());

    TestSupport.press(write("fj.test", "waiting", "waiting body"), "投稿");
    TestSupport.press(write("fj.comp.test", "drafted", "drafted body"), "ドラフト");
    TestSupport.onEdt(() -> lf.ngTree.expandRow(TestSupport.row(lf.ngTree, "送信箱")));

    TestSupport.doubleClick(lf.ngTree, "未投稿");
    // Box entries read "group , subject".
    assertEquals("fj.test , waiting", lf.artList.getChildAt(0).toString());
    TestSupport.doubleClick(lf.ngTree, "ドラフト");
    DefaultMutableTreeNode drafts = lf.artList;
    assertEquals(1, drafts.getChildCount());
    assertEquals("fj.comp.test , drafted", drafts.getChildAt(0).toString());

    TestSupport.doubleClick(lf.artTree, "drafted");
    postTextFrame p = TestSupport.waitFor(postTextFrame.class);
    assertEquals("fj.comp.test", p.ngTextfield.getText());
    assertEquals("drafted", p.subjectTextfield.getText());
    assertEquals("drafted body", p.textArea.getText());
    // Reopening a draft removes its file and index from the draft box, so the text now lives only
    // in the window.
    assertFalse(box("tonDraftBox", "1").exists());
    assertFalse(box("tonDraftBox", "1.idx").exists());
  }

  @Test
  public void failedSaveKeepsTheWindowAndItsText() throws Exception {
    TestSupport.press(write("fj.test", "kept", "kept body"), "ドラフト");
    // A plain file named tonSendBox stands where the send-box directory goes, so the post below
    // fails.
    assertTrue(new File(cfg.ArtOutDirectory, "tonSendBox").createNewFile());
    TestSupport.onEdt(() -> lf.ngTree.expandRow(TestSupport.row(lf.ngTree, "送信箱")));
    TestSupport.doubleClick(lf.ngTree, "ドラフト");
    TestSupport.doubleClick(lf.artTree, "kept");
    postTextFrame p = TestSupport.waitFor(postTextFrame.class);
    java.awt.Button post = TestSupport.button(p, "投稿");
    TestSupport.onEdt(() -> post.dispatchEvent(new ActionEvent(post, ActionEvent.ACTION_PERFORMED, "投稿")));
    // The window stays open and the status bar names the failed box. Saving as a draft again
    // reuses number 1 because reopening removed the old one.
    assertTrue(p.isShowing());
    assertTrue(p.statusBar.getText(), p.statusBar.getText().contains("tonSendBox"));
    TestSupport.press(p, "ドラフト");
    assertEquals("kept body", TestSupport.read(box("tonDraftBox", "1")));
  }

  @Test
  public void patrolPostsSendBoxWithHeadersAndMovesItToPosted() throws Exception {
    String w = TestSupport.post("fj.test", "thread start", null, "start");
    String x = TestSupport.post("fj.test", "Re: thread start", w, "answer");
    // Fetches w and x into the group so the follow-up can be made from the article tree.
    new TonCommandMaker(cfg).make();
    assertEquals(0, new AgentNetnews().main(cfg));
    String token = "p" + System.nanoTime();
    // The unique ASCII token lets the article be found on the server, and the long Japanese
    // remainder forces the header to fold.
    String subject = token + " これは一行には入りきらないくらいに長い日本語の件名を持つ記事の投稿です";
    TestSupport.press(write("fj.test", subject, "日本語の本文\nsecond line"), "投稿");

    TestSupport.doubleClick(lf.ngTree, "fj.test");
    TestSupport.onEdt(() -> lf.artTree.expandRow(TestSupport.row(lf.artTree, "thread start")));
    TestSupport.onEdt(() -> lf.artTree.setSelectionRow(TestSupport.row(lf.artTree, "Re: thread start")));
    TestSupport.onEdt(() -> lf.buttonBar_actionPerformed(new ActionEvent(lf.buttonBar, 0, "フォロー")));
    postTextFrame f = TestSupport.waitFor(postTextFrame.class);
    TestSupport.onEdt(() -> f.subjectTextfield.setText("Re: " + token));
    TestSupport.press(f, "投稿");

    patrolPosting();
    List<String> ids = TestSupport.find("fj.test", token);
    assertEquals(2, ids.size());
    String first = TestSupport.article(ids.get(0));
    String follow = TestSupport.article(ids.get(1));
    // The header ends at the first blank line, and folded lines are joined before searching.
    String head = first.substring(0, first.indexOf("\n\n")).replaceAll("\n[ \t]+", "");
    assertTrue(head, head.contains("\nNewsgroups: fj.test\n"));
    assertTrue(head, head.contains("\nOrganization: Test Org\n"));
    assertTrue(head, head.contains("\nMIME-Version: 1.0\n"));
    assertTrue(head, head.contains("\nContent-Type: Text/Plain; charset=ISO-2022-JP\n"));
    // A fresh article carries no References header.
    assertFalse(head, head.contains("References:"));
    assertTrue(first, first.contains("\nSubject: " + token + " =?ISO-2022-JP?B?"));
    for (String line : head.split("\n")) {
      if (line.startsWith("Subject: ")) assertEquals(subject, MIMEheaderDecode.convert(line.substring(9)));
      if (line.startsWith("From: ")) assertEquals("\"山田 太郎\" <tester@news.test>", MIMEheaderDecode.convert(line.substring(6)));
    }
    assertTrue(first, first.endsWith("\n\n日本語の本文\nsecond line\n"));
    // The follow-up to x lists w then x in References, folded with a tab, and quotes x's body with
    // "> ".
    assertTrue(follow, follow.contains("\nReferences: <" + w + ">\n\t<" + x + ">\n"));
    assertTrue(follow, follow.contains("\n> answer\n"));

    // After sending, the send box no longer holds 1 or 2.idx and the posted box does.
    assertFalse(box("tonSendBox", "1").exists());
    assertFalse(box("tonSendBox", "2.idx").exists());
    assertTrue(box("tonPostedBox", "1").exists());
    assertTrue(box("tonPostedBox", "2.idx").exists());
  }

  @Test(timeout = 180000)
  public void nothingIsPostedWithoutMailAddress() throws Exception {
    // With an empty Mailaddress neither article is posted, and all four files stay in the send
    // box; the timeout bounds the patrol.
    lf.config.Mailaddress = "";
    String token = "n" + System.nanoTime();
    TestSupport.press(write("fj.test", token, "not sent"), "投稿");
    TestSupport.press(write("fj.test", "Re: " + token, "not sent either"), "投稿");
    patrolPosting();
    assertEquals(0, TestSupport.find("fj.test", token).size());
    for (String f : new String[] {"1", "1.idx", "2", "2.idx"}) assertTrue(f, box("tonSendBox", f).exists());
  }
}
