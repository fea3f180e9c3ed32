/*
 * Writes a ton.cfg with two groups, one of them unsubscribed, plus a saved size and place. It then
 * opens the main window on the event thread and checks its size and group tree. Only subscribed
 * groups appear under "Newsgroup", and the send-box node has three fixed children.
 */
package ton;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

/** Job 2: the main window as ton.cfg describes it. */
public class MainWindowTest {

  @After
  public void close() throws Exception {
    // Closes every window after each test so the next one starts without leftover frames.
    TestSupport.closeAll();
  }

  @Test
  public void showsSubscribedGroupsAndSendBoxAtSavedPlace() throws Exception {
    AgentInfomation c = TestSupport.config(TestSupport.newOutDir("main"), "fj.test", "alt.test");
    c.Agent[1] = false;
    c.mainWindowSize = new Dimension(612, 345);
    c.mainWindowPoint = new Point(20, 30);
    c.ConfigWrite("ton.cfg");
    listFrame[] lf = new listFrame[1];
    TestSupport.onEdt(() -> {
      lf[0] = new listFrame();
      lf[0].setVisible(true);
    });
    assertEquals(new Dimension(612, 345), lf[0].getSize());
    DefaultMutableTreeNode root = lf[0].ngRoot;
    DefaultMutableTreeNode groups = (DefaultMutableTreeNode) root.getChildAt(0);
    assertEquals("Newsgroup", groups.toString());
    assertEquals(1, groups.getChildCount());
    assertEquals("fj.test", groups.getChildAt(0).toString());
    DefaultMutableTreeNode box = (DefaultMutableTreeNode) root.getChildAt(1);
    assertEquals(3, box.getChildCount());
    assertEquals("未投稿", box.getChildAt(0).toString());
    assertEquals("ドラフト", box.getChildAt(1).toString());
    assertEquals("投稿済", box.getChildAt(2).toString());
    // Pins the initial expansion, with fj.test on the third visible row (row 2).
    assertEquals(TestSupport.row(lf[0].ngTree, "fj.test"), 2);
  }
}
