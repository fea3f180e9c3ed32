/*
 * Pairs sent-box files with their tree nodes in two vectors that add keeps index-aligned; getFile
 * finds a node's index and returns the file at that same index.
 */
package ton;

import javax.swing.tree.DefaultMutableTreeNode;

import java.io.File;
import java.util.Vector;

class sendBoxList {
  public Vector fileVector = new Vector();
  public Vector nodeVector = new Vector();
  public sendBoxList(){}

  public void newList(){
    fileVector.removeAllElements();
    nodeVector.removeAllElements();
  }

  public void add(File file, DefaultMutableTreeNode node){
    fileVector.addElement(file);
    nodeVector.addElement(node);
  }

  /**
   * For a node that was never added, indexOf returns -1 and elementAt throws
   * ArrayIndexOutOfBoundsException.
   */
  public File getFile(DefaultMutableTreeNode node){
    int i = nodeVector.indexOf(node);
    return (File)fileVector.elementAt(i);
  }
}
