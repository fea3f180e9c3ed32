/*
 * Runs the main window of a newsreader: a group tree on the left (subscribed newsgroups plus send,
 * draft and posted boxes), an article tree on the right, a button bar, a menu and a status bar.
 * The constructor reads settings from ton.cfg into config, initFrame builds the components, and
 * myInit applies config to them; exit copies the window state back into config and writes it out.
 * Double-clicking a group loads its index into ALI and threads its articles under a fresh artList
 * node, and double-clicking an article reads its file from ArtOutDirectory/NNTPserver/group into
 * tFrame. config.NowNewsgroup names what the right tree shows and decides what listSave writes. So
 * sendBoxView and artListView first save the old index and detach artList before building a new
 * one. Font, colour, settings and agent dialogs edit the trees, tFrame or config in place.
 */
package ton;

import borland.jbcl.control.ButtonBar;
import borland.jbcl.control.ColorChooser;
import borland.jbcl.control.DecoratedFrame;
import borland.jbcl.control.FontChooserDialog;
import borland.jbcl.control.Message;
import borland.jbcl.control.StatusBar;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Closing the frame does not end the program by itself; the window listener sends both close
 * events to exit, which saves state first.
 */
public class listFrame extends DecoratedFrame {

    /**
     * The articleHead entries of the group on show, in the order they were added; indexOfNode maps
     * a tree node to its position, and viewing, following, read marking and listSave all work
     * through it.
     */
    articleListIndex ALI = new articleListIndex();
    /**
     * Pairs each send or draft box node with the file it stands for; sendBoxView fills it, and a
     * double click in a box looks the file up by node.
     */
    sendBoxList sbl = new sendBoxList();
    /**
     * Filled from ton.cfg by the constructor and replaced as a whole when a dialog returns its
     * settings through getparam.
     */
    public AgentInfomation config=new AgentInfomation();
    /**
     * The article text window; its size, place, font and colours come from config in myInit and go
     * back into config in exit.
     */
    textFrame tFrame = new textFrame();
    /**
     * One chooser serves every font setter; each seeds it with the current font, shows it and
     * applies the choice only when getResult() is 1.
     */
    FontChooserDialog fontChooser = new FontChooserDialog(this);
    ColorChooser colorChooser = new ColorChooser(this);
    listFrameMenu menuBar = new listFrameMenu(this);
    BorderLayout borderLayout1 = new BorderLayout();
    ButtonBar buttonBar = new ButtonBar();
    StatusBar statusBar = new StatusBar();


    JSplitPane jSplitPane1 = new JSplitPane();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();

    /**
     * Root of the left tree; myInit adds a "Newsgroup" folder and a send box folder under it.
     */
    DefaultMutableTreeNode ngRoot= new DefaultMutableTreeNode("TON");
    /**
     * Root of the right tree; the node of the group or box on show is its only child while
     * something is shown.
     */
    artTreeNode artRoot=new artTreeNode(new artTreeData(new Font("Dialog",Font.BOLD,14),Color.black,"アーティクルリスト"));
    DefaultTreeModel treeModel=new DefaultTreeModel(artRoot);
    DefaultTreeModel ngTreeModel=new DefaultTreeModel(ngRoot);
    JTree ngTree=new JTree(ngTreeModel);
    JTree artTree=new JTree(treeModel);
    /**
     * The group or box node now under artRoot; it is null until the first view, and it must be
     * detached from the model before a new one replaces it.
     */
    artTreeNode artList;

    Message messageDialog=new Message();

    /**
     * These three box nodes are kept as fields so a double click can be matched against the very
     * node objects placed in the tree.
     */
    DefaultMutableTreeNode sendBoxNode=new DefaultMutableTreeNode("未投稿");
    DefaultMutableTreeNode draftBoxNode=new DefaultMutableTreeNode("ドラフト");
    DefaultMutableTreeNode postBoxNode=new DefaultMutableTreeNode("投稿済");

    String fileSep = System.getProperty("file.separator");


