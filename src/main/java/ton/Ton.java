/*
 * Program entry point: sets the default locale to Japanese and then picks a window. If ton.cfg
 * exists in the working directory and the first argument is not "setup", the list window opens;
 * otherwise the setup window opens.
 */
package ton;

import java.io.File;
import java.util.Locale;

//8888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888
public class Ton {
  boolean packFrame = false;

  public Ton() {
    listFrame frame = new listFrame();
    frame.setVisible(true);
  }

//8888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888
  public static void main(String[] args) {
    Locale.setDefault(new Locale("ja","JP",""));
    File ConfigFile = new File("ton.cfg");

    if(ConfigFile.exists()
     && !(args.length > 0 && args[0].equals("setup")) //setup引数なら設定画面
     ){
      new Ton();
    }else
      new setupFrame();
  }
}
