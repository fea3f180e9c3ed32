/*
 * Holds a newsreader's settings and per-newsgroup read positions, and saves them to and loads them
 * from a tab-separated text file divided into bracketed sections. Three parallel arrays record
 * each newsgroup's name, last read position and boolean flag under one shared index. Filled slots
 * run contiguously from index 0, and the first null name marks the end. lrpWrite and lrpRead
 * update and query those arrays, ConfigWrite prints the fields under their section headers, and
 * ConfigRead parses the same layout back, splitting each line through an ArgString.
 */
package ton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;

public class AgentInfomation implements Serializable{
	/**
	 * These three fields are neither written by ConfigWrite nor read by ConfigRead.
	 */
	public String NowNewsgroup;
	public int FirstArticle;
	public int LastArticle;
	/**
	 * Capacity is fixed at 65535 slots, and AgNewsgroup, LastReadPoint and Agent use the same
	 * index for a given newsgroup.
	 */
	public String[] AgNewsgroup = new String[65535];
	public int[] LastReadPoint = new int[65535];
	public boolean[] Agent = new boolean[65535];
	public String ArtOutDirectory = "/";
	public String WWWbrowser = new String();
	public String helpDirectory = "D:\\JBuilder\\myprojects\\ton\\";
	public String expireDirectory = new String();

	public String NNTPserver = new String();
	public String firstNgMaxRead = new String();
	public String MaxRead = new String();
	public String[] selectNG = {"", "", "", "", ""};
	public String readNGchoice = new String();
	public String Name = new String();
	public String Mailaddress = new String();
	public String Organization = new String();
	public int expireDays = 3;
	public boolean readExpire = true;
	public boolean makeNgDir = false;
	public String expireTiming = new String("\u660e\u793a\u7684\u306bExpire");
	public String articleView = new String();
	public String LookAndFeel = new String("Metal");
	public Point mainWindowPoint = new Point();
	public Dimension mainWindowSize = new Dimension();
	public Point textFramePoint = new Point();
	public Dimension textFrameSize = new Dimension();
	public boolean textWindow = false;
	/**
	 * textWindowPoint, textWindowSize and textproportion are not part of the config file, but
	 * textWindow is.
	 */
	public Point textWindowPoint = new Point();
	public Dimension textWindowSize = new Dimension();
	public float textproportion;
	public Font textFont = new Font("Dialog", Font.BOLD, 14);
	public Color textBackColor = new Color(255, 255, 255);
	public Color textForeColor = new Color(0, 0, 0);
	public Color artListBackColor = new Color(255, 255, 255);
	public Color artListForeColor = new Color(70, 0, 0);

/**
 * コンストラクタ
 */

	public AgentInfomation() {
	}

/**
 * 最終読み出し位置の保存
 * @param Ng ニュースグループ名
 * @param lrp 最終読み出し位置
 */

	public void lrpWrite(String Ng, int lrp) {
		// 未登録のグループは最初の空き要素に追加する
		for (int i = 0; i < 65535; i++) {
			// Because the null test comes first, a new name lands in the first empty slot, which
			// keeps entries contiguous; e.g. with "a" and "b" in slots 0 and 1, lrpWrite("c", 5)
			// fills slot 2. If all 65535 slots are taken and none matches, nothing is stored.
			if (AgNewsgroup[i] == null) {
				AgNewsgroup[i] = Ng;
				LastReadPoint[i] = lrp;
				System.out.println(AgNewsgroup[i]);
				break;
			}
			// An existing name only has its position replaced; its Agent flag is left as it was.
			if (Ng.equals(AgNewsgroup[i])) {
				LastReadPoint[i] = lrp;
				break;
			}
		}
	}

/**
 * 最終読み出し位置の取得
 * @param Ng ニュースグループ名
 */

	public int lrpRead(String Ng) {
		// 登録済みグループの終わりはヌルで判定する
		for (int i = 0; AgNewsgroup[i] != null; i++) {
			// Names are compared case-sensitively with String.equals, so Ng must not be null.
			if (Ng.equals(AgNewsgroup[i])) {
				return LastReadPoint[i];
			}
		}
		// 見つからなかったら -1 を返す
		return -1;
	}

/**
 * 設定ファイルの書き込み
 * @param File ファイル名
 */

