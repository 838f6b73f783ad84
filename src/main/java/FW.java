import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet{
public static FW fw;
/**
 * Runs once: makes the game canvas and the screen image it paints, shows it and starts its thread.
 */
public void startApp(){
if(fw!=null){return;}
fw=this;WordGame.instance=new WordGame();
WordGame.screen=Image.createImage(WordGame.instance.getWidth(),WordGame.instance.getHeight());
WordGame.graphics=WordGame.screen.getGraphics();
Display.getDisplay(this).setCurrent(WordGame.instance);
new Thread(WordGame.instance).start(); }
public void pauseApp(){}
public void destroyApp(boolean unconditional){notifyDestroyed();} }
