/*
 * Draws each row of the article tree with one of two reused components. A node whose user object
 * is an artTreeData with no font is an article, drawn as a checkbox that is ticked when read.
 * Anything else is a heading label, which takes its font and colour from artTreeData when it has
 * them.
 */
package ton;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

//------------------------------------------------------------------------------------------------------------
// アーティクルツリーの描画
// 見出しはそのフォントと色で、記事は既読ならチェックの付いたCheckBoxで描く
class artTreeCellRenderer implements TreeCellRenderer {
  AgentInfomation config;
  JLabel heading = new JLabel();
  JCheckBox article = new JCheckBox();

  public artTreeCellRenderer(AgentInfomation config) {
    this.config = config;
    // Made opaque so that the per-row background set below is painted.
    article.setOpaque(true);
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
    Object data = ((DefaultMutableTreeNode) value).getUserObject();
    if (data instanceof artTreeData && ((artTreeData) data).font == null) {
      //記事  選択中は色を反転する
      article.setText(data.toString());
      article.setSelected(((artTreeData) data).read);
      article.setFont(tree.getFont());
      // A selected article swaps the two list colours, so its text uses the back colour and its
      // background uses the fore colour.
      article.setForeground(selected ? config.artListBackColor : config.artListForeColor);
      article.setBackground(selected ? config.artListForeColor : config.artListBackColor);
      return article;
    }
    //見出し
    heading.setText(String.valueOf(data));
    if (data instanceof artTreeData) {
      heading.setFont(((artTreeData) data).font);
      heading.setForeground(((artTreeData) data).color);
    }
    return heading;
  }
}
