package ton;

import javax.swing.tree.DefaultMutableTreeNode;

import java.util.Date;

//-----------------------------------------------------------------------------------------------------------------------
//NetNewsの記事のHeader部
class articleHead {

	String number;			//記事に対応した Newsgroup内番号
	String from;				//From
	String replyto;			//reply-to ヘッダ
	String newsgroup;		//newsgroups ヘッダ
	String sendDate;		//送信日付
	String subject;			//Subject ヘッダ
	String MessageID;		//MessageID
	String Reference;		 //Reference
	String Title;				//表示用文字列

	boolean read=false;  //読んだか
	boolean check=false; //受信時に削除するかチェック
	Date date=new Date();

	/**
	 * Tree node that shows this article; only getIndex creates it.
	 */
	DefaultMutableTreeNode node;  //記事の持つノード
}
