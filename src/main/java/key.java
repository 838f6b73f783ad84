/*
 * Draws an on-screen keyboard from one sprite sheet across the bottom 96 pixels and turns pointer
 * presses on it into character codes. loadkeys builds the Keyboard that holds the sheet. getkey is
 * then called with the pointer state: it draws the keyboard and any pressed key, and it returns a
 * code only on the first call of a press. The Keyboard's keymode and mudown fields carry state
 * between calls, and the static fields are scratch shared within getkey. playkey prepares and
 * starts a sound through Sound.
 */
import javax.microedition.lcdui.Image;

public class key{
/**
 * Scratch for getkey: x and y walk the key grid, un, ux and uy hold the key under the pointer and
 * its cell origin, and gc carries the pressed key number and then the character code.
 */
public static int x=0,y=0,n=0,ux=0,uy=0,un=0,gc=0;
public static void playkey()throws Exception{ 
// A Sound step counts as done only when it returns -1, since ~(-1) is 0; any other result calls
// destroyApp.
if(~Sound.load("/TICK.MID", "audio/midi")!=0){ FW.fw.destroyApp(true);Thread.currentThread().join();Thread.sleep(1000); }
if(~Sound.loop(1)!=0){ FW.fw.destroyApp(true);Thread.currentThread().join();Thread.sleep(1000); }
if(~Sound.start()!=0){ FW.fw.destroyApp(true);Thread.currentThread().join();Thread.sleep(1000); }
}
public static Keyboard loadkeys()throws Exception{
Keyboard k=new Keyboard();
k.img=Image.createImage("/JNKey.png");
return k; }
/**
 * Returns 0 unless a new press lands on a key that has a character; mc must be 1 for a press, and
 * mx and my are screen coordinates.
 */
public static int getkey(Keyboard k,int mc,int m,int mx,int my)throws Exception{
int result=0;
k.keymode=1;
// each keyboard mode is one 96px band of the sheet; pressed keys are drawn from 240px further right
WordGame.graphics.setClip(0, WordGame.screen.getHeight()-(24*4), 24*10, 24*4);
if((k.keymode!=0?0:-1)!=0){ WordGame.graphics.drawImage(k.img,0, WordGame.screen.getHeight()-(24*4), 20); }
if(((k.keymode!=1?0:-1)|(k.keymode!=3?0:-1))!=0){ WordGame.graphics.drawImage(k.img,0, WordGame.screen.getHeight()-(24*8), 20); }
if((k.keymode!=2?0:-1)!=0){ WordGame.graphics.drawImage(k.img,0, WordGame.screen.getHeight()-(24*12), 20); }
un=0; ux=0; uy=0;
// Hit-testing runs only while mc is 1 and my lies below H-97, that is, inside the 96px keyboard
// band.
if(((mc!=1?0:-1)&~(my>WordGame.screen.getHeight()-(24*4+1)?0:-1))!=0){x=0;y=WordGame.screen.getHeight()-(24*4);
	// walk the key grid row by row, remembering the key under the pointer
	for(n=1;34>=n;n++){
		// The strict comparisons leave each cell's left and top edge lines outside every key.
		if( (~(mx>x?0:-1) & ~(mx<x+24?0:-1)&( ~(my>y?0:-1) & ~(my<y+24?0:-1) ))!=0 ){ un=n;ux=x;uy=y; }
		if(n==32){
			// Key 32 is five cells wide, spanning x 60 to 180 on the bottom row. A press at x 100
			// fails the single-cell test above (100 < 84 is false) and matches here.
			if( (~(mx>x?0:-1) & ~(mx<x+24*5?0:-1)&( ~(my>y?0:-1) & ~(my<y+24?0:-1) ))!=0 ){ un=n;ux=x;uy=y; }}
		// Row ends: row one holds keys 1-10 from x 0, row two holds keys 11-19 offset by 12, row
		// three holds keys 20-29 from x 0, and row four holds keys 30-34 from x 12, jumping from
		// 84 to 180 past key 32.
		x+=24;if(x==24*10 & y==WordGame.screen.getHeight()-(24*4)){ y+=24;x=12; }
				if(x==24*9+12 & y==WordGame.screen.getHeight()-(24*3)){ y+=24;x=0; }
				if(x==24*10 & y==WordGame.screen.getHeight()-(24*2)){ y+=24;x=12; }
				if(x==24*3+12 & y==WordGame.screen.getHeight()-(24)){ x=24*7+12; } }
				
		if(un>0){gc=0;
			// mudown latches the press so a held pointer yields its key once; it is cleared at the
			// end only when no key is under the pointer.
			if((k.mudown!=0?0:-1)!=0){ gc=un;k.mudown=1; }
			WordGame.graphics.setClip(ux, uy,24*1,24*1);
			if(un==32){ WordGame.graphics.setClip(ux, uy,24*5,24*1); }
			if((k.keymode!=0?0:-1)!=0){ WordGame.graphics.drawImage(k.img,0-(24*10), WordGame.screen.getHeight()-(24*4), 20); }
		if(((k.keymode!=1?0:-1)|(k.keymode!=3?0:-1))!=0){ WordGame.graphics.drawImage(k.img,0-(24*10), WordGame.screen.getHeight()-(24*8), 20); }
		if((k.keymode!=2?0:-1)!=0){ WordGame.graphics.drawImage(k.img,0-(24*10), WordGame.screen.getHeight()-(24*12), 20); }
		WordGame.graphics.setClip(0, 0, WordGame.screen.getWidth(), WordGame.screen.getHeight());
		
		x=k.keymode;
		// Key 30 sends modes 0 and 2 to 3 and modes 1 and 3 to 0; key 20 sends 0 and 2 to 1 and 1
		// and 3 to 0; key 31 sends 0, 1 and 3 to 2 and 2 to 0. Clearing gc on each switch stops
		// the next line from undoing it and makes the key return 0.
		if(gc==30&&(((k.keymode!=0?0:-1)|(k.keymode!=2?0:-1))!=0)){ k.keymode=3; gc=0; }
		if(gc==30&&(((k.keymode!=1?0:-1)|(k.keymode!=3?0:-1))!=0)){ k.keymode=0; gc=0; }
		if(gc==20&&(((k.keymode!=0?0:-1)|(k.keymode!=2?0:-1))!=0)){ k.keymode=1; gc=0; }
		if(gc==20&&(((k.keymode!=1?0:-1)|(k.keymode!=3?0:-1))!=0)){ k.keymode=0; gc=0; }
		if(gc==31&&(((k.keymode!=0?0:-1)|(k.keymode!=1?0:-1)|(k.keymode!=3?0:-1))!=0)){ k.keymode=2; gc=0; }
		if(gc==31&&(k.keymode!=2?0:-1)!=0){ k.keymode=0; gc=0; }
		
		// n takes the key number and gc is reset, so a key with no entry in the current mode's
		// table, such as 20, returns 0.
		n=gc; gc=0;
		
		if( n>0 ){
			// Mode 0 gives lower case, modes 1 and 3 give upper case, and mode 2 gives digits and
			// symbols; keys 29, 32 and 34 give 8, 32 and 10 in every mode.
			if((k.keymode!=0?0:-1)!=0){
			    if((n!=1?0:-1)!=0){ gc='q'; }
				if((n!=2?0:-1)!=0){ gc='w'; }
				if((n!=3?0:-1)!=0){ gc='e'; }
				if((n!=4?0:-1)!=0){ gc='r'; }
				if((n!=5?0:-1)!=0){ gc='t'; }
				if((n!=6?0:-1)!=0){ gc='y'; }
				if((n!=7?0:-1)!=0){ gc='u'; }
				if((n!=8?0:-1)!=0){ gc='i'; }
				if((n!=9?0:-1)!=0){ gc='o'; }
				if((n!=10?0:-1)!=0){ gc='p'; }
				
				if((n!=11?0:-1)!=0){ gc='a'; }
				if((n!=12?0:-1)!=0){ gc='s'; }
				if((n!=13?0:-1)!=0){ gc='d'; }
				if((n!=14?0:-1)!=0){ gc='f'; }
				if((n!=15?0:-1)!=0){ gc='g'; }
				if((n!=16?0:-1)!=0){ gc='h'; }
				if((n!=17?0:-1)!=0){ gc='j'; }
				if((n!=18?0:-1)!=0){ gc='k'; }
				if((n!=19?0:-1)!=0){ gc='l'; }
				
				if((n!=21?0:-1)!=0){ gc='z'; }
				if((n!=22?0:-1)!=0){ gc='x'; }
				if((n!=23?0:-1)!=0){ gc='c'; }
				if((n!=24?0:-1)!=0){ gc='v'; }
				if((n!=25?0:-1)!=0){ gc='b'; }
				if((n!=26?0:-1)!=0){ gc='n'; }
				if((n!=27?0:-1)!=0){ gc='m'; }
				
				if((n!=28?0:-1)!=0){ gc='.'; }
				if((n!=29?0:-1)!=0){ gc=8; }//backspace
				if((n!=32?0:-1)!=0){ gc=32; }//spacebar
				if((n!=33?0:-1)!=0){ gc=','; }
				if((n!=34?0:-1)!=0){ gc=10; }//enter
				}
				if(((k.keymode!=1?0:-1)|(k.keymode!=3?0:-1))!=0){
				if((n!=1?0:-1)!=0){ gc='Q'; }
				if((n!=2?0:-1)!=0){ gc='W'; }
				if((n!=3?0:-1)!=0){ gc='E'; }
				if((n!=4?0:-1)!=0){ gc='R'; }
				if((n!=5?0:-1)!=0){ gc='T'; }
				if((n!=6?0:-1)!=0){ gc='Y'; }
				if((n!=7?0:-1)!=0){ gc='U'; }
				if((n!=8?0:-1)!=0){ gc='I'; }
				if((n!=9?0:-1)!=0){ gc='O'; }
				if((n!=10?0:-1)!=0){ gc='P'; }
				
				if((n!=11?0:-1)!=0){ gc='A'; }
				if((n!=12?0:-1)!=0){ gc='S'; }
				if((n!=13?0:-1)!=0){ gc='D'; }
				if((n!=14?0:-1)!=0){ gc='F'; }
				if((n!=15?0:-1)!=0){ gc='G'; }
				if((n!=16?0:-1)!=0){ gc='H'; }
				if((n!=17?0:-1)!=0){ gc='J'; }
				if((n!=18?0:-1)!=0){ gc='K'; }
				if((n!=19?0:-1)!=0){ gc='L'; }
				
				if((n!=21?0:-1)!=0){ gc='Z'; }
				if((n!=22?0:-1)!=0){ gc='X'; }
				if((n!=23?0:-1)!=0){ gc='C'; }
				if((n!=24?0:-1)!=0){ gc='V'; }
				if((n!=25?0:-1)!=0){ gc='B'; }
				if((n!=26?0:-1)!=0){ gc='N'; }
				if((n!=27?0:-1)!=0){ gc='M'; }
				if((n!=28?0:-1)!=0){ gc='?'; }
				if((n!=29?0:-1)!=0){ gc=8; }
				if((n!=32?0:-1)!=0){ gc=32; }
				if((n!=33?0:-1)!=0){ gc='!'; }
				if((n!=34?0:-1)!=0){ gc=10; }
				}
				if((k.keymode!=2?0:-1)!=0){
				
				if((n!=1?0:-1)!=0){ gc='1'; }
				if((n!=2?0:-1)!=0){ gc='2'; }
				if((n!=3?0:-1)!=0){ gc='3'; }
				if((n!=4?0:-1)!=0){ gc='4'; }
				if((n!=5?0:-1)!=0){ gc='5'; }
				if((n!=6?0:-1)!=0){ gc='6'; }
				if((n!=7?0:-1)!=0){ gc='7'; }
				if((n!=8?0:-1)!=0){ gc='8'; }
				if((n!=9?0:-1)!=0){ gc='9'; }
				if((n!=10?0:-1)!=0){ gc=':'; }
				
				if((n!=11?0:-1)!=0){ gc=34; }
				if((n!=12?0:-1)!=0){ gc='-'; }
				if((n!=13?0:-1)!=0){ gc='*'; }
				if((n!=14?0:-1)!=0){ gc='&'; }
				if((n!=15?0:-1)!=0){ gc=194; }
				if((n!=16?0:-1)!=0){ gc=256; }
				if((n!=17?0:-1)!=0){ gc=36; }
				if((n!=18?0:-1)!=0){ gc=257; }
				if((n!=19?0:-1)!=0){ gc=92; }
				
				if((n!=21?0:-1)!=0){ gc=39; }
				if((n!=22?0:-1)!=0){ gc='+'; }
				if((n!=23?0:-1)!=0){ gc=37; }
				if((n!=24?0:-1)!=0){ gc='('; }
				if((n!=25?0:-1)!=0){ gc=')'; }
				if((n!=26?0:-1)!=0){ gc=';'; }
				if((n!=27?0:-1)!=0){ gc=':'; }
				if((n!=28?0:-1)!=0){ gc='@'; }
				if((n!=29?0:-1)!=0){ gc=8; }
				if((n!=32?0:-1)!=0){ gc=32; }
				if((n!=33?0:-1)!=0){ gc='/'; }
				if((n!=34?0:-1)!=0){ gc=10; }
				}
				
				} 
				// Once a character is produced in mode 1, keymode drops to 0; mode 3 is left as it
				// is.
				if((~(gc>0?0:-1)&(k.keymode!=1?0:-1))!=0){k.keymode=0;}
				result=gc;
		}
}
// When no key is under the pointer, including whenever mc is not 1, mudown is re-armed for the
// next press.
if((un!=0?0:-1)!=0){ k.mudown=0;}
return result; }}
