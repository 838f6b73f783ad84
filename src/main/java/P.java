import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The last player made; each a(...) gives -1 when it worked and 0 when it failed.
 */
public class P{
public static Player p;
public static int a(String name,String type){
try{ InputStream in=P.class.getResourceAsStream(name);if(in==null){return 0;}
p=Manager.createPlayer(in,type);return -1; }catch(Exception e){return 0;} }
public static int a(int n){ try{p.setLoopCount(n);return -1;}catch(Exception e){return 0;} }
public static int a(){ try{p.start();return -1;}catch(Exception e){return 0;} }
public static void b(){ if(p!=null){ try{p.stop();}catch(Exception e){} p.close();p=null; } } }
