/*
 * Base64-encodes bytes, or a string after converting it to JIS, into characters from base64code. b
 * counts the position within each three-byte group, and tbuf carries the leftover bits of one byte
 * into the next output character.
 */
package kanji;

import java.util.Vector;

public class base64encode {
	static final byte[] base64code = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
		'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
		'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
		'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
		'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
		'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
		'w', 'x', 'y', 'z', '0', '1', '2', '3',
		'4', '5', '6', '7', '8', '9', '+', '/'};


	public static String encode(String jis) {
		try {
			return encode(jis.getBytes("JIS"));
		} catch(Exception excp) {}
		return null;
	}
	public static String encode(byte buf[]) {
		int i = 0, j=0, b=0; //counter
        Vector buffer = new Vector();
		byte tbuf=0x00;
        byte tmp=0x00;

		byte cbuf[] = new byte[4096];
		for(i=0; i< buf.length; i++) {
            if (b == 0) {
                // Each three-byte group splits its 24 bits as 6, 2+4, 4+2 and 6, giving four
                // characters.
                cbuf[j++] = base64code[buf[i]>>2];
                tbuf = (byte)((buf[i]<<4) & 0x30);
                b++;
            } else if (b == 1) {
                tmp = (byte)(buf[i]>>4);
                cbuf[j++] = base64code[tbuf | tmp];
                tbuf = (byte)((buf[i]<<2) & 0x3c);
                b++;
            } else if (b == 2) {
                tmp = (byte)(buf[i] >> 6);
                cbuf[j++] = base64code[tbuf | tmp];
				cbuf[j++] = base64code[buf[i] & 0x3f];
                b = 0;
            }

		}
		// A last group of one byte gives two characters plus "==", of two bytes three characters
		// plus "="; 0x4D alone gives 19 and 16, so "TQ==".
		if (b  == 1) {
			cbuf[j++] = base64code[tbuf];
			cbuf[j++] = '=';
			cbuf[j++] = '=';
		} else if (b == 2) {
			cbuf[j++] = base64code[tbuf];
			cbuf[j++] = '=';
		}


		byte tcb[] = new byte[j];
		for(i=0; i<j; i++) {
				tcb[i] = cbuf[i];
		}
		return new String(tcb);
	}
	public static void main(String s[]) {
        String str = "どんたこす";
		try{
            str=base64encode.encode(str.getBytes("JIS"));
			System.out.println(str);
		} catch (Exception excp) {}
	}
}
