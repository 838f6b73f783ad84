import javax.microedition.lcdui.Image;

public class R_1{ 
public Image img; public int keymode,mudown;
public R_1(){img=Image.createImage(1,1);} 
/**
 * Shares other's image but copies keymode and mudown, and returns this so calls can chain.
 */
public R_1 Copy(R_1 other){img=other.img;keymode=other.keymode;mudown=other.mudown;return this;} }
