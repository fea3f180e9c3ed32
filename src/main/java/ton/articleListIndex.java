/*
 * Holds one newsgroup's article headers in a Vector and saves them as List.idx in that newsgroup's
 * directory, one articleIndex line per header. Lookups scan linearly by Message-ID or by tree
 * node, and setRead changes a header's flag by position. indexRead clears the list before loading.
 * indexSave deletes the file instead of writing when the list is empty.
 */
package ton;

import javax.swing.tree.DefaultMutableTreeNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

//---------------------------------------------------------------------------------------------------------
//選択 Newsgroupの 記事一覧保持.
public class articleListIndex extends Vector {

  articleHead arthead;
  int index;

  String fileSep=System.getProperty("file.separator");

  //－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
  //記事一覧を検索
  //MessageIDから記事に関連したノードを得る．
  public DefaultMutableTreeNode serchMessageID(String id){

    // Returns the node of the first header whose MessageID matches, or null if none matches. A
    // null id throws because equals is called on it.
    articleHead ah=null;
    DefaultMutableTreeNode retNode=null;
    for(int i=0; i < this.size() ; i++){
      ah=(articleHead)this.elementAt(i);
      if(id.equals(ah.MessageID )){
        retNode=ah.node;
        break;
      }
    }
    return retNode;
  }

  //－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
  //nodeのindexを得る
  public int indexOfNode(DefaultMutableTreeNode node){

    for(int i=0; i < this.size(); i++){
      articleHead ah=(articleHead)this.elementAt(i);
      // DefaultMutableTreeNode inherits Object.equals, so this matches the identical node only; -1
      // means the node is not in the list.
      if(node.equals(ah.node )) return i;
    }
    return -1;
  }

  //－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
  //未読かどうか.true:既読
  public boolean getRead(int i){
    articleHead ah=(articleHead)this.elementAt(i);
    return ah.read;
  }
  //－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
  //未読のセット
  public void setRead(int i ,boolean read){
    articleHead ah=(articleHead)this.elementAt(i);
    // elementAt returns the stored object itself, so setting read already changes the list, and
    // setElementAt puts back the same reference.
    ah.read=read;
System.out.println(i);
    this.setElementAt(ah,i);
  }


  //－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
  //ListIndexを保存
  //ton/$ng/List.idx   newsgroup単位に保存している．
  //保存ディレクトリ
  public boolean indexSave(String dir){
    return this.indexSave(new File(dir));
  }

  //－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
  public boolean indexSave(File dir) {

    File file=new File(dir,"List.idx");
    // Returns false both when the list is empty, after deleting any old file, and when writing
    // fails.
    if(this.isEmpty()){
      file.delete();
      return false;
    }

    try{
      PrintWriter Lout = new PrintWriter(new FileOutputStream(file));
      for(int i=0 ; i < this.size() ; i++){
        // Every element must be an articleHead; wrapping it in an articleIndex produces the
        // tab-separated toString format.
        articleIndex ai=new articleIndex((articleHead)this.elementAt(i));
        Lout.println(ai.toString());
      }
      Lout.close();
      return true;
    }catch(Exception e){
      System.out.println("(ListSave)Ex:"+e);
      return false;
    }
  }

  //－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
  //リード
  //ton/$ng/List.idx   newsgroup単位に保存している．
  //記事Index読み込み ng：newsgroup名，Directory：newsgroup記事保存場所
  public boolean indexRead(String Directory,String ng){
    // For example, on Unix the arguments news and fj.test give the directory news/fj.test/.
    return this.indexRead( Directory+fileSep+ng+fileSep );
  }
  //記事Index読み込み Directory:newsgroup保存先
  public boolean indexRead(String dir){
    return this.indexRead(new File(dir));
  }

  //－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
  //記事Index読み込み Directory:newsgroup保存先
  public boolean indexRead(File dir){

    BufferedReader in;
    String line=new String();

    File file=new File(dir,"List.idx");

    //すでに有るものがあったら削除
    if( ! this.isEmpty() ) this.removeAllElements();

    if( ! file.exists() ) return false;

    // Only IOException is caught. A parse error in a line propagates to the caller with the lines
    // read so far already in the list.
    try{
      in = new BufferedReader(new FileReader(file));
      while(true) {
        line=in.readLine();
        if(line==null) break;

        articleIndex ai=new articleIndex();
        // Each parsed line gets a fresh artTreeNode. The stored element is a plain articleHead
        // copy that shares that node and date.
        ai.getIndex(line);

        this.addElement(ai.getArticleHead());
      }
      in.close();
      return true;
    }catch(IOException e) {System.out.println("(ArtListIndex)Ex:"+e);return false;}
  }
}
