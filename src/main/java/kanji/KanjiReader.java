package kanji;

import java.io.BufferedInputStream;
import java.io.IOException;

public class KanjiReader extends Kanji {
	BufferedInputStream in;
	
	public KanjiReader (BufferedInputStream is) throws IOException {
		in = is;
	}
	
	/**
	 * Reads bytes up to '\n' or EOF and decodes them with BytesEncode; returns null when nothing
	 * was read.
	 */
	public String readLine() throws IOException {
		//１バイトずつ読み込み
		int i = 0;
		int j = 0;
		
		try{
			//loop .. EOF,\n,read
			while ((j = in.read()) != -1) {
				//Kanji byte
				// a line longer than the buffer grows it, so no byte is lost
				if (i == Bytes.length) Bytes = java.util.Arrays.copyOf(Bytes, i * 2);
				Bytes[i] = (byte) j;
				// The newline is stored at Bytes[i] but i is not advanced, so it is outside the
				// counted length.
				if (Bytes[i] == '\n') {
					break; // 終了
				}
				i++;
			}
		} catch(Exception excp) {
			if (i == 0) return null;
			return new String(Bytes, 0, i, BytesEncode);
		}
		if (i == 0) {
			//Data is not found
			return null;
		} else {
			//データがnullでない場合
			String str = new String();
			if (j != -1) {
				// After a newline, one more byte before it is dropped, which removes the CR of a
				// CRLF line.
				str = new String(Bytes,0,i-1,BytesEncode);
			} else {
				str = new String(Bytes,0,i,BytesEncode);
			}
			return str;
		}
	}
}
