/*
 * Checks that settings survive a write and read of ton.cfg, and how per-group last-read points are
 * found and added. The round trip moves many fields away from their TestSupport.config values,
 * writes the file and compares a fresh AgentInfomation read back from it. The second test touches
 * no file.
 */
package ton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.io.File;

import org.junit.Test;

/** The settings file and the last-read points that every job rests on. */
public class ConfigTest {

  @Test
  public void configWriteAndReadRoundTrip() {
    AgentInfomation c = TestSupport.config(TestSupport.newOutDir("cfg"), "fj.test", "alt.test");
    // Group 1 is unsubscribed while group 0 keeps true, so both Agent states are checked after
    // reading.
    c.Agent[1] = false;
    c.LastReadPoint[0] = 42;
    c.selectNG[1] = "alt";
    c.readNGchoice = "をnglistに追加しない";
    c.Name = "山田 太郎";
    c.Organization = "テスト組織";
    c.expireDays = 9;
    c.readExpire = false;
    c.makeNgDir = true;
    c.expireTiming = "終了時にExpire";
    c.LookAndFeel = "Motif";
    c.textWindow = true;
    c.mainWindowPoint = new java.awt.Point(11, 12);
    c.textFont = new Font("Monospaced", Font.ITALIC, 17);
    c.textBackColor = new Color(1, 2, 3);
    c.textForeColor = Color.white;
    c.artListForeColor = new Color(200, 100, 50);
    File f = new File(c.ArtOutDirectory, "ton.cfg");
    c.ConfigWrite(f.getPath());

    AgentInfomation r = new AgentInfomation();
    r.ConfigRead(f.getPath());
    assertEquals("fj.test", r.AgNewsgroup[0]);
    assertEquals(42, r.LastReadPoint[0]);
    assertTrue(r.Agent[0]);
    assertEquals("alt.test", r.AgNewsgroup[1]);
    assertFalse(r.Agent[1]);
    // Only two groups were configured, so the third group slot reads back as null.
    assertNull(r.AgNewsgroup[2]);
    assertEquals(c.ArtOutDirectory, r.ArtOutDirectory);
    assertEquals("localhost", r.NNTPserver);
    assertEquals("fj", r.selectNG[0]);
    assertEquals("alt", r.selectNG[1]);
    // An unset selectNG slot reads back as an empty string, not as null like AgNewsgroup.
    assertEquals("", r.selectNG[2]);
    assertEquals("をnglistに追加しない", r.readNGchoice);
    assertEquals("山田 太郎", r.Name);
    assertEquals("テスト組織", r.Organization);
    assertEquals(9, r.expireDays);
    assertFalse(r.readExpire);
    assertTrue(r.makeNgDir);
    assertEquals("終了時にExpire", r.expireTiming);
    assertEquals("Motif", r.LookAndFeel);
    assertTrue(r.textWindow);
    assertEquals(new java.awt.Point(11, 12), r.mainWindowPoint);
    assertEquals(c.mainWindowSize, r.mainWindowSize);
    assertEquals(c.textFont, r.textFont);
    assertEquals(c.textBackColor, r.textBackColor);
    assertEquals(Color.white, r.textForeColor);
    assertEquals(c.artListForeColor, r.artListForeColor);
  }

  @Test
  public void lastReadPointsAreKeptPerGroupAndAppended() {
    AgentInfomation c = TestSupport.config("/x/", "fj.test");
    // A configured group starts at 0, and an unknown group reports -1.
    assertEquals(0, c.lrpRead("fj.test"));
    assertEquals(-1, c.lrpRead("fj.other"));
    c.lrpWrite("fj.test", 7);
    // Writing an unknown group appends it at the first free AgNewsgroup slot. A second write to it
    // updates that slot in place, as the value 5 and the null at index 2 show.
    c.lrpWrite("fj.other", 3);
    c.lrpWrite("fj.other", 5);
    assertEquals(7, c.lrpRead("fj.test"));
    assertEquals(5, c.lrpRead("fj.other"));
    assertEquals("fj.other", c.AgNewsgroup[1]);
    assertNull(c.AgNewsgroup[2]);
  }
}
