/*
 * Converts article headers to and from one tab-separated line of a List.idx file. getIndex parses
 * such a line and also builds the display Title and a tree node. setIndex and getArticleHead copy
 * every field between this object and a plain articleHead. The date and node objects are shared by
 * reference, not cloned.
 */
package ton;

//----------------------------------------------------------------------------------------------
//記事一覧
class articleIndex extends articleHead{

  public articleIndex(String line){
    getIndex(line);
  }

  public articleIndex(articleHead ah){
    setIndex(ah);
  }


  public articleIndex() {
    super();
  }


  //----------------------------------------------------------------------------------------------
  //出力文字列を作成
  public String toString(){
    // The fields are written in the order number, newsgroup, from, subject, sendDate, MessageID,
    // Reference, read, then the date in milliseconds. A null field is written as the text null.
    return number +"\t"+newsgroup +"\t"+from +"\t"+subject +"\t"+sendDate +"\t"+MessageID +"\t"+Reference +"\t"+read +"\t"+date.getTime();
  }

  //----------------------------------------------------------------------------------------------
  //indexセット
  public void setIndex(articleHead a){

    this.number=a.number;
    this.from=a.from;
    this.replyto=a.replyto;
    this.newsgroup=a.newsgroup;
    this.sendDate=a.sendDate;
    this.subject=a.subject;
    this.MessageID=a.MessageID;
    this.Reference=a.Reference;
    this.Title=a.Title;
    this.read=a.read;
    this.check=a.check;
    this.date=a.date;
    this.node=a.node;
  }

  //----------------------------------------------------------------------------------------------
  //articleHeadを取得
  public articleHead getArticleHead(){
    articleHead ah=new articleHead();
    ah.number=this.number;
    ah.from=this.from;
    ah.replyto=this.replyto;
    ah.newsgroup=this.newsgroup;
    ah.sendDate=this.sendDate;
    ah.subject=this.subject;
    ah.MessageID=this.MessageID;
    ah.Reference=this.Reference;
    ah.Title=this.Title;
    ah.read=this.read;
    ah.check=this.check;
    ah.date=this.date;
    ah.node=this.node;

    return ah;
  }

  //----------------------------------------------------------------------------------------------
  //headerを取得
  public void getSendIndex(String line){
    // Uses the same column parsing as getIndex but leaves Title and node unchanged. It needs at
    // least ten entries in sprit after splitting.
    ArgString as=new ArgString();
    as.Sprit(line , "\t");

    number=as.sprit[1];
    newsgroup=as.sprit[2];
    from=as.sprit[3];
    subject=as.sprit[4];
    sendDate=as.sprit[5];
    MessageID=as.sprit[6];
    Reference=as.sprit[7];
    // Only the exact text "false" marks the article unread; any other value, including "False",
    // marks it read.
    if( as.sprit[8].equals("false")){
      read=false;
    }else{
      read=true;
    }
    // Non-numeric text throws NumberFormatException. setTime changes the existing Date in place,
    // so any header sharing it through setIndex sees the new time.
    Long l=new Long(as.sprit[9]);
    date.setTime(l.longValue());
  }

  //----------------------------------------------------------------------------------------------
  //headerを取得
  public void getIndex(String line){
    ArgString as=new ArgString();
    as.Sprit(line , "\t");

    number=as.sprit[1];
    newsgroup=as.sprit[2];
    from=as.sprit[3];
    subject=as.sprit[4];
    sendDate=as.sprit[5];
    MessageID=as.sprit[6];
    Reference=as.sprit[7];
    if( as.sprit[8].equals("false")){
      read=false;
    }else{
      read=true;
    }
    Long l=new Long(as.sprit[9]);
    date.setTime(l.longValue());
    //表示用文字列
    Title="";
    Title+=number +" ";
    Title+=subject +"   ";
    Title+=from;

    //artTreeDataのCheckBox表示情報
    node=new artTreeNode(new artTreeData(Title,read));
  }

}
