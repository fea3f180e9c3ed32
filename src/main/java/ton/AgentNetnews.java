/*
 * Runs a line-by-line command script from ton.mac against an NNTP news server and logs many of the
 * server's replies to the TcpOut file. main stores the shared AgentInfomation and opens those two
 * files through init. It then passes each script line, by its first token, to Connect, List,
 * Group, post, Article or Read; the other commands use the static socket streams that Connect
 * opens, so a CONNECT line has to come before them. Fetched articles and their index lines are
 * stored under config.ArtOutDirectory per server and group, and posted articles are moved from
 * tonSendBox to tonPostedBox. At the end the configuration is written to ton.cfg and the files and
 * the socket are closed.
 */
package ton;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Date;
import java.util.StringTokenizer;

import kanji.KanjiReader;
import kanji.MIMEheaderDecode;
import kanji.MIMEheaderEncode;
import kanji.nntpOutputStream;

//////////////////////////////////////////////////////////////////////
// Agent of NETNEWS
///////////////////////////////////////////////////////////////////////

class AgentNetnews{
	static int NntpPort=119;
    /**
     * Static, so every AgentNetnews instance shares one connection, one log, one script reader and
     * one configuration; Tin and TDin both wrap the socket's input stream, and replies are read
     * through kr.
     */
    static Socket Sock;
    static PrintWriter Fout;
    static nntpOutputStream Tout;
    static BufferedReader Tin;
    static BufferedReader Fin;
    static AgentInfomation config;
    static BufferedInputStream TDin;
    static KanjiReader kr;
	String fileSep = System.getProperty("file.separator");

	/////////////////////////
	// 例外Error
	/////////////////////////
	public final static  int AGENT_NORMAL_END = 0;
	/**
	 * main returns this for a failed init, for a connect failure other than an unknown host, or
	 * for an IOException while running the script; AGENT_ERROR_TCP is returned only for an unknown
	 * host.
	 */
	public final static  int AGENT_ERROR_CONNECT = -1;
	public final static  int AGENT_ERROR_TCP = -2;

	//////////////////////
	// 初期化
	//////////////////////
	public boolean init(){
		try{
			// The log is opened with autoflush, so each line reaches TcpOut as soon as it is
			// printed.
			Fout=new PrintWriter(new FileOutputStream("TcpOut"),true);
			Fin=new BufferedReader(new FileReader("ton.mac"));
		}catch(Exception e){
			System.out.println("(init)Exception: "+e);
			return false;
		}
		return true;
	}

	///////////////////////////////
	// news Serverへの接続を行う
	///////////////////////////////
	public int Connect(String Server){
		String inStr;
		try{
			Sock=new Socket(Server,NntpPort);
			Tin = new BufferedReader(new InputStreamReader(Sock.getInputStream(),"JIS"));
			TDin = new BufferedInputStream(Sock.getInputStream());
			Tout = new nntpOutputStream(Sock.getOutputStream());
			kr = new KanjiReader(TDin);
			// The server's greeting is read before any command is sent; it is logged, but a
			// greeting that is not 200 does not make Connect fail.
			inStr =	kr.readLine();// "200 Connect"
			System.out.println(inStr);
			Fout.println(inStr);
			if(inStr.indexOf("200")==0){
				System.out.println("Connect NNTP Server:"+Sock.getInetAddress());
			}
		}catch(Exception e){
			System.out.println("(CONNECT)Exception: "+e);
			// An unknown host is recognised by the exception's text.
			if(-1 != e.toString().indexOf("java.net.UnknownHostException")){return AGENT_ERROR_TCP;}
			return AGENT_ERROR_CONNECT;
		}
		return(AGENT_NORMAL_END);
	}

