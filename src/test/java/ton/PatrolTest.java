/*
 * Runs the patrol against the news server on localhost, both through the main window's dialog and
 * by calling AgentNetnews directly. The first patrol only builds nglist. Later patrols fetch
 * articles into <out>localhost/<group>, append tab-separated lines to List.idx and save the
 * last-read point to ton.cfg. Further tests check the nglist prefix filter and how LastReadPoint,
 * firstNgMaxRead and MaxRead bound the fetch. They also cover a missing group, an unknown host and
 * folded headers.
 */
package ton;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Jobs 3 and 4: the patrol against INN, and the group list filter; the rules they rest on. */
public class PatrolTest {

  @After
  public void close() throws Exception {
    TestSupport.closeAll();
  }

  static List<String> index(AgentInfomation c, String group) throws Exception {
    // The path is <ArtOutDirectory><server>/<group>/List.idx; a missing index counts as no lines.
    File f = new File(c.ArtOutDirectory + c.NNTPserver + File.separator + group, "List.idx");
    return f.exists() ? Files.readAllLines(f.toPath()) : List.of();
  }

  static void patrol(listFrame lf) throws Exception {
    TestSupport.later(lf::netnewsAgentStart);
    TestSupport.press(TestSupport.waitFor(agentStartDialog.class), "巡回開始");
  }

  @Test
  public void patrolListsFirstThenFetchesUnreadArticlesOnce() throws Exception {
    String out = TestSupport.newOutDir("patrol");
    TestSupport.config(out, "fj.test").ConfigWrite("ton.cfg");
    String a = TestSupport.post("fj.test", "patrol first", null, "first body");
    String b = TestSupport.post("fj.test", "Re: patrol first", a, "second body");
    String c = TestSupport.post("fj.test", TestSupport.encodedWord("日本語の件名"), null, "本文です");
    listFrame[] lf = new listFrame[1];
    TestSupport.onEdt(() -> lf[0] = new listFrame());

    patrol(lf[0]);
    List<String> nglist = Files.readAllLines(new File(out, "nglist").toPath());
    assertTrue(nglist.contains("fj.test"));
    // The first patrol fills nglist but fetches nothing, so no server directory exists yet.
    assertFalse(new File(out + "localhost").exists());

    patrol(lf[0]);
    AgentInfomation cfg = lf[0].config;
    File dir = new File(out + "localhost", "fj.test");
    for (String id : new String[] {a, b, c}) assertTrue(id, new File(dir, id).exists());
    List<String> idx = index(cfg, "fj.test");
    // Index fields used here are 1 group, 2 From, 3 decoded subject, 5 Message-ID, 6 reference and
    // 7 read flag.
    String[] last = idx.get(idx.size() - 1).split("\t");
    assertEquals("fj.test", last[1]);
    assertEquals("Seeder <seeder@news.test>", last[2]);
    assertEquals("日本語の件名", last[3]);
    assertEquals(c, last[5]);
    assertEquals("false", last[7]);
    String[] reply = idx.get(idx.size() - 2).split("\t");
    assertEquals(b, reply[5]);
    assertEquals(a, reply[6]);
    assertTrue(TestSupport.read(dir.toPath().resolve(c).toFile()).contains("本文です"));
    AgentInfomation saved = new AgentInfomation();
    saved.ConfigRead("ton.cfg");
    // The saved point equals the server's last article number, so the next patrol starts after it.
    assertEquals(TestSupport.lastArticle("fj.test"), saved.lrpRead("fj.test"));

    String d = TestSupport.post("fj.test", "patrol later", null, "later body");
    patrol(lf[0]);
    List<String> after = index(cfg, "fj.test");
    // The third patrol adds only d; a, b and c are not fetched again.
    assertEquals(idx.size() + 1, after.size());
    assertEquals(d, after.get(after.size() - 1).split("\t")[5]);
  }

  /** Runs the agent as the patrol dialog does, on a fresh ton.mac. */
  static int agent(AgentInfomation c, boolean ng) {
    // The command script is remade before each run. ng is true where the test expects nglist to be
    // rebuilt, and the agent's result (0 on success here) is returned.
    new TonCommandMaker(c).make(true, ng, false);
    return new AgentNetnews().main(c);
  }

