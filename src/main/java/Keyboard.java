import javax.microedition.lcdui.Image;

public class Keyboard{ 
public Image img; public int keymode,mudown;
public Keyboard(){img=Image.createImage(1,1);} 
/**
 * Shares other's image but copies keymode and mudown, and returns this so calls can chain.
 */
public Keyboard Copy(Keyboard other){img=other.img;keymode=other.keymode;mudown=other.mudown;return this;} }