	///////////////////////////////
	// 接続されたNetNews Serverから
	// newsgroupの一覧を取得し、
	// nglistを生成する
	///////////////////////////////
	public void List(){
		String Str;
		PrintWriter ListFout=null;
		ArgString as = new ArgString();
		try{
			Tout.println("LIST");
			Str = kr.readLine();
			// A 215 reply opens the group list; each following line describes one group, and a
			// line holding only '.' ends the list.
			if(Str.indexOf("215")==0){// ok
				ListFout=
					new PrintWriter(new FileOutputStream(
					 config.ArtOutDirectory+"nglist"),true);
				do{
					as.Sprit(kr.readLine());
					if(as.arg == null) throw new IOException("connection closed");
					if(as.arg.equals(".")) break;
					// The group name is the first space-separated token of the list line.
					as.sprit[1]=as.sprit[1].trim();
					// With this choice a group is written unless its name begins with one of up to
					// five prefixes in selectNG; the first null or empty prefix ends the prefix
					// list. Example: prefixes {"fj.", "japan."} skip "fj.comp" and keep
					// "comp.lang".
					if(config.readNGchoice.equals("をnglistに追加しない")){
					 boolean check=true;
					 for(int i=0; i < 5; i++){
					  if((config.selectNG[i]==null) || (config.selectNG[i].equals(""))) break;
					  if(as.sprit[1].indexOf(config.selectNG[i])==0){ check=false; break;}
					 }
					 if(check==true) ListFout.println(as.sprit[1]);
					}
					// With this choice only groups that begin with one of the prefixes are
					// written, each once, because the loop stops at the first match; with any
					// other readNGchoice value no group is written.
					if(config.readNGchoice.equals("だけnglistに追加")){
					 for(int i=0; i < 5; i++){
					  if((config.selectNG[i]==null) || (config.selectNG[i].equals(""))) break;
					  if(as.sprit[1].indexOf(config.selectNG[i])==0){ ListFout.println(as.sprit[1]); break;}
					 }
					}
				}while(true);
				ListFout.close();
			}
		}catch(IOException e){
			System.out.println("(List)Exception "+e);
			if(ListFout!=null) ListFout.close();
		}
		return;
	}

	///////////////////////////////
	// post を行う
	///////////////////////////////
	public boolean post(String article){
		String str=new String();
		articleIndex ai = new articleIndex();
		StringTokenizer st;
		BufferedReader in=null;

		// Without a mail address no article is begun, so the connection stays usable.
		if((config.Mailaddress==null) || config.Mailaddress.equals("")) return false;
		try{
		 Tout.println("post");
		 str =kr.readLine();
		 System.out.println(str);
		 // 340 means the server accepts an article; on any other reply nothing is sent and the
		 // method returns true.
		 if(str.indexOf("340")==0){// Send article
		  File dir = new File(config.ArtOutDirectory+"tonSendBox"+fileSep);
		  in = new BufferedReader(new FileReader(new File(dir,article+".idx")));
		  ai.getIndex(in.readLine());
		  Tout.println("Newsgroups: "+ai.newsgroup);
		  String[] header;
		  // MIMEheaderEncode can return several lines for one header, and each of them is sent.
		  header=MIMEheaderEncode.convert("Subject: "+ai.subject);
		  for(int i=0; i<header.length; i++){ Tout.println(header[i]);}
		  if((config.Mailaddress!=null) && !(config.Mailaddress.equals(""))){
		   if((config.Name!=null) && !(config.Name.equals(""))){
		    header=MIMEheaderEncode.convert("From: \""+config.Name+"\" <"+config.Mailaddress+">");
		   }else{
		    header=MIMEheaderEncode.convert("From: <"+config.Mailaddress+">");
		   }
		   for(int i=0; i<header.length; i++){ Tout.println(header[i]);}
		   if(!config.Organization.equals("")){
		    Tout.println("Organization: "+config.Organization);
		   }
		   System.out.println("*"+ai.from+"*");
		   if(!ai.from.equals("")){
	        // Here from is treated as a chain of message IDs: it is split on '>' and the '>' is
	        // added back, which gives one References line plus tab-indented continuation lines,
	        // and Reference is appended as the last one. Example: from "<a@x> <b@y>" with
	        // Reference "c@z" gives "References: <a@x>", "\t<b@y>", "\t<c@z>".
	        st =  new StringTokenizer(ai.from,">",false);
	        int i=0;
	        while(st.hasMoreTokens()){
             String id=st.nextToken();
		     id=id.trim();
			 if(i==0){
		      id="References: "+id+">";
		     }else{
		      id="	"+id+">";
		     }
		     Tout.println(id);
		     i++;
	        }
		    Tout.println("	<"+ai.Reference+">");
		   }else{
		    if(!ai.Reference.equals("")){
		     Tout.println("References: <"+ai.Reference+">");
		     System.out.println("References: <"+ai.Reference+">");
		    }
		   }
		   Tout.println("Mime-Version: 1.0");
		   Tout.println("Content-Type: Text/Plain; charset=ISO-2022-JP");
		   Tout.println("X-Newsreader: TON version0.03b(1998/JUNE/10) on JAVA VM"); // バージョンアップの時にここを変更すること
		   // The empty line ends the header block.
		   Tout.println("");
		   in.close();
		   File file=new File(dir,article);
		   in = new BufferedReader(new FileReader(file));
		   do{
		    str=in.readLine();
		    if(str == null) break;
		    // Body lines are sent through the JIS conversion, and the lone '.' sent after them
		    // ends the article.
		    Tout.println(str,"JIS");
		   }while(true);
		   in.close();
		   Tout.println(".");
		   str=kr.readLine();
		   System.out.println(str);
		   // Only a 240 reply moves the files to tonPostedBox; on any other reply they stay in
		   // tonSendBox, and true is still returned.
		   if(str.indexOf("240")==0){
		    System.out.println("post OK");
		    postMove(file,ai);
		   }
		   return true;
		  }
		  return false;
		 }
		 }catch(Exception e){
		  System.out.println("(post)EX:"+e);
		  try{ if(in!=null) in.close(); }catch(IOException e2){}
		  return false;
		 }
		 return true;
	}

