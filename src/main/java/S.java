import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class S{
/**
 * The resource's stream, or null when there is none.
 */
public static InputStream r(String n){ return S.class.getResourceAsStream(n); }
public static void r(InputStream in)throws Exception{ in.close(); }
/**
 * The next line without its line end; "" at the end of the stream.
 */
public static String nl(InputStream in)throws Exception{
StringBuffer b=new StringBuffer();int c;
while((c=in.read())!=-1&&c!='\n'){ if(c!='\r'){b.append((char)c);} }
return b.toString(); }
public static int gc(String s,int i){ return s.charAt(i); }
public static Image ii(Image img,int x,int y,int w,int h){ return Image.createImage(img,x,y,w,h,Sprite.TRANS_NONE); } }
