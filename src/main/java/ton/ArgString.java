/*
 * Splits a line on a separator, a space by default, into sprit: sprit[0] is the whole line and
 * sprit[1] onward are the tokens, while value holds each token's integer value, or -1 where it is
 * not a number. Example: "211 10 1 10 fj.test" gives value[1] 211 and sprit[5] "fj.test"; later
 * slots are "" and -1.
 */
package ton;

////////////////
// 簡単な文字列分割の為のクラス
/////////////////
class ArgString{
	public String arg;
	public String sprit[] = new String[255];
	public int value[] = new int[255];
	int length;
	
	void Sprit(){ Sprit(arg," ");}
	void Sprit(String str){ Sprit(str, " ");}
	void Sprit(String str , String Char){
		int i=1;
		int Space[]=new int[255];
		arg=str;
		sprit[0]=arg;
		Space[0]=0;
		if(arg!=null){
			do{
			 Space[i]=arg.indexOf(Char, Space[i-1]);
			 if(Space[i]==-1){
			  sprit[i]=arg.substring(Space[i-1],arg.length());
			  try{
			   value[i]=
			   Integer.parseInt(arg.substring(Space[i-1],arg.length()));
			  }catch(Exception e){
			   value[i]=-1;
			  }
			  length=i;
			  for(i+=1; i<255;i++){
			   sprit[i]="";
			   value[i]=-1;
			  }
			  break;
			 }else{
			  try{
			   sprit[i]=arg.substring(Space[i-1],Space[i]);
			   value[i]=Integer.parseInt(arg.substring(Space[i-1],Space[i]));
			  }catch(Exception e){value[i]=-1;}
			  // Stepping past the separator makes the next token start after it, so two adjacent
			  // separators give an empty token.
			  Space[i]++;
			 }
			 i++;
			}while(i<255);
		}else{
			// A null line (end of input) leaves no tokens either.
			length=0;
			for(; i<255;i++){
			 sprit[i]="";
			 value[i]=-1;
			}
		}
		return;
	}
}
