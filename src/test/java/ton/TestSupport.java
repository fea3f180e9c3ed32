package ton;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * What the tests share: a fresh output folder and settings for the local INN server, articles
 * seeded and read back over NNTP, and a user's answers to the program's windows and dialogs.
 */
class TestSupport {
  static final String SERVER = "localhost";
  static final String JIS = "ISO-2022-JP";

  /** A new, empty output folder in the working folder, as ArtOutDirectory (trailing "/"). */
  static String newOutDir(String name) {
    // The nanoTime suffix gives each call a new folder, relative to the working folder.
    File dir = new File(name + "-" + System.nanoTime()).getAbsoluteFile();
    dir.mkdirs();
    // The trailing separator lets callers append names directly, as in ArtOutDirectory +
    // "localhost".
    return dir.getPath() + File.separator;
  }

  /** Settings for the local server with the given groups subscribed, as setup leaves them. */
  static AgentInfomation config(String out, String... groups) {
    AgentInfomation c = new AgentInfomation();
    c.NNTPserver = SERVER;
    c.ArtOutDirectory = out;
    c.firstNgMaxRead = "100";
    c.MaxRead = "200";
    c.selectNG[0] = "fj";
    c.readNGchoice = "だけnglistに追加";
    c.articleView = "すべて";
    c.Mailaddress = "tester@news.test";
    c.Name = "Tester";
    c.mainWindowSize = new java.awt.Dimension(500, 300);
    c.textFrameSize = new java.awt.Dimension(640, 400);
    // Groups fill the slots from 0 in the order given, each one patrolled.
    for (int i = 0; i < groups.length; i++) {
      c.AgNewsgroup[i] = groups[i];
      c.Agent[i] = true;
    }
    return c;
  }