	public void ConfigWrite(String File) {
		try {
			// Autoflush is on, and any failure here or below is only printed, so the caller gets
			// no signal that the file was not written.
			PrintWriter out = new PrintWriter(new FileOutputStream(File),true);
			out.println("[NewsGroup]");
			// Stops at the first null name, relying on the contiguous layout kept by lrpWrite;
			// each line holds name, position and flag separated by tabs, the form that
			// ConfigRead's [NewsGroup] branch parses.
			for (int i = 0; i < 65535; i++){
				if (AgNewsgroup[i] != null){
					out.println(AgNewsgroup[i] + "\t" + LastReadPoint[i] + "\t" + Agent[i]);
				}
				else break;
			}
			out.println("[Directory]");
			out.println("ArticleOutputDirectory" + "\t" + ArtOutDirectory);
			out.println("WWWbrowser" + "\t" + WWWbrowser);
			out.println("helpDirectory" + "\t" + helpDirectory);
			out.println("expireDirectory" + "\t" + expireDirectory);
			out.println("[Network]");
			out.println("NNTPserver" + "\t" + NNTPserver);
			out.println("firstNgMaxRead" + "\t" + firstNgMaxRead);
			out.println("MaxRead" + "\t" + MaxRead);
			// The trailing tab follows the fifth entry; ConfigRead takes the five names from
			// positions 2 through 6.
			out.println("selectNG" +"\t" + selectNG[0] + "\t" + selectNG[1] + "\t" +
				selectNG[2] + "\t" + selectNG[3] + "\t" + selectNG[4] + "\t");
			out.println("readNGchoice" +"\t" + readNGchoice);
			out.println("[Personal]");
			out.println("Name" + "\t" + Name);
			out.println("Mailaddress" + "\t" + Mailaddress);
			out.println("Organization" + "\t" + Organization);

			out.println("[Other]");
			out.println("articleView" + "\t" + articleView);
			out.println("LookAndFeel" + "\t" + LookAndFeel);
			out.println("expireDays" + "\t" + expireDays);
			out.println("readExpire" + "\t" + readExpire);
			out.println("makeNgDir" + "\t" + makeNgDir);
			out.println("expireTiming" + "\t" + expireTiming);
			out.println("[WindowSize]");
			out.println("mainWindowPoint" + "\t" + mainWindowPoint.x + "\t" + mainWindowPoint.y);

			out.println("mainWindowSize" + "\t" + mainWindowSize.width + "\t" + mainWindowSize.height);

			out.println("textFramePoint" + "\t" + textFramePoint.x + "\t" + textFramePoint.y);
			out.println("textFrameSize" + "\t" + textFrameSize.width + "\t" + textFrameSize.height);

			out.println("textWindow" + "\t" + textWindow);
			// Style is written as its int constant, e.g. Font.BOLD, so ConfigRead can pass it
			// straight to the Font constructor.
			out.println("textFont" + "\t" + textFont.getName() + "\t" +
				textFont.getStyle() + "\t" + textFont.getSize());
			// getRGB includes the alpha byte, so an opaque color is written as a negative int;
			// reading it back with new Color(int) keeps only the red, green and blue bits.
			out.println("textColor" + "\t" + textBackColor.getRGB() + "\t" + textForeColor.getRGB());
			out.println("artListColor" + "\t" + artListBackColor.getRGB() + "\t" + artListForeColor.getRGB());
			out.close();
		}
		catch (Exception e) {
			System.out.println("(AgentInfo.ConfigWrite)Ex: "+e);
		}
	}

/**
 * 設定ファイルの読み込み
 * @param File ファイル名
 */

