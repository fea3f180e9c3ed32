/*
 * Tree node for one article that stores a user object through DefaultMutableTreeNode. It adds
 * name, font and count fields that are static and therefore shared by every node, plus a per-node
 * hasLoaded flag. The constructor sets none of these extra fields.
 */
package ton;

import javax.swing.tree.DefaultMutableTreeNode;

import java.awt.Font;

//------------------------------------------------------------------------------------------------------------
/*
・変数はstaticで定義されている
*/
public class artTreeNode extends DefaultMutableTreeNode {

	protected static float nameCount;
	protected static String[] names;
	protected static Font[] fonts;
	protected static final int DefaultChildrenCount = 7;

  ////////////////////////////////////////////////////////////////////////////////////////////////////
  protected boolean hasLoaded;


  ////////////////////////////////////////////////////////////////////////////////////////////////////
	//コンストラクタ
  public artTreeNode(Object userObject) {
		super(userObject);
  }

//------------------------------------------------------------------------------------------------------------
}