  /** A MIME encoded word for a Japanese header value. */
  static String encodedWord(String text) {
    // B encoding of the ISO-2022-JP bytes. The Subject stays in this form on the server.
    return "=?ISO-2022-JP?B?" + Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.Charset.forName(JIS))) + "?=";
  }

  /** Posts an article over NNTP with its own Message-ID and an ISO-2022-JP body; returns the id. */
  static String post(String group, String subjectHeader, String references, String body) throws Exception {
    // The nanoTime in the id keeps ids unique across posts.
    String id = "t" + System.nanoTime() + "@test.localdomain";
    StringBuilder a = new StringBuilder();
    a.append("From: Seeder <seeder@news.test>\r\n");
    a.append("Newsgroups: ").append(group).append("\r\n");
    a.append("Subject: ").append(subjectHeader).append("\r\n");
    a.append("Message-ID: <").append(id).append(">\r\n");
    if (references != null) a.append("References: <").append(references).append(">\r\n");
    a.append("Mime-Version: 1.0\r\nContent-Type: Text/Plain; charset=ISO-2022-JP\r\n\r\n");
    // Lines get CRLF endings and are not dot-stuffed, so no body line may be a lone ".".
    for (String line : body.split("\n")) a.append(line).append("\r\n");
    a.append(".\r\n");
    try (Nntp n = new Nntp()) {
      // 340 asks for the article. 240 below confirms it was posted.
      n.command("POST", "340");
      n.out.write(a.toString().getBytes(java.nio.charset.Charset.forName(JIS)));
      n.out.flush();
      n.expect("240");
    }
    return id;
  }

  /** The last article number the server has in a group. */
  static int lastArticle(String group) throws Exception {
    try (Nntp n = new Nntp()) {
      // The GROUP reply is "211 count first last name", so index 3 is the last number.
      return Integer.parseInt(n.command("GROUP " + group, "211").split(" ")[3]);
    }
  }

  /** The whole article as the server keeps it, ISO-2022-JP decoded, lines joined with "\n". */
  static String article(String messageID) throws Exception {
    try (Nntp n = new Nntp()) {
      n.command("ARTICLE <" + messageID + ">", "220");
      StringBuilder s = new StringBuilder();
      // Reads up to the lone "." that ends the reply.
      for (String line; !(line = n.line()).equals(".");) s.append(line).append("\n");
      return s.toString();
    }
  }

  /** The Message-IDs of the articles in a group whose Subject header holds the given text. */
  static List<String> find(String group, String subjectPart) throws Exception {
    List<String> ids = new ArrayList<>();
    try (Nntp n = new Nntp()) {
      String[] g = n.command("GROUP " + group, "211").split(" ");
      // XOVER covers the group's whole first-to-last range.
      n.command("XOVER " + g[2] + "-" + g[3], "224");
      for (String line; !(line = n.line()).equals(".");) {
        String[] f = line.split("\t");
        // Overview fields are tab-separated: field 1 is the raw Subject and field 4 the
        // <Message-ID>, with its brackets stripped here. Encoded words are matched undecoded.
        if (f[1].contains(subjectPart)) ids.add(f[4].substring(1, f[4].length() - 1));
      }
    }
    return ids;
  }

  static class Nntp implements AutoCloseable {
    /**
     * Port 119 is the standard NNTP port.
     */
    Socket sock = new Socket(SERVER, 119);
    OutputStream out = sock.getOutputStream();
    BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream(), JIS));

    /**
     * Only a 200 greeting is accepted; any other greeting throws.
     */
    Nntp() throws Exception { expect("200"); }
    String line() throws Exception { return in.readLine(); }
    String expect(String code) throws Exception {
      String r = line();
      if (!r.startsWith(code)) throw new IllegalStateException("NNTP: " + r);
      return r;
    }
    String command(String c, String code) throws Exception {
      // Commands are sent as US-ASCII, so group names and ids must be ASCII.
      out.write((c + "\r\n").getBytes(StandardCharsets.US_ASCII));
      out.flush();
      return expect(code);
    }
    public void close() throws Exception { sock.close(); }
  }

  // ---- answering windows as a user would ----

  /** Runs a handler on the event thread without waiting for it (it may open a modal dialog). */
  static void later(Runnable r) {
    EventQueue.invokeLater(r);
  }

  /** Runs code on the event thread and waits for it; fails when the event thread stays busy. */
  static void onEdt(Runnable r) throws Exception {
    // An exception from r comes back from get wrapped in ExecutionException. Called on the event
    // thread, the task cannot run until the caller returns, so get times out after 60 s.
    FutureTask<Void> task = new FutureTask<>(r, null);
    EventQueue.invokeLater(task);
    task.get(60, TimeUnit.SECONDS);
  }

  /** Waits for a showing window whose title or text holds the given text. */
  static Window waitForWindow(String text) throws Exception {
    // Polls every 50 ms for up to 60 s. The first matching window in getWindows order wins.
    for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(50)) {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && (title(w).contains(text) || text(w).contains(text))) return w;
      }
    }
    throw new AssertionError("no window shows " + text);
  }

  /** The newest showing window of a kind. */
  static <T extends Window> T waitFor(Class<T> type) throws Exception {
    for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(50)) {
      Window[] all = Window.getWindows();
      // Scans from the end of Window.getWindows().
      for (int i = all.length - 1; i >= 0; i--) {
        if (type.isInstance(all[i]) && all[i].isShowing()) return type.cast(all[i]);
      }
    }
    throw new AssertionError("no " + type.getName());
  }

  /** Presses a window's button as a click does, and waits until the window is gone. */
  static void press(Window w, String label) throws Exception {
    Button b = button(w, label);
    if (b == null) throw new AssertionError("no button " + label);
    // The event carries the button's own action command, in case handlers compare it.
    later(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
    // Waits up to 60 s for the window to hide. If it is still showing, this goes on without
    // failing.
    for (long end = System.currentTimeMillis() + 60000; w.isShowing() && System.currentTimeMillis() < end;) Thread.sleep(50);
    onEdt(() -> { }); // the handler that opened the window runs on after it closes; let it end
  }

  static Button button(Container c, String label) {
    for (Component k : c.getComponents()) {
      // Only showing buttons count, so a hidden button with the same label is skipped.
      if (k instanceof Button && label.equals(((Button) k).getLabel()) && k.isShowing()) return (Button) k;
      if (k instanceof Container) {
        Button b = button((Container) k, label);
        if (b != null) return b;
      }
    }
    return null;
  }

  static String title(Window w) {
    // Other windows give "", so waitForWindow matches them by text alone.
    return w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle()
        : w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle() : "";
  }

  /** The text of every label and text component in a window. */
  static String text(Container c) {
    StringBuilder s = new StringBuilder();
    for (Component k : c.getComponents()) {
      if (k instanceof Label) s.append(((Label) k).getText()).append('\n');
      if (k instanceof TextComponent) s.append(((TextComponent) k).getText()).append('\n');
      if (k instanceof Container) s.append(text((Container) k));
    }
    return s.toString();
  }

  /** The row of the visible tree node whose text holds the given text, or -1. */
  static int row(javax.swing.JTree tree, String text) {
    for (int i = 0; i < tree.getRowCount(); i++) {
      if (tree.getPathForRow(i).getLastPathComponent().toString().contains(text)) return i;
    }
    return -1;
  }

  /** Selects a row as the first click does, then sends the tree the double click. */
  static void doubleClick(javax.swing.JTree tree, String text) throws Exception {
    onEdt(() -> {
      int row = row(tree, text);
      if (row < 0) throw new AssertionError("no row " + text);
      tree.setSelectionRow(row);
      java.awt.Rectangle r = tree.getRowBounds(row);
      // A MOUSE_CLICKED event with click count 2 stands for the second click. The row is already
      // selected, as the first click would leave it.
      tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_CLICKED,
          System.currentTimeMillis(), 0, r.x + 5, r.y + r.height / 2, 2, false));
    });
  }

  /** Closes every window, so the next test starts with none; a main window is only hidden, since
   * closing it ends the program. */
  static void closeAll() throws Exception {
    onEdt(() -> {
      for (Window w : Window.getWindows()) {
        if (w instanceof listFrame) w.setVisible(false);
        else w.dispose();
      }
    });
  }

  static String read(File f) throws Exception {
    return new String(java.nio.file.Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
  }
}