	///////////////////////////////
	// 投稿ボックスに入っていたファイルを投稿済みボックスへ移す
	///////////////////////////////
	void postMove(File file, articleIndex idx){
	 File dir=new File(config.ArtOutDirectory+"tonPostedBox");
	 dir.mkdirs();
	 File outFile=null,outIndexFile=null;
	 // Picks the lowest unused number from 1 to 4095 as the posted file's name and stores it in
	 // idx.number, so the index line written below carries the new number. Example: if files 1 and
	 // 2 exist, the article becomes 3 and its index 3.idx.
	 for(int i=1; i<4096; i++){
	  outFile = new File(dir,Integer.toString(i));
	  if(outFile.exists() == false){
	   idx.number=Integer.toString(i);
	   break;
	  }
	 }
	 outIndexFile = new File(dir,idx.number+".idx");
	 FileInputStream in=null;
	 FileOutputStream out=null;
	 PrintWriter indexOut=null;
	 try{
	  in = new FileInputStream(file);
	  out = new FileOutputStream(outFile);
	  indexOut = new PrintWriter(new FileOutputStream(outIndexFile));
	  int c;
	  // A byte-by-byte copy leaves the article's encoding unchanged.
	  while((c=in.read())!=-1){
	   out.write(c);
	  }
	  indexOut.println(idx.toString());
	  in.close();
	  out.close();
	  indexOut.close();
	  // The source article and its .idx are deleted only after all three streams have closed, so a
	  // failure above leaves the originals in the send box.
	  file.delete();
	  file = new File(file.toString()+".idx");
	  file.delete();
	 }catch(Exception e){
	  System.out.println("Ex: "+e);
	  try{ if(in!=null) in.close(); if(out!=null) out.close(); }catch(IOException e2){}
	  if(indexOut!=null) indexOut.close();
	 }
	}

	/////////////////
	// 行読み込み
	/////////////////
	String lineread(BufferedReader reader){
		String str = new String();
		try{
			str = reader.readLine();
		}catch(Exception e){
			// On a read failure a fixed marker line is returned instead of the exception; at the
			// end of the stream the result is null.
			str="Danger! failed character code";
			System.out.println("(lineread)Ex:"+e);
		}
		return str;
	}

	////////////////////
	// line over
	////////////////////
	public String[] headerLineover(String[] header){
	 int i,k=0;
	 String[] buffer = new String[512];
	 buffer[0]=header[0];
	 for(i=1; i<header.length; i++){
	  if(header[i]==null) break;
	  if((header[i].startsWith(" ")==true) || (header[i].startsWith("\t")==true)){
	   buffer[k]=buffer[k].concat(startSpaceErace(header[i]));
	  }else{
	   k++;
	   buffer[k]=header[i];
	  }
	 }
     return buffer;
	}

