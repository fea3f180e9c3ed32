/*
 * Decodes the ISO-2022-JP base64 encoded words in a mail header: text between them is copied as
 * is, each payload up to the next "?=" (or the end) goes through base64decode.decode, and tabs, CR
 * and LF are then removed from the whole result.
 */
package kanji;

import java.io.IOException;

public class MIMEheaderDecode {
	static String header = new String();

	public MIMEheaderDecode(String str) {
		header = str;
	}

	public static String convert (String header) throws IOException {
		int starti = 0;
		int i = 0;
		int j = 0;
		String retStr = new String();
		String buf = new String();

		while (true) {
			if ((i=header.indexOf("=?ISO-2022-JP?B?",starti)) == -1 &&
				 (i=header.indexOf("=?iso-2022-jp?B?",starti)) == -1 ) {
				buf += header.substring(starti, header.length());
				break;
			}
			buf += header.substring(starti, i);
			j = header.indexOf("?=", i+16);
			if (j == -1) {
				j = header.length();
			}
			buf += base64decode.decode(header.substring(i+16, j));

			starti = j+2;
			if (starti > header.length()) {
				break;
			}
		}
		for (i=0; i< buf.length(); i++) {
			String c = buf.substring(i,i+1);
			if (!(c.equals("\t") || c.equals("\n") || c.equals("\r"))) {
				retStr +=c;
			}
		}
		return new String(retStr);
	}
}