  @Test
  public void groupListKeepsOnlyOrAllButTheChosenPrefixes() throws Exception {
    AgentInfomation c = TestSupport.config(TestSupport.newOutDir("filter"));
    // With the default choice only groups starting with the configured prefix "fj" are kept.
    // "をnglistに追加しない" keeps only the groups that do not start with it.
    assertEquals(0, agent(c, true));
    List<String> only = Files.readAllLines(new File(c.ArtOutDirectory, "nglist").toPath());
    assertTrue(only.containsAll(List.of("fj.test", "fj.comp.test")));
    for (String g : only) assertTrue(g, g.startsWith("fj"));

    c.readNGchoice = "をnglistに追加しない";
    assertEquals(0, agent(c, true));
    List<String> others = Files.readAllLines(new File(c.ArtOutDirectory, "nglist").toPath());
    assertTrue(others.contains("alt.test"));
    for (String g : others) assertFalse(g, g.startsWith("fj"));
  }

  @Test
  public void unreadRangeFollowsLastReadPointAndLimits() throws Exception {
    for (int i = 0; i < 4; i++) TestSupport.post("fj.comp.test", "range " + i, null, "body " + i);
    int last = TestSupport.lastArticle("fj.comp.test");

    AgentInfomation first = TestSupport.config(TestSupport.newOutDir("range"), "fj.comp.test");
    // A new group read with firstNgMaxRead "1" yields two index lines, and the point still moves
    // to the server's last article.
    first.firstNgMaxRead = "1";
    agent(first, false);
    assertEquals(2, index(first, "fj.comp.test").size());
    assertEquals(last, first.lrpRead("fj.comp.test"));

    AgentInfomation capped = TestSupport.config(TestSupport.newOutDir("range"), "fj.comp.test");
    // From last-3 there are three unread articles. MaxRead "1" stops at two lines, no limit gives
    // all three, and "すべて" with MaxRead "1" still gives three.
    capped.LastReadPoint[0] = last - 3;
    capped.MaxRead = "1";
    agent(capped, false);
    assertEquals(2, index(capped, "fj.comp.test").size());

    AgentInfomation resumed = TestSupport.config(TestSupport.newOutDir("range"), "fj.comp.test");
    resumed.LastReadPoint[0] = last - 3;
    agent(resumed, false);
    assertEquals(3, index(resumed, "fj.comp.test").size());

    AgentInfomation all = TestSupport.config(TestSupport.newOutDir("range"), "fj.comp.test");
    all.LastReadPoint[0] = last - 3;
    all.firstNgMaxRead = "すべて";
    all.MaxRead = "1";
    agent(all, false);
    assertEquals(3, index(all, "fj.comp.test").size());

    // A rerun with nothing new leaves the index at three lines.
    agent(all, false);
    assertEquals(3, index(all, "fj.comp.test").size());
  }

  @Test
  public void failedGroupLastInTheScriptEndsThePatrol() throws Exception {
    AgentInfomation c = TestSupport.config(TestSupport.newOutDir("nogroup"), "fj.test", "fj.no-such-group");
    // Only fj.test's last article is unread, giving one line. The nonexistent group at the end of
    // the script still lets the run return 0 and save fj.test's point.
    c.LastReadPoint[0] = TestSupport.lastArticle("fj.test") - 1;
    assertEquals(0, agent(c, false));
    assertEquals(1, index(c, "fj.test").size());
    assertEquals(TestSupport.lastArticle("fj.test"), c.lrpRead("fj.test"));
  }

  @Test
  public void unknownServerEndsAsTcpErrorWritingNothing() {
    AgentInfomation c = TestSupport.config(TestSupport.newOutDir("unknown"), "fj.test");
    c.NNTPserver = "no-such-host.invalid";
    // A host under the reserved .invalid domain cannot resolve, so the agent returns its TCP error
    // and the output directory stays empty.
    assertEquals(AgentNetnews.AGENT_ERROR_TCP, agent(c, true));
    assertArrayEquals(new String[0], new File(c.ArtOutDirectory).list());
  }

  @Test
  public void foldedHeadersAreJoined() {
    // A line starting with a space or tab continues the previous header, and its leading
    // whitespace is dropped when joined. The null ends the array and stays at the end of the
    // result.
    String[] h = new AgentNetnews().headerLineover(new String[] {"Subject: a", " \tb", "From: x", "\tc", null});
    assertEquals("Subject: ab", h[0]);
    assertEquals("From: xc", h[1]);
    assertEquals(null, h[2]);
  }
}
