/*
 * Runs the whole program in a child JVM so that its exit can end the process, then reads back what
 * it saved. exitBy prepares a one-group config with an extra article and starts Child with "menu"
 * or "close". It then waits for exit code 0 and checks ton.cfg and the group's List.idx. Child
 * opens the group, reads the added article and changes the window bounds and the text font and
 * colours. It then exits through the File menu or a window-closing event.
 */
package ton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Job 18: exit writes the windows, the text font and colours, and the open group's read marks. */
public class ExitTest {

  /** The program in a child JVM: open the group, read its first article, move things, then exit. */
  public static class Child {
    public static void main(String[] args) throws Exception {
      // A one-element array lets the lambda run on the event thread hand the frame back.
      listFrame[] lf = new listFrame[1];
      TestSupport.onEdt(() -> {
        lf[0] = new listFrame();
        lf[0].setVisible(true);
      });
      TestSupport.doubleClick(lf[0].ngTree, "fj.test");
      TestSupport.doubleClick(lf[0].artTree, "kept");
      TestSupport.onEdt(() -> {
        lf[0].setBounds(33, 44, 555, 366);
        lf[0].tFrame.textArea.setFont(new Font("Monospaced", Font.ITALIC, 19));
        lf[0].tFrame.textArea.setBackground(new Color(1, 2, 3));
        lf[0].tFrame.textArea.setForeground(new Color(200, 201, 202));
      });
      if (args[0].equals("menu")) TestSupport.later(() -> lf[0].menuBar.menuFile_exit_actionPerformed(null));
      else TestSupport.later(() -> lf[0].dispatchEvent(new WindowEvent(lf[0], WindowEvent.WINDOW_CLOSING)));
      // Keeps the child alive until the exit ends the JVM. If it never does, the parent's
      // 25-second wait fails first.
      Thread.sleep(30000);
    }
  }

  void exitBy(String how) throws Exception {
    AgentInfomation c = TestSupport.config(TestSupport.newOutDir("exit"), "fj.test");
    c.expireTiming = "終了時にExpire";
    SettingsTest.articles(c);
    File dir = new File(c.ArtOutDirectory + "localhost", "fj.test");
    articleIndex kept = new articleIndex();
    kept.number = "9";
    kept.subject = "kept";
    kept.MessageID = "kept@x";
    // Appended after the lines that SettingsTest.articles writes, so this becomes the third index
    // line checked below. Its article file holds a minimal header and body.
    Files.write(new File(dir, "List.idx").toPath(), List.of(kept.toString()), java.nio.file.StandardOpenOption.APPEND);
    Files.write(new File(dir, "kept@x").toPath(), "Subject: kept\n\nbody\n".getBytes());
    c.ConfigWrite(c.ArtOutDirectory + "ton.cfg");

    // Uses the same Java and classpath, with the output directory as the working directory so the
    // child finds ton.cfg. The output goes to out.log.
    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), Child.class.getName(), how)
        .directory(new File(c.ArtOutDirectory)).redirectErrorStream(true)
        .redirectOutput(new File(c.ArtOutDirectory, "out.log")).start();
    assertTrue(p.waitFor(25, TimeUnit.SECONDS));
    assertEquals(0, p.exitValue());

    AgentInfomation r = new AgentInfomation();
    r.ConfigRead(c.ArtOutDirectory + "ton.cfg");
    assertEquals(new Point(33, 44), r.mainWindowPoint);
    assertEquals(new Dimension(555, 366), r.mainWindowSize);
    assertEquals(new Font("Monospaced", Font.ITALIC, 19), r.textFont);
    assertEquals(new Color(1, 2, 3), r.textBackColor);
    assertEquals(new Color(200, 201, 202), r.textForeColor);
    List<String> idx = Files.readAllLines(new File(dir, "List.idx").toPath());
    assertEquals(3, idx.size());
    // "true" after the Message-ID shows that reading the article was saved on exit. The missing
    // old-read@x file follows from expireTiming being set to expire at exit.
    assertTrue(idx.get(2), idx.get(2).contains("kept@x\tnull\ttrue\t"));
    assertFalse(new File(dir, "old-read@x").exists());
  }

  @Test
  public void exitFromTheMenuWritesEverything() throws Exception {
    exitBy("menu");
  }

  @Test
  public void closeBoxExitsTheSameWay() throws Exception {
    exitBy("close");
  }
}
