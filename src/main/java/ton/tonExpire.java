/*
 * Expires old articles when constructed: init walks each group folder under the output directory
 * for the server, moves expired articles out through move, drops their entries from that folder's
 * List.idx, and saves the index again.
 */
package ton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;

class tonExpire{
  articleListIndex ALI = new articleListIndex();
  AgentInfomation config = new AgentInfomation();
  /**
   * Milliseconds in one day (86,400,000), computed in long so multiplying by expireDays cannot
   * overflow int.
   */
  final long day = (long) 24*60*60*1000;

  public tonExpire(AgentInfomation ai){
    config = ai;
    init();
  }

  void init(){
    articleHead ah;
    Date nowDate = new Date();
    File dir = new File(config.ArtOutDirectory + config.NNTPserver);
    String[] list = dir.list();
    // A missing or unlistable server folder gives null, so nothing expires.
    if (list == null){
      return;
    }
    for (int i=0; i<list.length; i++){
      System.out.println(list[i]);
      File ngDir = new File(dir, list[i]);
      File file = new File(ngDir, "List.idx");
      // Plain files and folders without a List.idx index are skipped.
      if (!ngDir.isDirectory()||(!file.exists())){
        continue;
      }
      ALI.indexRead(ngDir);
      // j advances only when an entry stays, since removeElementAt shifts later entries down.
      for  (int j=0; j<ALI.size();){
        ah = (articleHead) ALI.elementAt(j);
        // With expireDays 7, an article dated eight days ago expires: its date plus 604,800,000 ms
        // falls before now.
        if (ah.date.getTime() + day * config.expireDays < nowDate.getTime()){
          // when only read articles expire, unread ones are kept
          if(config.readExpire && !ah.read){ j++; continue;}
          // the entry leaves the index only once its article has left the group folder
          if (move (new File(ngDir, ah.MessageID))) ALI.removeElementAt(j); else j++;
        } else {
          j++;
        }
      }
      ALI.indexSave(ngDir);
    }
  }


  boolean move(File file){
    File dir = null;
    // A null or empty expireDirectory falls back to an "expire" folder under ArtOutDirectory.
    if (config.expireDirectory != null && !config.expireDirectory.equals("")){
      dir = new File(config.expireDirectory);
    } else {
      dir = new File(config.ArtOutDirectory + "expire");
    }
    // The group folder's name becomes a subfolder, so same-named articles from different groups
    // stay apart.
    if (config.makeNgDir){
      File parent = new File(file.getParent());
      dir = new File(dir, parent.getName());
    }
    dir.mkdirs();
    File outFile = new File(dir, file.getName());
    FileInputStream in = null;
    FileOutputStream out = null;
    try {
      in = new FileInputStream(file);
      out = new FileOutputStream(outFile);
      int c;
      while ((c = in.read()) != -1) {
        out.write(c);
      }
      in.close();
      out.close();
      file.delete();
    } catch (Exception  e){
      System.out.println("Ex: " + e);
      try { if (in != null) in.close(); if (out != null) out.close(); } catch (Exception e2) {}
    }
    // A failed copy leaves the source file, so false keeps its index entry.
    return !file.exists();
  }
}
