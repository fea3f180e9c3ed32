/*
 * Buffered stream that writes each line in a given charset, by default the file.encoding property,
 * followed by CR LF, and flushes after every line.
 */
package kanji;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class nntpOutputStream extends BufferedOutputStream {
	static final byte[] CRLF = {13,10};
	public nntpOutputStream (OutputStream os) throws IOException {
		super(os);
	}
	public void println(String out) throws IOException{
		println(out,System.getProperty("file.encoding"));
	}
	public void println(String out, String enc) throws IOException{
		byte s[] = out.getBytes(enc);
		write(s, 0, s.length);
		write(CRLF, 0, 2);
		flush();
	}

}
