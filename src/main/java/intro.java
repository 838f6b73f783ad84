import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class intro{
/**
 * Shows img centred on a cleared screen for two seconds.
 */
public static void runintro(Image img)throws Exception{
WordGame.cls();
WordGame.graphics.drawImage(img,WordGame.screen.getWidth()/2,WordGame.screen.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
WordGame.instance.repaint();WordGame.instance.serviceRepaints();
Thread.sleep(2000); } }
