/*
 * Holds the display data of one article-tree node. The heading constructor sets a font and colour.
 * The article constructor leaves the font null, and the renderer takes that null to mean a
 * read-mark checkbox; toString gives the shown text.
 */
package ton;

import java.awt.Color;
import java.awt.Font;

//------------------------------------------------------------------------------------------------------------
// アーティクルツリーのノードが持つ表示データ
// 見出し(フォントと色を持つ)と記事(既読のCheckBox表示情報を持つ)の二種類がある
class artTreeData {
  Font font;        //見出しのフォント (記事ではnull)
  Color color;      //見出しの色
  String title;     //表示用文字列
  boolean read;     //既読か

  //見出し
  public artTreeData(Font font, Color color, String title) {
    this.font = font;
    this.color = color;
    this.title = title;
  }

  //記事
  public artTreeData(String title, boolean read) {
    this.title = title;
    this.read = read;
  }

  public String toString() {
    return title;
  }
}
