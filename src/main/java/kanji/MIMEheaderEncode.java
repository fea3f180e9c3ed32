/*
 * Splits a subject into header lines of about 65 characters, copying non-kanji characters as is
 * and wrapping each run of kanji in an =?ISO-2022-JP?B?...?= word whose payload comes from
 * base64encode. isKanji counts a character as kanji when its JIS bytes begin with ESC. Every line
 * after the first gets a four-space prefix.
 */
package kanji;

import java.util.Vector;

public class MIMEheaderEncode {
	public static String[] convert(String subject) {
		int keta=0;
		int i=0;
		int j=0;
		Vector strVector = new Vector();
		boolean kanji=false;
		String buf = new String();

		for (i=0; i<subject.length(); i++) {
			kanji = isKanji(subject, i);
			if (!kanji) {
				//1文字ずつ追加
				buf += getString(subject, i);
			} else if (kanji && buf.length() < 50) {
				String base64 = new String();
				String kanjiBuf = new String();

				for (j=i; j<subject.length(); j++) {
					//Kanji byte
					kanji = isKanji(subject, j);
					//漢字ではない
					if (!kanji) {
						base64 = base64encode.encode(kanjiBuf);
						j--;
						break;
					}
					kanjiBuf += getString(subject, j);
					base64 = base64encode.encode(kanjiBuf);

					// The 18 covers the 16-character prefix and the two-character "?=" suffix;
					// once adding this kanji would push the line past 65, the run ends here.
					if (buf.length() + base64.length() + 18 > 65) {
						//次の文字を入れると１行を超えてしまう
						// the kanji that overflows is left for the next line, unless it is the
						// only one
						if (j > i) {
							kanjiBuf = kanjiBuf.substring(0, kanjiBuf.length() - 1);
							base64 = base64encode.encode(kanjiBuf);
							j--;
						}
						break;
					}
				}
				// j was stepped back onto the last kanji kept, so the outer i++ resumes at the
				// next character.
				i = j;

				buf += "=?ISO-2022-JP?B?"+base64+"?=";
			} else {
				// Reached when a kanji arrives with 50 or more characters already buffered: the
				// line is stored and i-- makes the loop revisit that kanji.
				if (!strVector.isEmpty()) {
					buf = "    "+buf;
				}
				strVector.addElement(buf);
				buf = "";
				//この漢字は次の行で処理する
				i--;
			}
            // A line already over 65 characters is stored at once, with the same continuation
            // prefix.
            if (buf.length() > 65 && i < subject.length()) {
				if (!strVector.isEmpty()) {
					buf = "    "+buf;
				}
				strVector.addElement(buf);
				buf = "";
            }
		}

		//残りを書き込む (行末で書き出した直後なら残りは無い)
		if (buf.length() > 0 && buf.length() <= 65) {
			if (!strVector.isEmpty()) {
				buf = "    "+buf;
			}
			strVector.addElement(buf);
		}
		String retStr[] = new String[strVector.size()];
		for (i=0; i < strVector.size(); i++) {
			retStr[i] = (String)strVector.elementAt(i);
		}

		return retStr;
	}

	/**
	 * Any character that JIS writes with a leading escape sequence counts here.
	 */
	public static boolean isKanji(String str, int pos) {
		String ch = str.substring(pos, pos+1);
		byte buf[] = null;
		try {
			buf = ch.getBytes("JIS");
		} catch (Exception e) {
		}
		if (buf[0] == 0x1b) {
			return true;
		} else {
			return false;
		}
	}

	public static String getString(String str, int pos) {
		return str.substring(pos, pos+1);
	}
	public static void main(String args[]) {
		System.out.println("12345678901234567890123456789012345678901234567890123456789012345678901234567890");
		String str[] = MIMEheaderEncode.convert("aaaどんたこする111するかとろまにあーずんこうする");
		for(int i=0; i<str.length; i++) {
			System.out.println(str[i]);
		}
	}
}