	public void ConfigRead(String File){
		ArgString as = new ArgString();
		// check is false when an inner section loop has already read the next line into as; the
		// outer loop must then examine that line instead of reading past it, or the following
		// section header would be lost.
		boolean check = true;
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(new FileInputStream(File), System.getProperty("file.encoding")));
			while (true) {
				// セクション見出しを読み終えている場合は次の行を読まない
				if (check) {
					as.Sprit(in.readLine(), "\t");
				}
				else {
					check = true;
				}
				// A null arg ends the parse; this is also checked after a section loop stops at
				// end of input, because check is then false and no new line is read.
				if (as.arg == null) {
					break;
				}
				// Sections are matched by their header, so their order in the file does not
				// matter; a header that matches none of them is passed over, and reading continues
				// with the next line.
				if (as.arg.equals("[Network]")){
					while (true) {
						as.Sprit(in.readLine(), "\t");
						// A line starting with "[" is the next section's header and ends this
						// section; keys sit at position 1 and values from position 2 on.
						if (as.arg == null || as.arg.indexOf("[") == 0){
							break;
						}
						// Keys that match none of these are ignored, and fields missing from the
						// file keep their current values.
						if (as.sprit[1].equals("NNTPserver")) NNTPserver = as.sprit[2];
						if (as.sprit[1].equals("firstNgMaxRead")) firstNgMaxRead = as.sprit[2];
						if (as.sprit[1].equals("MaxRead")) MaxRead = as.sprit[2];
						if (as.sprit[1].equals("readNGchoice")) readNGchoice = as.sprit[2];
						if (as.sprit[1].equals("selectNG")) {
							selectNG[0] = as.sprit[2];
							selectNG[1] = as.sprit[3];
							selectNG[2] = as.sprit[4];
							selectNG[3] = as.sprit[5];
							selectNG[4] = as.sprit[6];
						}
					}
					check = false;
					continue;
				}
				if (as.arg.equals("[Directory]")){
					while (true){
						as.Sprit(in.readLine(),"\t");
						if (as.arg == null || as.arg.indexOf("[") == 0) {
							break;
						}
						if (as.sprit[1].equals("ArticleOutputDirectory")) ArtOutDirectory = as.sprit[2];
						if (as.sprit[1].equals("WWWbrowser")) WWWbrowser = as.sprit[2];
						if (as.sprit[1].equals("helpDirectory")) helpDirectory = as.sprit[2];
						if (as.sprit[1].equals("expireDirectory")) expireDirectory = as.sprit[2];
					}
					check = false;
					continue;
				}
				if (as.arg.equals("[Personal]")) {
					while (true) {
						as.Sprit(in.readLine(), "\t");
						if (as.arg == null || as.arg.indexOf("[") == 0) {
							break;
						}
						if (as.sprit[1].equals("Name")) Name = as.sprit[2];
						if (as.sprit[1].equals("Mailaddress")) Mailaddress = as.sprit[2];
						if (as.sprit[1].equals("Organization")) Organization = as.sprit[2];
					}
					check = false;
					continue;
				}
				if ( as.arg.equals("[Other]")) {
					while (true) {
						as.Sprit(in.readLine(), "\t");
						if (as.arg == null || as.arg.indexOf("[") == 0) {
							break;
						}
						if ( as.sprit[1].equals("articleView")) articleView = as.sprit[2];
						if ( as.sprit[1].equals("LookAndFeel")) LookAndFeel = as.sprit[2];
						// Numeric fields are taken from as.value at the same position the text
						// would have in as.sprit.
						if ( as.sprit[1].equals("expireDays")) expireDays = as.value[2];
						if ( as.sprit[1].equals("readExpire")) {
							// Any value other than the exact text "true" gives false.
							if ( as.sprit[2].equals("true")){
								readExpire = true;
							}
							else {
								readExpire = false;
							}
						}
						if ( as.sprit[1].equals("makeNgDir")) {
							if ( as.sprit[2].equals("true")){
								makeNgDir = true;
							}
							else {
								makeNgDir = false;
							}
						}
						if ( as.sprit[1].equals("expireTiming")) {
							expireTiming = as.sprit[2];
						}
					}
					check = false;
					continue;
				}
				if (as.arg.equals("[WindowSize]")) {
					while (true) {
						as.Sprit(in.readLine(), "\t");
						if (as.arg == null || as.arg.indexOf("[") == 0) {
							break;
						}
						if (as.sprit[1].equals("mainWindowPoint")) {
							mainWindowPoint.x = (as.value[2]);
							mainWindowPoint.y = (as.value[3]);
						}

						if (as.sprit[1].equals("mainWindowSize")) {
							mainWindowSize.width = (as.value[2]);
							mainWindowSize.height = (as.value[3]);
						}

						if ( as.sprit[1].equals("textWindow")) {
							if ( as.sprit[2].equals("true")){
								textWindow = true;
							}
							else {
								textWindow = false;
							}
						}
						if (as.sprit[1].equals("textFramePoint")) {
							textFramePoint.x = (as.value[2]);
							textFramePoint.y = (as.value[3]);
						}

						if (as.sprit[1].equals("textFrameSize")) {
							textFrameSize.width = (as.value[2]);
							textFrameSize.height = (as.value[3]);
						}
						if (as.sprit[1].equals("textFont")){
							// Name, style and size come from positions 2, 3 and 4, in the order
							// ConfigWrite prints them.
							textFont = new Font(as.sprit[2], as.value[3], as.value[4]);
						}
						if (as.sprit[1].equals("textColor")){
							textBackColor = new Color(as.value[2]);
							textForeColor = new Color(as.value[3]);
						}
						if (as.sprit[1].equals("artListColor")){
							artListBackColor = new Color(as.value[2]);
							artListForeColor = new Color(as.value[3]);
						}
					}
					check = false;
					continue;

				}
				if (as.arg.equals("[NewsGroup]")) {
					// Slots are filled from index 0 in file order, overwriting existing entries;
					// slots past the last line read keep whatever they held.
					for (int i = 0; i < 65535; i++){
						as.Sprit(in.readLine(), "\t");
						if (as.arg == null || as.arg.indexOf("[") == 0){
							// Unlike the other sections, the flag is set inside the loop, because
							// this loop can also end by reaching 65535 lines, and in that case the
							// next line must still be read.
							check = false;
							break;
						}
						AgNewsgroup[i] = as.sprit[1];
						LastReadPoint[i] = as.value[2];
						// Only the exact text "true" sets the flag.
						if (as.sprit[3].equals("true")) Agent[i] = true;
						else Agent[i] = false;
					}
				}
			}
			in.close();
		}
		catch (Exception e) {
			// Fields assigned before the failure keep their new values, and the rest keep their
			// previous ones.
			System.out.println("(AgentInfo.ConfigRead)Ex: "+e);
			try { if (in != null) in.close(); } catch (Exception e2) {}
		}
	}
}