	////////////////////////////////////
	// スペースの削除
	////////////////////////////////////
	public String startSpaceErace(String str){
	 // Returns str without its leading spaces and tabs; a string of only blanks gives "".
	 int i;
	 for(i=0; i < str.length(); i++){
	  if(str.charAt(i)==' '){}
	  else if(str.charAt(i)=='	'){}
	  else break;
	 }
	 return str.substring(i,str.length());
	}

	////////////////////////////////////
	// 記事の取得
	////////////////////////////////////
	public boolean Article(String article){
		ArgString Astr=new ArgString();
		String str=new String();
		articleIndex Aidx=new articleIndex();
		PrintWriter Aout=null;
		// Articles are saved in a directory for each server and current group under
		// ArtOutDirectory.
		File dir = new File(config.ArtOutDirectory+config.NNTPserver+fileSep+config.NowNewsgroup);
		try{
			// NowNewsgroup is taken from the GROUP reply, so the resolved directory must lie
			// inside the server directory; a name such as "../x" is refused before any directory
			// is created.
			if(!isInside(new File(config.ArtOutDirectory+config.NNTPserver), dir)){
				throw new IOException("invalid newsgroup name: "+config.NowNewsgroup);
			}
			dir.mkdirs();
			Tout.println("ARTICLE "+article);
			Astr.arg = kr.readLine();
			Astr.Sprit();
			Fout.println(Astr.arg);
			// value[1] is the numeric reply code; a 220 reply is followed by the head, a blank
			// line and the body.
			if(Astr.value[1] == 220){	
				System.out.print("R:"+article);
				Fout.println("---------------------------------------------------");
				String[] header;
				String[] buffer = new String[512];
				// Header lines are read up to and including the blank line, at most 512 of them;
				// the blank line is kept, so it is also written to the file and separates head
				// from body there.
				for(int i=0; i<512; i++){
					str=kr.readLine();
					buffer[i]=str;
					if(str.equals("")){ break;}
				}
				header = headerLineover(buffer);
				for(int i=0; i<512; i++){
					str = header[i];
					if(str == null){ break;}
					if(str.indexOf("From: ") == 0){
						Aidx.from=
							MIMEheaderDecode.convert(str.substring(6,str.length()));
					}
					if(str.indexOf("Subject: ") == 0){
						Aidx.subject=
							MIMEheaderDecode.convert(str.substring(9,str.length()));
					}
					if(str.indexOf("Newsgroups: ") == 0){
						Aidx.newsgroup = str.substring(12,str.length());
					}
					if(str.indexOf("Date: ") == 0){
						Aidx.sendDate = str.substring(6,str.length());
					}
					// The Message-ID is the text between the '<' at offset 12 and the next '>'.
					if(str.indexOf("Message-ID: <") == 0){
						int j=str.indexOf(">",13);
						Aidx.MessageID = str.substring(13,j);
					}
					// Only the last ID in References is kept. Example: "References: <a@x> <b@y>"
					// splits on '>' into " <a@x" and " <b@y"; the last one, trimmed, is "<b@y",
					// and cutting its '<' gives "b@y".
					if(str.indexOf("References: ") == 0){
						str=str.trim();
						String lastToken=new String();
						StringTokenizer st=new StringTokenizer(str.substring(11,str.length()),">",false);
						while(st.hasMoreTokens()){
							lastToken=st.nextToken();
						}
						lastToken=lastToken.trim();
						Aidx.Reference = 
							lastToken.substring(1,lastToken.length());
					}
				}
				File file =new File(dir,Aidx.MessageID);
				// The Message-ID becomes the file name, so a name that resolves outside the group
				// directory is refused.
				if(!isInside(dir, file)){
					throw new IOException("invalid Message-ID: "+Aidx.MessageID);
				}
				Aout = 
					new PrintWriter(new FileOutputStream(file.toString()));
				for(int i=0; i<512; i++){
					str = header[i];
					if(str == null){ break;}
					Fout.println(str);
					Aout.println(str);
				}
				// The body is copied up to and including the '.' line; if the connection closes,
				// readLine returns null and the resulting failure is caught below, which returns
				// false.
				do{
					str=kr.readLine();
					Fout.println(str);
					Aout.println(str);
				}while(!(str.equals(".")));
				Aout.close();
				// sprit[2] is the article number from the 220 reply. List.idx is opened for
				// appending, so each fetch adds one line, including a fetch of an article that was
				// already stored.
				Aidx.number=Astr.sprit[2];
				Aidx.read=false;
				Aidx.date=new Date();
				File Lfile=new File(dir,"List.idx");
				PrintWriter Lout=
					new PrintWriter(new FileOutputStream(Lfile.toString(),true),true);
				if(Aidx.newsgroup==null){ Aidx.newsgroup=config.NowNewsgroup;}
				Lout.println(Aidx.toString());
				Lout.close();
				return true;
			}
			return false;
		}catch(Exception e){
			System.out.println("(Article)Exception: "+e);
			if(Aout!=null) Aout.close();
		}
		return false;
	}

