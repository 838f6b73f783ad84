import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class font{
/**
 * Without the .dat resource, the font keeps a 1x1 image and empty widths.
 */
public static BitmapFont loadfont(String n)throws Exception{
BitmapFont f=new BitmapFont();fres=font.class.getResourceAsStream(n+".dat");
if((fres!=null?-1:0)!=0){ f.img=Image.createImage(n+".png");f.widths=readline(fres);fres.close(); }
return f; }
/**
 * Centres on x=120, half of a 240px width.
 */
public static void center(BitmapFont f,String t,int y)throws Exception{ text(f,t,120-(stringwidth(f,t)/2),y); }
public static int fn=0,fn2=0,fn3=0,fw=0,wfn=0;
public static int wfx=0,wfy=0,wfx2=0,wfn2=0,wfn3=0,wfw=0;
public static int fx=0,fy=0,fx2=0;
public static String fs = new String(),fs2 = new String(),wfs = new String(),wfs2 = new String(),word = new String();
public static InputStream fres=null;
public static void text(BitmapFont f,String t,int x,int y)throws Exception{
fx=x;fy=y;fn2=0;fs=new String("");
for(fn=0;t.length()-1>=fn;fn++){
	fn2 = t.charAt(fn)-32;
	// Code 32 maps to the first entry of widths, and each entry minus 48 is the glyph width, so an
	// entry of '7' gives 7px.
	fn3 = f.widths.charAt(fn2)-48;
	WordGame.graphics.setClip(fx, fy, fn3,16);
	// glyphs sit in 16px cells; shift the strip so only this glyph shows through the clip
	WordGame.graphics.drawImage(f.img, fx - (fn2 * 16), fy, 20);
	// One pixel of spacing follows every glyph.
	fx += fn3+1;
	}
	WordGame.graphics.setClip(0, 0, WordGame.screen.getWidth(), WordGame.screen.getHeight());
}
public static void wrap(BitmapFont f,String t,int x,int y,int w,int seperater,int h)throws Exception{
wfx=x;wfy=y;wfn2=0;wfs=new String("");
word=new String("");wfn = 0;
for(wfn=0;t.length()-1>=wfn;wfn++){
	 word=word+t.charAt(wfn);
	 // A word is flushed at each space and at the last character, so any space stays at the word's
	 // end.
	 if(t.charAt(wfn)==32 | wfn == t.length()-1){
		wfw = wfx+stringwidth(f , word);
		// w is a right edge, not a width from x; a word ending exactly at w still fits.
		if(wfw<w+1){ text(f,word,wfx,wfy);word = new String("");wfx = wfw; }
		// A word wider than the line still moves down one line and is drawn whole.
		if(wfw>w){ wfx = x;wfy += h;text(f,word,wfx,wfy);wfx += stringwidth(f , word);word = new String("");} }	}
WordGame.graphics.setClip(0, 0, WordGame.screen.getWidth(), WordGame.screen.getHeight());
}
/**
 * Same width rule as text, including the 1px gap after the last glyph: widths 5 and 3 give 10. It
 * overwrites the shared fx and fn, which is why wrap keeps its own wf* state.
 */
public static int stringwidth(BitmapFont f,String t)throws Exception{
fx = 0; fn = 0;for(fn=0;t.length()-1>=fn;fn++){ 
	fn2 = t.charAt(fn)-32; 
	fn3 = f.widths.charAt(fn2)-48;
	fx += fn3+1;}
return fx;
}
/**
 * The next line without its line end; "" at the end of the stream.
 */
public static String readline(InputStream in)throws Exception{
StringBuffer b=new StringBuffer();int c;
while((c=in.read())!=-1&&c!='\n'){ if(c!='\r'){b.append((char)c);} }
return b.toString(); }
}
