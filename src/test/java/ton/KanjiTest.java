/*
 * Checks the kanji library. It covers MIME encoded-word headers both ways, folding of long
 * headers, base64 over ISO-2022-JP bytes, and KanjiReader splitting a JIS byte stream into lines.
 */
package ton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;

import kanji.KanjiReader;
import kanji.MIMEheaderDecode;
import kanji.MIMEheaderEncode;
import kanji.base64decode;
import kanji.base64encode;
import org.junit.Test;

/** Job 19: the kanji library that patrol, reading and posting rest on. */
public class KanjiTest {

  @Test
  public void headerWordsEncodeAndDecodeBack() throws Exception {
    String[] lines = MIMEheaderEncode.convert("Subject: Re: 日本語のテスト abc");
    assertEquals(1, lines.length);
    // Only the Japanese words become an encoded word; "Re:" stays plain ASCII.
    assertTrue(lines[0], lines[0].startsWith("Subject: Re: =?ISO-2022-JP?B?"));
    assertEquals("Subject: Re: 日本語のテスト abc", MIMEheaderDecode.convert(lines[0]));
  }

  @Test
  public void longHeaderFoldsAtSixtyFiveAndDecodesWhole() throws Exception {
    String subject = "Subject: これは一行に収まらないほど長い日本語の件名で、折り返されるはずのものです。まだまだ続きます";
    String[] lines = MIMEheaderEncode.convert(subject);
    assertTrue(lines.length > 1);
    StringBuilder joined = new StringBuilder();
    for (int i = 0; i < lines.length; i++) {
      // Each folded line is at most 76 characters, and continuation lines start with four spaces.
      // startSpaceErace strips that indent so the joined text decodes to the original.
      assertTrue(lines[i], lines[i].length() <= 76);
      if (i > 0) assertTrue(lines[i].startsWith("    "));
      joined.append(new AgentNetnews().startSpaceErace(lines[i]));
    }
    assertEquals(subject, MIMEheaderDecode.convert(joined.toString()));
  }

  @Test
  public void base64BothWays() throws Exception {
    // The expected value is the JDK's base64 of the ISO-2022-JP bytes, so base64encode is shown to
    // encode JIS bytes.
    String jis = new String("どんたこす".getBytes("ISO-2022-JP"), "ISO-8859-1");
    String encoded = base64encode.encode("どんたこす");
    assertEquals(java.util.Base64.getEncoder().encodeToString(jis.getBytes("ISO-8859-1")), encoded);
    assertEquals("どんたこす", base64decode.decode(encoded));
    // Padding cases: "=" leaves two bytes and "==" leaves one.
    assertEquals("ab", base64decode.decode("YWI="));
    assertEquals("a", base64decode.decode("YQ=="));
  }

  @Test
  public void readsJisLinesFromTheSocketStream() throws Exception {
    // Lines end in CRLF and the last has no terminator, yet readLine still returns it and then
    // null at end of stream.
    byte[] data = ("200 ok\r\n本文の行\r\nlast").getBytes("ISO-2022-JP");
    KanjiReader kr = new KanjiReader(new BufferedInputStream(new ByteArrayInputStream(data)));
    assertEquals("200 ok", kr.readLine());
    assertEquals("本文の行", kr.readLine());
    assertEquals("last", kr.readLine());
    assertEquals(null, kr.readLine());
  }
}