	/**
	 * Compares canonical paths, so ".." and links are resolved first; a separator is added before
	 * the prefix test, so /news/srv2 is not counted as inside /news/srv.
	 */
	private static boolean isInside(File base, File f) throws IOException{
		String b = base.getCanonicalPath();
		String p = f.getCanonicalPath();
		return p.equals(b) || p.startsWith(b.endsWith(File.separator) ? b : b + File.separator);
	}

	////////////////////////////////
	// ある記事群からの一連のデータ取得
	////////////////////////////////
	public void Read(int StartArticle, int EndArticle){
		int temp_i;
		// Reversed bounds are swapped, and both ends are fetched. Example: Read(10, 7) fetches 7,
		// 8, 9 and 10.
		if(StartArticle>EndArticle){
			temp_i=StartArticle;
			StartArticle=EndArticle;
			EndArticle=temp_i;
		}
		System.out.println("Running Read:"+StartArticle+"-"+EndArticle);
		for(int i=StartArticle; i<=EndArticle;i++){
			Article(String.valueOf(i));
		}
	}

	/////////////////////////////////////////////
	// GROUP news_group の実行
	// return: false・・・ 命令に失敗した時。
	//         true ・・・ それ以外。
	/////////////////////////////////////////////
	public boolean Group(String NewsGroup){
		ArgString Astr =new ArgString();
		try{
			Tout.println("GROUP "+NewsGroup);
			Astr.arg= kr.readLine();
			Astr.Sprit();
			Fout.println(Astr.arg);
			// A 211 reply has the form "code count first last name"; the name and the first and
			// last article numbers become the current group state that Article and READ use.
			if(Astr.value[1] == 211){
				System.out.println("group "+NewsGroup);
				System.out.println(Astr.sprit[0]);
				config.NowNewsgroup=Astr.sprit[5];// group名
				config.FirstArticle=Astr.value[3];// 最初の記事
				config.LastArticle=Astr.value[4];// 最後の記事
			}else{
				return false;
			}
		}catch(Exception e){
			System.out.println("(Group)Exception "+e);
			return false;
		}
		return true;
	}
	
	///////////////////////////
	//  外部からパラメータを取得するためのメソッド
	///////////////////////////
	public AgentInfomation getparam(){
		return config;
	}

