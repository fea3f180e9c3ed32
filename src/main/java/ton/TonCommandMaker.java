/*
 * Writes the command script ton.mac in the working directory, one command per line, from the
 * settings in an AgentInfomation. firstAgent writes only a CONNECT line and LIST. make writes
 * CONNECT, then optionally LIST, a GROUP and READ UNREAD pair for each enabled newsgroup, and a
 * POST line for each numbered file in the send box. Each call truncates and rewrites ton.mac, and
 * any exception is only printed to standard output.
 */
package ton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

//DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD
public class TonCommandMaker {

  AgentInfomation config=new AgentInfomation();

  String fileSep=System.getProperty("file.separator");

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // 設定を受け取ります．
  public  TonCommandMaker(AgentInfomation AI){
    config = AI;
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // 最初の Agent実行時に使用します．Newsgroup一覧だけ取得します．
  public void firstAgent(){
    try{
      PrintWriter out = new PrintWriter(new FileOutputStream("ton.mac"),true);
      String str=new String();

      str="CONNECT "+config.NNTPserver;
      out.println(str);

      out.println("LIST");

      out.close();
    }catch(Exception e){
      System.out.println("(TonCommandMaker)Ex: "+e);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // その他全てのコマンドを作成します．
  public void make(){
    make(true,false,false);  //agent,nglist,post
  }
  public void make(boolean agent,boolean ng,boolean post){
    try{
      PrintWriter out = new PrintWriter(new FileOutputStream("ton.mac"),true);
      String tmpstr=new String();

      tmpstr="CONNECT "+config.NNTPserver;
      out.println(tmpstr);

      if(ng==true){
        out.println("LIST");
      }
      if(agent==true){
        // The loop ends at the first null in AgNewsgroup, so the array needs a null after its last
        // group, and Agent must be at least as long as that prefix.
        for(int i=0; config.AgNewsgroup[i]!=null; i++){
          if(config.Agent[i]==true){
            tmpstr="GROUP "+config.AgNewsgroup[i];
            out.println(tmpstr);
            out.println("READ UNREAD");
          }
        }
      }

      if(post==true){
        int PostArtNum=1024;
        // Probes send-box files named 1 through 4095 (PostArtNum*4 minus one) and skips gaps; for
        // example, files 1 and 3 give POST 1 and then POST 3. ArtOutDirectory is concatenated
        // directly, so it must end with a separator.
        for(int i=1 ; i < PostArtNum*4 ;i++){
          File chk=new File(config.ArtOutDirectory+"tonSendBox"+fileSep+Integer.toString(i));
          if(chk.exists()) {
            String str="POST "+Integer.toString(i);
            out.println(str);
          }
        }
      }

      out.close();
    }catch(Exception e){
      System.out.println("(TonCommandMaker)Ex: "+e);
    }
  }
}
