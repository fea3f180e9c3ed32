/*
 * Walks the first-start setup window through to the main window against the local news server,
 * answering each dialog by the text it shows, then checks ton.cfg and the fetched nglist. setup
 * deletes ton.cfg, fills the server and output fields on the event thread and presses OK through
 * later, because the handler opens its dialogs one after another on the event thread.
 */
package ton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Job 1: the setup window from a first start to the main window. */
public class SetupTest {
  setupFrame s;

  @After
  public void close() throws Exception {
    TestSupport.closeAll();
  }

  void setup(String server, String out) throws Exception {
    // Removing ton.cfg makes each run start without saved settings; the second test also checks
    // that no file is written when a field is empty.
    new File("ton.cfg").delete();
    TestSupport.onEdt(() -> {
      s = new setupFrame();
      s.NNTPserverTextField.setText(server);
      s.artOutDirectoryTextField.setText(out);
    });
    ok();
  }

  /** Presses setup's OK; its handler goes on to the dialogs that follow. */
  void ok() {
    TestSupport.later(() -> s.OKbuttonControl.dispatchEvent(
        new ActionEvent(s.OKbuttonControl, ActionEvent.ACTION_PERFORMED, "OK")));
  }

  @Test
  public void setupCreatesFolderFetchesGroupsAndOpensMainWindow() throws Exception {
    // The news subfolder does not exist yet, so setup must offer to create it.
    String out = TestSupport.newOutDir("setup") + "news/";
    setup("localhost", out);
    TestSupport.press(TestSupport.waitForWindow("というディレクトリはありません。作りますか？"), "はい");
    assertTrue(new File(out).isDirectory());
    TestSupport.press(TestSupport.waitForWindow("Newsgroupのリストを取得するための巡回を行いますか"), "はい");
    TestSupport.press(TestSupport.waitForWindow("nglistが取得できました"), "OK");
    AgentConfigDialog d = TestSupport.waitFor(AgentConfigDialog.class);
    TestSupport.onEdt(() -> {
      // Unsubscribed rows carry a two-space prefix; activating the found row subscribes fj.test.
      d.ngList.setSubfocus(d.ngList.find("  fj.test"));
      d.ngList_actionPerformed(null);
    });
    TestSupport.press(d, "OK");
    TestSupport.press(TestSupport.waitForWindow("セットアップを終了し、TONを起動します"), "OK");
    listFrame lf = TestSupport.waitFor(listFrame.class);
    // The main window's group tree shows fj.test at row 2.
    assertEquals("fj.test", lf.ngTree.getPathForRow(2).getLastPathComponent().toString());

    AgentInfomation r = new AgentInfomation();
    r.ConfigRead("ton.cfg");
    assertEquals("localhost", r.NNTPserver);
    assertEquals(out, r.ArtOutDirectory);
    assertEquals("fj.test", r.AgNewsgroup[0]);
    assertTrue(r.Agent[0]);
    List<String> nglist = Files.readAllLines(new File(out, "nglist").toPath());
    assertTrue(nglist.contains("fj.comp.test"));
    // The failure message is the offending line.
    for (String g : nglist) assertTrue(g, g.startsWith("fj"));
  }

  @Test
  public void emptyFieldAndUnknownServerKeepSetupOpen() throws Exception {
    // An empty server field is refused with a message, and ton.cfg is not written.
    setup("", TestSupport.newOutDir("setup"));
    TestSupport.press(TestSupport.waitForWindow("この二つの項目は絶対に必要な設定です。かならず設定して下さい"), "OK");
    assertFalse(new File("ton.cfg").exists());

    // A host that cannot resolve passes the field check but fails during the fetch, leaving the
    // setup window open for another try.
    TestSupport.onEdt(() -> s.NNTPserverTextField.setText("no-such-host.invalid"));
    ok();
    TestSupport.press(TestSupport.waitForWindow("Newsgroupのリストを取得するための巡回を行いますか"), "はい");
    TestSupport.press(TestSupport.waitForWindow("NNTPサーバにアクセスできません。もう一度設定を見直して下さい"), "OK");
    assertTrue(s.isShowing());
  }
}
