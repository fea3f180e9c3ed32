/*
 * Holds text as bytes in a named charset and converts JIS bytes to Shift_JIS. KanjiReader reuses
 * Bytes and BytesEncode as its line buffer and charset; JIStoSJIS reads Bytes, drops escape
 * sequences and remaps two-byte pairs into a new array, leaving Bytes unchanged.
 */
package kanji;

import java.io.IOException;

public class Kanji {
	public byte Bytes[];
	public String BytesEncode;
	public String encoding;

	final static byte ESC = 0x1b; //エスケープコード

	Kanji(String kanjiString, String charSet) throws IOException{
		Bytes = new byte[16864]; /* バイトコードのバッファ */
		BytesEncode = new String("JIS"); /* バイトコードのエンコーディング */
		encoding = new String(); /* 内部エンコーディング */

		if (kanjiString != "") {
			Bytes = kanjiString.getBytes(charSet);
			System.out.println(Bytes.length+":"+ Bytes.length);
		}
		BytesEncode = charSet;
	}

	/* 指定してない場合はJISコードでエンコードされる */
	Kanji(String kanjiString) throws IOException {
		this(kanjiString, "JIS");
	}

	Kanji() throws IOException{
		this("", "JIS");
	}

	/**
	*	 ネットワークコード(JIS)の不正文字チェック（未実装）
	*/
	public void IllegalCheck() {
	}

	/**
	*	 JISからEUCJISへの変換（未実装）
	*/
	public void JIStoEUCJIS() {
	}

	/**
	*	 JISのコードをSJISに変換する
	*/
	public byte[] JIStoSJIS(){
		int i,j;
		int bytes1,bytes2;
		int row,cell;
		boolean infowobyte = false;

		/* エンコードしたデータを一旦格納するバッファ */
		byte encode[] = new byte[Bytes.length];
		for (i = 0, j = 0; Bytes.length > i; i++) {
			// An escape consumes ESC plus one byte, or two when that byte is '$' or '(' as in ESC
			// $ B and ESC ( B; 'K' or '$' selects two-byte mode, anything else single bytes.
			if ((bytes1 = Bytes[i]) == ESC) {
				int temp = Bytes[++i];
				if (temp == '$' || temp == '(') {
					i++; /* エスケープシーケンスの終端文字を読み飛ばす */
				}
				if (temp == 'K' || temp == '$') {
					infowobyte=true; //2バイト文字モード
				} else {
					infowobyte=false;
				}
			} else if (infowobyte) {
				bytes2 = Bytes[++i];
				// Example: 0x21 0x21 has an odd first byte and a second byte at most 0x5f, so
				// offsets 0x70 and 0x1f give 0x81 0x40; an even 0x30 takes cell 0x7e, so 0x30 0x21
				// gives 0x88 0x9f.
				row = (bytes1 < 0x5f) ? (0x70):(0xb0);
				cell = (bytes1 % 2 == 0) ? (0x7e) : ((bytes2>0x5f)?0x20:0x1f);
				bytes1 = ((bytes1+1)>>1)+row;
				bytes2 = bytes2+cell;

				encode[j]   = (byte)bytes1;
				encode[j+1] = (byte)bytes2;
				j += 2;
			} else {
				encode[j] = (byte)bytes1;
				j++;
			}
		}
		/* バイトコードを保持しておく */
		byte data[] = new byte[j];
		for (i=0; i<j; i++) {
			data[i] = encode[i];
		}
		return data;
	}

	/**
	 * EUCJISからJISへの変換（未実装）
	 */
	public void EUCJIStoJIS() {
	}

	/**
	 * EUCJISからSJISへの変換（未実装）
	 */
	public void EUCJIStoSJIS(){
	}

	/**
	 * SJISからJISへの変換（未実装）
	 */
	public void SJIStoJIS() {
	}

	/**
	 * SJISからEUCJISへの変換（未実装）
	 */
	public void SJIStoEUCJIS(){
	}

	public static void main(String args[]) {
		try {
			Kanji d = new Kanji("asdおしゃまんべっ");
			System.out.println(new String(d.JIStoSJIS(), "SJIS"));
		} catch(Exception e) {
		}
	}
}
