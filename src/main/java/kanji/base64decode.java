/*
 * Decodes base64 text into bytes and reads those bytes as JIS text. decodeValue maps each
 * character to its 6-bit value, 64 for '=' and 65 for anything else, which decode skips, so line
 * breaks and spaces inside the payload are ignored. decode gathers four kept characters at a time
 * into up to three bytes, stopping at the first padding.
 */
package kanji;

public class base64decode {
	static final byte[] base64code = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
		'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
		'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
		'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
		'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
		'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
		'w', 'x', 'y', 'z', '0', '1', '2', '3',
		'4', '5', '6', '7', '8', '9', '+', '/'};

	public static int decodeValue(byte b) {
		int ch = 65; /* not supported */
		if ('A' <= b && b <='Z') {
			ch = b-'A';
		} else if ('a' <= b && b <= 'z') {
			ch = b-'a'+26;
		} else if ('0' <= b && b <='9') {
			ch = b-'0'+52;
		} else if (b == '+') {
			ch = 62;
		} else if (b == '/') {
			ch = 63;
		} else if (b == '=') {
			ch = 64;
		}
		return ch;
	}

	public static String decode (String inStr) {
		return decode(inStr.getBytes());
	}

	public static String decode (byte[] b) {
		//6bitコードに変換されたデータの復号化を行う
		byte[] dbuf = new byte[b.length];
		byte dat[] = new byte[4];
		byte pre = 0x00;
		byte boo = 0x00;
		byte ser = 0x00;
		int size = 0;
		int i =0, buf = 0, switchb=0;
		String retStr = null;

		while (i< b.length) {
			while (i < b.length && buf < 4) /* デコードするバイトを一旦溜める */ {
				byte temp = b[i++];
				if (decodeValue(temp) != 65) {
					dat[buf++] = temp;
				}
			}
			// A trailing group of fewer than four characters is dropped.
			if (buf == 4) {/* 4bytes Read */
				buf=0;

				// Values a b c d yield a<<2|b>>4, b<<4|c>>2 and c<<6|d, with the byte cast keeping
				// the low 8 bits; "TWFu" gives 19 22 5 46 and so 0x4D 0x61 0x6E.
				dbuf[size++] = (byte) ((decodeValue(dat[0])<<2)|(decodeValue(dat[1])>>4));
				if (dat[2] == '=') { /* padding */
					break;
				}
				dbuf[size++] = (byte) ((decodeValue(dat[1])<<4)|(decodeValue(dat[2])>>2));
				if(dat[3] == '=') { /* padding */
					break;
				}
				dbuf[size++] = (byte) ((decodeValue(dat[2])<<6)|decodeValue(dat[3]));
			}
		}
		byte buffer[] = new byte[size];
		for(i = 0; i < size; i++) {
			buffer[i] = dbuf[i];
		}

		try {
			// Returns null when reading the bytes as JIS throws.
			retStr = new String(buffer, "JIS");
		} catch (Exception excp) { return null;}
		return retStr;
	}

	public static void main(String args[]) {
		try {
			System.out.println(MIMEheaderDecode.convert("Re: =?iso-2022-jp?B?GyRCPn1OWCRIRVo2diFKGyhKUmU6IA0KCQkbJEIkIiROO2Y/YUBjJE8kSiQ8ISkhSkBEJCQlUxsoSiANCgkJGyRCJUshPCVrJGIhKSFLIUsbKEo=?="));
		} catch (Exception excp) {}
	}
}