	////////////////////////////
	//  呼び出しに対するメソッド
	///////////////////////////
	public int main(AgentInfomation AI){
		ArgString st = new ArgString();
		// A false check means st already holds a GROUP line found while skipping, so the next pass
		// handles that line without reading a new one.
		boolean check=true;
		config=AI;
		if(!init()) return AGENT_ERROR_CONNECT;
		try{
			// Lines are handled while the script reader reports more input, and each line is
			// tested against every command below in turn by its first token.
			for(;Fin.ready();){
				if(check){
					st.Sprit(Fin.readLine());
				}else{
					check=true;
				}
				if(st.arg == null) {break;}
				
				
				// { CONNECT news_server
				if(st.sprit[1].equals("CONNECT")){
					int ret = Connect(st.sprit[2]);
					if(!(ret == AGENT_NORMAL_END)){
						return ret;
					}
				}
				
				// LIST
				if(st.sprit[1].equals("LIST")){
					List();
				}
				
				// GROUP news_group の実行
				// 失敗した時は次のGROUPまで読み飛ばす
				do{
					if(st.sprit[1].equals("GROUP")){
						if(Group(st.sprit[2]) == true){
							break;
						}
					}else { break; }
					// After a failed GROUP, lines are skipped up to "}", the next GROUP or the end of the
					// script.
					do{
						st.arg = Fin.readLine();
						st.Sprit();
						if(st.sprit[0]== null || st.arg.equals("}")){break;}
						if(st.sprit[1].equals("GROUP")){check=false; break;}
					}while(true);
				}while(false);

				// POST記事番号
				if(st.sprit[1].equals("POST")){
					post(st.sprit[2]);
				}

				// ARTICLE記事番号
				if(st.sprit[1].equals("ARTICLE")){
					Article(st.sprit[2]);
				}

				// READ(UNREAD)
				if(st.sprit[1].equals("READ")){
					do{
						// UNREAD reads from the stored last-read number up to LastArticle. For a
						// group never read before (number 0), the range covers every article under
						// the first setting of firstNgMaxRead; otherwise it counts that many
						// articles back from LastArticle. Example: LastArticle 500 and
						// firstNgMaxRead 50 give 450-500.
						if(st.sprit[2].equals("UNREAD") && (config.lrpRead(config.NowNewsgroup) < config.LastArticle)){
							if(config.lrpRead(config.NowNewsgroup)==0){
								if(config.firstNgMaxRead.equals("すべて")){
									st.value[2]=config.FirstArticle; st.value[3]=config.LastArticle;
								}else{
									st.value[2]=config.LastArticle - Integer.parseInt(config.firstNgMaxRead);
									st.value[3]=config.LastArticle;
								}
							}else{
								if(config.firstNgMaxRead.equals("すべて")){
									st.value[2]=config.lrpRead(config.NowNewsgroup) + 1;
									st.value[3]=config.LastArticle;
								}else{
									// Later reads are limited to MaxRead articles back from
									// LastArticle. Example: last read 300, LastArticle 500 and
									// MaxRead 100 give x = 200, so 400-500 is read; with last read
									// 450 the range is 451-500.
									int x=config.LastArticle - config.lrpRead(config.NowNewsgroup);
									if(x > Integer.parseInt(config.MaxRead)){
										st.value[2]=config.LastArticle - Integer.parseInt(config.MaxRead);
										st.value[3]=config.LastArticle;
									}else{
										st.value[2]=config.lrpRead(config.NowNewsgroup) + 1;
										st.value[3]=config.LastArticle;
									}
								}
							}
							Read(st.value[2],st.value[3]);
						}else{
							// Other forms take the range from the second and third tokens;
							// BEFORELAST and FIRST replace the start with last read + 1 or the
							// group's first article, and LAST replaces the end with the last
							// article. A token that is not a number gives -1.
							if(st.sprit[2].equals("BEFORELAST")){st.value[2]= config.lrpRead(config.NowNewsgroup) + 1;}
							if(st.sprit[2].equals("FIRST")){st.value[2]= config.FirstArticle;}
							if(st.sprit[3].equals("LAST")){st.value[3]= config.LastArticle;}
							Read(st.value[2],st.value[3]);
						}
						// Unless the fourth token is X, LastArticle is stored as the group's
						// last-read number, whatever range was fetched.
						if(!st.sprit[4].equals("X")){
							config.lrpWrite(config.NowNewsgroup,config.LastArticle);
						}
					}while(false);
				}
			}
			// The configuration is written only when the script loop finishes without an
			// IOException.
			config.ConfigWrite("ton.cfg");// 設定ファイルへの書き出し
			// 終了処理
			System.out.println("close");
			Tout.close();
			Tin.close();
		}catch(IOException e){
			System.out.println("Exception: "+e);
			return AGENT_ERROR_CONNECT;
		}finally{
			// The log, the script and the connection are closed here, also on an early return or a
			// failure.
			Fout.close();
			try{ Fin.close(); if(Sock!=null) Sock.close(); }catch(IOException e){}
		}
		return AGENT_NORMAL_END;
	}

}
