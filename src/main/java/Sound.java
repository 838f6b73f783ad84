import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The last player made; load, loop and start each give -1 when they worked and 0 when they failed.
 */
public class Sound{
public static Player player;
public static int load(String name,String type){
try{ InputStream in=Sound.class.getResourceAsStream(name);if(in==null){return 0;}
player=Manager.createPlayer(in,type);return -1; }catch(Exception e){return 0;} }
public static int loop(int n){ try{player.setLoopCount(n);return -1;}catch(Exception e){return 0;} }
public static int start(){ try{player.start();return -1;}catch(Exception e){return 0;} }
public static void stop(){ if(player!=null){ try{player.stop();}catch(Exception e){} player.close();player=null; } } }