    /**
     * The order matters: config must be read before myInit applies it, and initFrame must create
     * the components myInit configures. Any exception is only printed, which leaves the frame
     * partly set up.
     */
    public listFrame() {
        try {
            config.ConfigRead("ton.cfg");
            // An expire pass runs here only when expireTiming is exactly "起動時にExpire"; exit checks
            // its own value "終了時にExpire".
            if(config.expireTiming.equals("起動時にExpire")) new tonExpire(config);
            initFrame();
            myInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    private void initFrame() throws Exception {
        this.setTitle("TON");
        this.setSize(new Dimension(537, 377));
        // Keeps the frame from quitting on close, so the window listener added below can route
        // closing through exit().
        this.setExitOnClose(false);
        jSplitPane1.setRightComponent(jScrollPane2);
        jSplitPane1.setLeftComponent(jScrollPane1);

        jSplitPane1.setOneTouchExpandable(true);

        jSplitPane1.setAutoscrolls(false);
        jSplitPane1.setEnabled(true);
        jSplitPane1.setAutoscrolls(false);
        jScrollPane1.setOpaque(true);
        jScrollPane1.setAutoscrolls(true);
        jScrollPane1.setDoubleBuffered(true);

        jScrollPane2.setAutoscrolls(true);
        jScrollPane2.setDoubleBuffered(true);

        artTree.setOpaque(false);
        artTree.setLargeModel(false);
        artTree.setAutoscrolls(true);
        artTree.setDoubleBuffered(true);

        messageDialog.setFrame(this);
        messageDialog.setMessage("TON version0.03b");
        messageDialog.setResult(1);
        // Both trees report clicks to this frame through adapters, which call artTree_mouseClicked
        // and ngTree_mouseClicked.
        artTree.addMouseListener(new listFrame_artTree_mouseAdapter(this));
        ngTree.addMouseListener(new listFrame_ngTree_mouseAdapter(this));
        this.addWindowListener(new listFrame_this_windowAdapter(this));

        this.setLayout(borderLayout1);
        this.add(buttonBar, "North");
        this.add(statusBar,"South");
        this.add(jSplitPane1, "Center");
        buttonBar.setButtonType(2);
        // buttonBar_actionPerformed compares the action command against these label texts, and the
        // image names line up with the labels by position; the empty entries match no command.
        buttonBar.setLabels(new String[]{"投稿", "フォロー","", "巡回スタート", "", "設定", "巡回設定", "ヘルプ"});
        buttonBar.setImageNames(new String[]{"newpost.gif","followpost.gif","","Start.gif","","ConfigIcon.gif", "ConfigAgentIcon.gif","help.gif"});
        buttonBar.setSoft(true);
        buttonBar.addActionListener(new listFrame_buttonBar_actionAdapter(this));
        this.setIconImageName("Ton_icon.gif");
        this.setMenuBar(menuBar);

    }

    /**
     * Must run after initFrame and after config is read, since it sizes, places and styles both
     * windows from config and fills the group tree.
     */
    void myInit(){
        //渡された設定値から各ウインドウの初期化を行う。
        //リスト用ルックアンドフィル
        setLookAndFeel(config.LookAndFeel);
        this.setSize(config.mainWindowSize);
        this.setLocation(config.mainWindowPoint);
        tFrame.setSize(config.textFrameSize);
        tFrame.setLocation(config.textFramePoint);
        tFrame.textArea.setFont(config.textFont);
        tFrame.textArea.setBackground(config.textBackColor);
        tFrame.textArea.setForeground(config.textForeColor);
        // The renderer gets config so it can draw article nodes from the current settings.
        artTree.setCellRenderer(new artTreeCellRenderer(config));

        jScrollPane1.setViewportView(ngTree);
        jScrollPane2.setViewportView(artTree);

        DefaultMutableTreeNode newsgroup=new DefaultMutableTreeNode("Newsgroup");
        DefaultMutableTreeNode sendBox=new DefaultMutableTreeNode("送信箱");
        sendBox.add(sendBoxNode);
        sendBox.add(draftBoxNode);
        sendBox.add(postBoxNode);
        ngRoot.add(newsgroup);
        ngRoot.add(sendBox);

        // The loop stops at the first null entry, so AgNewsgroup must hold a null after its last
        // group, and only groups whose Agent flag is set get a node: with {"a","b",null} and flags
        // {true,false}, only "a" is shown.
        for(int i=0;config.AgNewsgroup[i]!=null;i++){
            if (config.Agent[i] ) newsgroup.add(new DefaultMutableTreeNode(config.AgNewsgroup[i]));
        }
        // Row 0 is the root; once it is open, row 1 is the "Newsgroup" folder, so the group list
        // opens while the send box folder below it stays closed.
        ngTree.expandRow(0);
        ngTree.expandRow(1);
    }


    /**
     * Only the text window's font and colours are copied back, so fonts and colours chosen for the
     * two trees last for this run only.
     */
    public void exit(){
        config.mainWindowPoint=this.getLocation();
        config.mainWindowSize=this.getSize();
        config.textFramePoint=tFrame.getLocation();
        config.textFrameSize=tFrame.getSize();
        config.textFont=tFrame.textArea.getFont();
        config.textBackColor=tFrame.textArea.getBackground();
        config.textForeColor=tFrame.textArea.getForeground();
        //リスト保存
        listSave();
        if(config.expireTiming.equals("終了時にExpire")) new tonExpire(config);
        config.ConfigWrite("ton.cfg");
        // Ends the process, so nothing after a call to exit runs.
        System.exit(0);
    }


    /**
     * The tree font setters and the log font setter share one pattern: show the chooser seeded
     * with the current value and apply only an accepted result.
     */
    public void setNgFont(){
        fontChooser.setTitle("Newsgroupリストのフォント");
        fontChooser.setValue(ngTree.getFont());
        fontChooser.show();
        if(fontChooser.getResult()==1){
            ngTree.setFont(fontChooser.getValue());
        }


    }

    public void setArtFont(){
        fontChooser.setValue(artTree.getFont());
        fontChooser.setTitle("アーティクルリストのフォント");
        fontChooser.show();

        if(fontChooser.getResult()==1){
            artTree.setFont(fontChooser.getValue());
        }

    }


    public void setLogFont(){
        //現在の設定値をフォントチューザに渡す。
        fontChooser.setTitle("ログのフォント");
        fontChooser.setValue(tFrame.textArea.getFont());

        fontChooser.show();
        if(fontChooser.getResult()==1){
            tFrame.textArea.setFont(fontChooser.getValue());
        }
    }


    /**
     * The colour setters follow the same pattern with the shared colour chooser, each acting on
     * one component's background or foreground.
     */
    public void setLogBackColor(){
        //現在の設定値をカラーチューザに渡す。

        colorChooser.setValue(tFrame.textArea.getBackground());
        colorChooser.setTitle("ログの背景色");
        colorChooser.show();

        if(colorChooser.getResult()==1){
            tFrame.textArea.setBackground(colorChooser.getValue());
        }
    }

    public void setLogForeColor(){
        //現在の設定値をカラーチューザに渡す。

        colorChooser.setValue(tFrame.textArea.getForeground());
        colorChooser.setTitle("ログの文字色");
        colorChooser.show();

        if(colorChooser.getResult()==1){
            tFrame.textArea.setForeground(colorChooser.getValue());
        }
    }

    public void setNgForeColor(){
        //現在の設定値をカラーチューザに渡す。
        colorChooser.setValue(ngTree.getForeground());
        colorChooser.setTitle("Newsgroupの文字色");
        colorChooser.show();
        if(colorChooser.getResult()==1){
            ngTree.setForeground(colorChooser.getValue());
        }
    }

    public void setNgBackColor(){
        //現在の設定値をカラーチューザに渡す。
        colorChooser.setValue(ngTree.getBackground());
        colorChooser.setTitle("Newsgroupリストの背景色");
        colorChooser.show();

        if(colorChooser.getResult()==1){
            ngTree.setBackground(colorChooser.getValue());
        }

    }

    public void setArtForeColor(){
        //現在の設定値をカラーチューザに渡す。
        colorChooser.setValue(artTree.getForeground());
        colorChooser.setTitle("アーティクルリストの文字色");
        colorChooser.show();
        if(colorChooser.getResult()==1){
            artTree.setForeground(colorChooser.getValue());
        }
    }


    public void setArtBackColor(){
        //現在の設定値をカラーチューザに渡す。
        colorChooser.setValue(artTree.getBackground());
        colorChooser.setTitle("アーティクルリストの背景色");
        colorChooser.show();
        if(colorChooser.getResult()==1){
            artTree.setBackground(colorChooser.getValue());
        }
    }

    /**
     * Shrinks the given Dimension in place to fit the screen, then returns the top-left point that
     * centres it: a 400x300 dialog on a 1024x768 screen gets (312,234).
     */
    Point dialogLocation(Dimension dlgSize){
        Dimension screenSize=java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        if(dlgSize.height>screenSize.height)dlgSize.height=screenSize.height;
        if(dlgSize.width>screenSize.width)dlgSize.width=screenSize.width;
        return new Point((screenSize.width-dlgSize.width)/2,(screenSize.height-dlgSize.height)/2);
    }

    /**
     * The open group's list is detached and saved before the dialog, since a run may rewrite the
     * index files. The settings are taken back from the dialog in both branches; only the result OK
     * also writes them to ton.cfg.
     */
    public void netnewsAgentStart() {
        if (config.NowNewsgroup!=null)treeModel.removeNodeFromParent(artList);
        listSave();
        agentStartDialog dlg = new agentStartDialog(this,"巡回開始");
        try {
            // A failing jbInit is only printed; the dialog is still configured and shown.
            dlg.jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The dialog is seeded with the current settings before it is shown, so both result
        // branches get back a complete set.
        dlg.setparam(config);
        //画面の中心にダイアログを表示する。
        dlg.setLocation(dialogLocation(dlg.getSize()));
        dlg.setModal( true );
        dlg.show();

        if ( dlg.getResult() == agentStartDialog.OK ) {
            //パラメータを取得して設定を保存
            config = dlg.getparam();
            config.ConfigWrite("ton.cfg");
            this.requestFocus();
        } else {
            config = dlg.getparam();
            this.requestFocus();
        }
    }

    void listSave(){

        // Nothing is saved when no group is open or a send or draft box is shown, as ALI then still
        // holds the group that was put away; otherwise the index goes to the
        // ArtOutDirectory/server/group path built from the current settings.
        if(config.NowNewsgroup==null||config.NowNewsgroup.equals("sendBox")||config.NowNewsgroup.equals("draftBox"))return;
            // The path is ArtOutDirectory, NNTPserver and group joined, so ArtOutDirectory is
            // expected to end with a separator already.
            ALI.indexSave(config.ArtOutDirectory+config.NNTPserver+fileSep + config.NowNewsgroup+fileSep);
    }

    /**
     * Both the closing and the closed event lead here; the first call to exit ends the process.
     */
    void this_windowClosed(WindowEvent e) {
        exit();
    }

    void this_windowClosing(WindowEvent e) {
        exit();
    }

    /**
     * Opens a post window on an existing file, as a send or draft box double click does.
     */
    void newPostTextFrameShow(File file){
        new postTextFrame(config,file);
    }

    void newPostTextFrameShow(){
        new postTextFrame(config);
    }
    /**
     * Follows the selected article in the group on show; with nothing selected, the node passed on
     * is null.
     */
    void followTextFrameShow(){
        DefaultMutableTreeNode selectNode = getSelectedArtNode();
        followTextFrameShow(config.NowNewsgroup,selectNode);
    }

    /**
     * Builds a follow-up draft: quotes the selected article into the file "temp" under the article
     * directory and writes a matching "temp.idx" holding subject, newsgroup and reference, then
     * opens the post window on it. Nothing happens when the node is not in ALI (index -1), and any
     * exception is shown in the status bar.
     */
    void followTextFrameShow(String newsgroup,DefaultMutableTreeNode selectNode){
        String str;
        String ref = new String();
        int i = ALI.indexOfNode(selectNode);
        if(i != -1){
            try {
                articleHead ah = (articleHead) ALI.elementAt(i);
                articleIndex index = new articleIndex();
                // articleFile refuses a message ID that would resolve outside the group directory,
                // and the catch below shows that as a status bar message.
                BufferedReader in = new BufferedReader(new
                        FileReader(articleFile(config.ArtOutDirectory +
                                   config.NNTPserver+fileSep +
                                   newsgroup, ah.MessageID)));
                // The draft always goes to the same file name under ArtOutDirectory, so each
                // follow-up overwrites the previous one and its index.
                File outFile=new File(config.ArtOutDirectory,"temp");
                PrintWriter out = new PrintWriter(new FileOutputStream(outFile));
                // Skips the header block up to the first empty line, keeping the value after
                // "References: " (12 characters) for the index. A header line must start with
                // exactly that text to count; a file that ends before an empty line has only a
                // header.
                do{
                    str = in.readLine();
                    if(str == null) break;
                    if(str.indexOf("References: ") == 0){
                        ref = str.substring(12,str.length());
                    }
                }while (!str.equals(""));
                out.println(ah.from+" wrote:");
                out.println("in artcicle <"+ah.MessageID+">");
                // The rest of the article is copied with "> " before each line, stopping at end of
                // file or at a line holding just ".".
                while (true) {
                    String str1 = in.readLine();
                    if ((str1 == null)||(str1.equals(".")))break;
                    out.println("> "+str1);
                }
                in.close();
                out.close();
                // The index sits beside the draft as temp.idx.
                out = new PrintWriter(new FileOutputStream(outFile.toString()+ ".idx"));
                index.subject = ah.subject;
                index.newsgroup = ah.newsgroup;
                // Reference takes the followed article's own message ID; the References text found
                // in the header is stored in the from field.
                index.Reference = ah.MessageID;
                index.from = ref;
                out.println(index.toString());
                out.close();
                new postTextFrame(config,outFile);
            } catch(Exception e) {
                statusBar.setText("(follow)Ex:" + e);
            }
        }



    }

    /**
     * Each command is tested on its own, so a label that matched none of these would do nothing.
     */
    void buttonBar_actionPerformed(ActionEvent e) {
        String Command = e.getActionCommand();
        if (Command.equals("投稿")) {
            newPostTextFrameShow();
        }
        if(Command.equals("フォロー")){
            followTextFrameShow();
        }

        if( Command.equals("巡回スタート") ) {
            netnewsAgentStart();
        }
        if (Command.equals("設定")) {
            configDialogShow();
        }
        if (Command.equals("巡回設定")) {
            agentConfigDialogShow();
        }
        if (Command.equals("ヘルプ")) {
            helpShow();
        }
    }



    /**
     * Acts only on a double click that lands on a row while the tree has a selection.
     */
    void ngTree_mouseClicked(MouseEvent e) {
        TreePath tp=ngTree.getSelectionPath();
        ArgString as=new ArgString();
        int selRow = ngTree.getRowForLocation(e.getX(), e.getY());

        if(selRow != -1 && tp != null) {
            // TreePath text has the form "[TON, Newsgroup, fj.test]". The part between the
            // brackets is split on commas, which leaves a leading space on every part after the
            // first. That is why the test below uses " Newsgroup" and why substring(1) strips the
            // space from the group name.
            String str=tp.toString();
            if(e.getClickCount() == 2) {
                int i=str.indexOf("[")+1;
                int j=str.indexOf("]",i);
                as.Sprit(str.substring(i,j),",");
                //選択パスの分解
                if(as.sprit[2].equals(" Newsgroup")&&(! as.sprit[3].equals(""))){
                    //トピックを選択したときの処理
                    artListView(as.sprit[3].substring(1,as.sprit[3].length()));
                }else{
                    // The box nodes are matched against the field nodes added to the tree in
                    // myInit; a folder node matches none of them and does nothing.
                    if(getSelectedNgNode().equals(sendBoxNode)){
                        sendBoxView("sendBox");
                    }else if(getSelectedNgNode().equals(draftBoxNode)){
                        sendBoxView("draftBox");
                    }else if(getSelectedNgNode().equals(sendBoxNode)){

                    }

                }
            }
        }


    }


    /**
     * Returns null when nothing in the article tree is selected.
     */
    DefaultMutableTreeNode getSelectedArtNode(){
        TreePath selPath=artTree.getSelectionPath();
        if(selPath!=null) return (DefaultMutableTreeNode)(selPath.getLastPathComponent());
        return null;
    }

    DefaultMutableTreeNode getSelectedNgNode(){
        TreePath selPath=ngTree.getSelectionPath();
        if(selPath!=null) return (DefaultMutableTreeNode)(selPath.getLastPathComponent());
        return null;
    }

    /**
     * Rebuilds the right tree from a box directory: each ".idx" file there becomes one node
     * labelled with its newsgroup and subject, tied in sbl to the file of the same name without
     * ".idx".
     */
    void sendBoxView(String box){
        File dir=null;
        String [] list;
        articleIndex ai=new articleIndex();
        File file;

        // The tree stays hidden while nodes are added and is shown again at the end.
        artTree.setVisible(false);
        if( config.NowNewsgroup!=null){
            listSave();
            treeModel.removeNodeFromParent(artList);
        }


            if(box.equals("sendBox")){
                dir=new File(config.ArtOutDirectory+"tonSendBox");
                artList=new artTreeNode(new artTreeData(new Font("Dialog",Font.BOLD,16),Color.black,"未送信"));
                config.NowNewsgroup="sendBox";
            }else if(box.equals("draftBox")){
                dir=new File(config.ArtOutDirectory+"tonDraftBox");
                artList=new artTreeNode(new artTreeData(new Font("Dialog",Font.BOLD,16),Color.black,"ドラフト"));
                config.NowNewsgroup="draftBox";
            }
        // add attaches the node directly; insertNodeInto then moves it to index 0 through the
        // model, so the tree view is told about the change.
        artRoot.add(artList);
        treeModel.insertNodeInto(artList,(DefaultMutableTreeNode)(treeModel.getRoot()),0);

        // Creates the box directory on first use, so listing it yields an array even when no file
        // has been saved there yet.
        dir.mkdirs();
        list=dir.list();
        for(int j=0;j<list.length;j++){
            if(list[j].endsWith(".idx")){
                file=new File(dir,list[j]);
                BufferedReader in;
                try{
                    in=new BufferedReader(new FileReader(file));
                    ai.getSendIndex(in.readLine());
                    // Cuts the four characters of ".idx": ".../tonSendBox/a.txt.idx" pairs with
                    // ".../tonSendBox/a.txt".
                    File file2 = new File(file.toString().substring(0,file.toString().length()-4));
                    // Fixed one-character labels stand in for a missing newsgroup or subject, so
                    // the label is never built from null.
                    if(ai.newsgroup==null) ai.newsgroup="い";
                    if(ai.subject==null) ai.subject="あ";
                    sbl.add(file2,new artTreeNode(new artTreeData(ai.newsgroup+" , "+ai.subject,false)));
                    // The node added to sbl is taken back as its last element and hung under the
                    // box node.
                    artList.add((artTreeNode)sbl.nodeVector.lastElement());
                    in.close();
                }catch(Exception e){System.out.println("(SBV)Ex: " + e);}
            }
        }
        // Opens the root and then the box node, so the box's entries are visible at once.
        artTree.expandRow(0);
        artTree.expandRow(1);
        artTree.doLayout();
        artTree.setVisible(true);
    }
    /**
     * Reads the group's index from ArtOutDirectory/NNTPserver/group, fills ALI with its entries
     * and builds the thread tree under a new group node.
     */
    void artListView(String newsgroup){
        articleListIndex readList=new articleListIndex();
        DefaultMutableTreeNode parentNode;
        artTree.setVisible(false);
        if(config.NowNewsgroup!=newsgroup){
            // The "reading" message stays up until the read ends, then is cleared or replaced with
            // the no-articles text.
            statusBar.setText(newsgroup+"読み込み中...");
            if(config.NowNewsgroup!=null){
                listSave();
                treeModel.removeNodeFromParent(artList);
            }
            artList=new artTreeNode(new artTreeData(new Font("Dialog",Font.BOLD,18),Color.black,newsgroup));
            artRoot.add(artList);
            treeModel.insertNodeInto(artList,(DefaultMutableTreeNode)(treeModel.getRoot()),0);

            // Nodes are threaded by their Reference: an article goes under its parent if the
            // parent is already in ALI, else under a parent found anywhere in the read list, else
            // directly under the group node. With entries A, then B replying to A, B lands under
            // A's node.
            // ALI is emptied whether or not the index reads, so it never keeps the previous
            // group's entries.
            if(!ALI.isEmpty()) ALI.removeAllElements();
            if(true==readList.indexRead(config.ArtOutDirectory +
                               config.NNTPserver+fileSep +
                               newsgroup +fileSep)) {
                for(int i=0 ;i<readList.size();i++){
                    articleHead ah=(articleHead)readList.elementAt(i);
                    parentNode=ALI.serchMessageID(ah.Reference);
                    if(parentNode != null){
                        ALI.addElement(ah);
                        parentNode.add(ah.node);
                    }else{
                    //ALIにない場合
                        parentNode=readList.serchMessageID(ah.Reference);
                        if(parentNode != null){
                            ALI.addElement(ah);
                            parentNode.add(ah.node);
                        }else{
                            ALI.addElement(ah);
                            artList.add(ah.node);
                        }
                    }
                }
                statusBar.setText(" ");
                artTree.expandRow(0);
                artTree.expandRow(1);
            }else{
                // When the index cannot be read, the empty group node stays in the tree with this
                // message.
                statusBar.setText(newsgroup+"のアーティクルはありません");
            }
            artTree.doLayout();
            artTree.setVisible(true);
            // Recorded even when the read failed, so the next switch still saves and detaches this
            // group node.
            config.NowNewsgroup=newsgroup;
        }

    }

    /**
     * In the send or draft box a double click opens the node's file for editing; otherwise it
     * shows the article.
     */
    void artTree_mouseClicked(MouseEvent e) {
        // The row looked up here is not used; the action works on the selected node.
        ngTree.getRowForLocation(e.getX(),e.getY());
        DefaultMutableTreeNode selectNode = getSelectedArtNode();
        if(e.getClickCount()==2){
            if("sendBox".equals(config.NowNewsgroup)||
               "draftBox".equals(config.NowNewsgroup)){
                // sbl maps the clicked box node to its file, which opens in a post window for
                // editing.
                newPostTextFrameShow(sbl.getFile(selectNode));
            }else{
                if(selectNode!=null)articleView(selectNode);
            }
        }
    }

    /**
     * Selects and shows the previous node in tree order, opening its thread if it is collapsed, so
     * the selection is always the article shown; a selection must exist, since the selected node
     * is used.
     */
    public void beforeArticle(){
        DefaultMutableTreeNode selectNode = getSelectedNode();
        // getPreviousNode walks the tree in preorder, so it can reach a group node or the root;
        // the selection then moves there, but articleView returns at once since that node is not
        // in ALI.
        DefaultMutableTreeNode previousNode = selectNode.getPreviousNode();
        if(previousNode != null){
            artTree.setSelectionPath(new TreePath(previousNode.getPath()));
            articleView(previousNode);
        }
    }

    /**
     * Moves forward in preorder, so the replies of an article come before its next sibling; the
     * selection must exist, as for beforeArticle.
     */
    public void nextArticle(){
        DefaultMutableTreeNode selectNode = getSelectedNode();
        DefaultMutableTreeNode nextNode = selectNode.getNextNode();
        if(nextNode != null){
            artTree.setSelectionPath(new TreePath(nextNode.getPath()));
            articleView(nextNode);
        }
    }

    /**
     * Needs a selected row. Each pass opens the selected row so its replies become the next rows,
     * selects the row below and stops at the first node whose ALI entry is unread, showing it. A
     * pass that leaves no selected node also ends the loop.
     */
    public void nextUnreadArticle(){
        DefaultMutableTreeNode selectNode = null;
        while(true){
            int [] i = artTree.getSelectionRows();
            artTree.expandRow(i[0]);
            artTree.setSelectionRow(i[0] + 1);
            selectNode = getSelectedNode();
            int j;
            if(selectNode != null){
                j = ALI.indexOfNode(selectNode);
                if(ALI.getRead(j)==false){
                    articleView(selectNode);
                    break;
                }
            }else{
                break;
            }
        }
    }

    /**
     * Returns null when the article tree has no selection.
     */
    DefaultMutableTreeNode getSelectedNode(){
        TreePath selPath=artTree.getSelectionPath();

        if(selPath!=null) return (DefaultMutableTreeNode)(selPath.getLastPathComponent()    );
        return null;

    }

    /**
     * Marks entry i read and gives the selected node new user data flagged read, so the renderer
     * draws it as read. It relies on the selected node being the one at index i, which
     * articleView's callers ensure by selecting it first.
     */
    void articleChange(int i){
        DefaultMutableTreeNode selectNode = getSelectedNode();
        articleHead ah = (articleHead)ALI.elementAt(ALI.indexOfNode(selectNode));
        ah.read = true;
        selectNode.setUserObject(new artTreeData(ah.Title,true));
        ah.node = getSelectedNode();
        ALI.setElementAt(ah,i);

    }




    /**
     * Uses the view mode from config.
     */
    public void articleView(DefaultMutableTreeNode node) {
        articleView(node,config.articleView);
    }

    /**
     * Shows the selected article in the given view mode.
     */
    public void articleView(String view){
        articleView(getSelectedNode(),view);
    }

    public void articleView(DefaultMutableTreeNode node,String view) {
        int i  = ALI.indexOfNode(node);
        // the root, a group or a box node is no article
        if(i == -1) return;
        ALI.index = i;
        String str = new String();
        String text = new String();
        // A selected row is required here; it is opened and scrolled into view.
        int[] s = artTree.getSelectionRows();
        artTree.expandRow(s[0]);
         artTree.scrollRowToVisible(s[0]);
     //未読ならば　既読にする。
        if(ALI.getRead(i) == false)articleChange(i);

        articleHead ah = (articleHead)ALI.elementAt(i);

        try {
            File file = articleFile(config.ArtOutDirectory +
                        config.NNTPserver+fileSep +
                        config.NowNewsgroup,ah.MessageID);
            BufferedReader in = new BufferedReader(new FileReader(file));

            // "すべて" shows the whole file, headers included; "最小限のヘッダー" shows three header lines
            // built from the index, then the body; any other mode shows the body only.
            if(view.equals("すべて")){
            // すべて表示
                while (true) {
                    str = in.readLine();
                     if (str == null) {
                         break;
                     }
                     text +=  str + System.getProperty("line.separator");

                 }

            }else{
                // Skips headers up to the first empty line; a file with no empty line has no body.
                do {
                    str = in.readLine();
                } while (str != null && !str.equals(""));

                if(view.equals("最小限のヘッダー")){
                    text += "Newsgroups: " + ah.newsgroup + System.getProperty("line.separator");
                    text += "Subject: " + ah.subject + System.getProperty("line.separator");
                    text += "from: " + ah.from + System.getProperty("line.separator");
                    text += "" + System.getProperty("line.separator");
                }

                while (true) {
                    str = in.readLine();

                    if (str == null) {
                        break;
                    }

                    text += str + System.getProperty("line.separator");
                }
            }
            in.close();
            // setStatusBar and setText both open tFrame if it is hidden, so the first article
            // viewed brings the window up.
            setStatusBar(ah.from+"    "+ah.subject);
            setText(text,ah);

        } catch(IOException ex) {
            // A missing or refused file is only reported on the console; the text window keeps
            // what it showed before.
            System.out.println("(ArtList_action)Ex:" + ex);
        }
    }


    /**
     * Resolves messageID against dir and throws unless the canonical result lies inside dir. The
     * separator is appended so that a directory "/n/grp" does not accept "/n/grpX/a": with dir
     * "/n/grp" and ID "../x" the result "/n/x" fails the test.
     */
    private File articleFile(String dir, String messageID) throws IOException {
        String base = new File(dir).getCanonicalPath();
        if (!base.endsWith(File.separator)) base += File.separator;
        File file = new File(dir, messageID);
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("invalid article file name: " + messageID);
        }
        return file;
    }

    /**
     * textWindow true sends the text to the main status bar; otherwise it goes to the text
     * window's own status bar, opening that window first if needed.
     */
    void setStatusBar(String str){
        if(config.textWindow){
            statusBar.setText(str);
        }else{
            if(!tFrame.isVisible()){
                tFrame.setparam(config,this);
                tFrame.setVisible(true);
            }
            tFrame.statusBar.setText(str);
        }
    }


    /**
     * setparam gives the text window config and this frame before it is first shown.
     */
    void setText(String str,articleHead ah){
        //ウインドウが非表示の場合に表示する処理。
        if(!tFrame.isVisible()){
            tFrame.setparam(config,this);
            tFrame.setVisible(true);
        }

        tFrame.setText(str,ah);
    }

    /**
     * The command is the browser setting and the help page path joined by one space; a launch
     * failure is ignored.
     */
    void helpShow() {
        try {
           Runtime.getRuntime().exec(config.WWWbrowser+" "+config.helpDirectory + "help.html");
        } catch(IOException ex) {}
    }
    /**
     * Shows the version message prepared in initFrame.
     */
    void versionShow() {
        messageDialog.show();
    }

    /**
     * The open group is saved and detached and NowNewsgroup is cleared before the dialog opens, so
     * a settings change cannot redirect the save to another directory. The new settings are taken
     * only when clg.cancel() returns true, and the look and feel is then applied again.
     */
    public void configDialogShow() {
        ConfigDialog1 clg = new ConfigDialog1(this,"-TON-の設定");
        clg.setparam(config);
        if ( config.NowNewsgroup != null ) {
            listSave();
            treeModel.removeNodeFromParent(artList);
            config.NowNewsgroup=null;
        }
        try {
            clg.jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //画面の中心にダイアログを表示する。
        clg.setLocation(dialogLocation(clg.getSize()));
        clg.setModal( true );
        clg.show();

        if ( clg.cancel() ) {
            config = clg.getparam();

            //新しい情報をきれいに表示。
            setLookAndFeel(config.LookAndFeel);
        }
        this.requestFocus();

    }


    /**
     * Unlike configDialogShow, this leaves the open group in place; the settings are taken only
     * when aclg.cancel() returns true.
     */
    public void agentConfigDialogShow() {
        AgentConfigDialog aclg = new AgentConfigDialog(this, "巡回設定");
        aclg.setparam(config);
        try {
            aclg.jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //画面の中心にダイアログを表示する。
        aclg.setLocation(dialogLocation(aclg.getSize()));
        aclg.setModal( true );
        aclg.show();

        if ( aclg.cancel() ) {
            config = aclg.getparam();
        }
        this.requestFocus();

    }


    //ルックアンドフィル変更
    void setLookAndFeel(String LookAndFeel){
        // An unknown name leaves the class name empty, so UIManager throws, the catch below prints
        // it, and the current look and feel stays in place.
        String UIclass=new String();
        if(LookAndFeel.equals("Metal"))UIclass="javax.swing.plaf.metal.MetalLookAndFeel";
        if(LookAndFeel.equals("Motif"))UIclass="com.sun.java.swing.plaf.motif.MotifLookAndFeel";
        if(LookAndFeel.equals("Windows"))UIclass="com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
        if (LookAndFeel.equals("Macintosh")) UIclass="com.sun.java.swing.plaf.mac.MacLookAndFeel";
        //ルックアンドフィルの設定
        try {
            UIManager.setLookAndFeel(UIclass);
            //変更されたLookAndFeelを各コンポーネントに適用する。
            SwingUtilities.updateComponentTreeUI(jScrollPane1);
            SwingUtilities.updateComponentTreeUI(jScrollPane2);
            SwingUtilities.updateComponentTreeUI(artTree);
            SwingUtilities.updateComponentTreeUI(ngTree);
            SwingUtilities.updateComponentTreeUI(jSplitPane1);
        } catch (Exception exc) {
           System.err.println("Error loading L&F: " + exc);
        }
     }
}
