import javax.microedition.lcdui.Image;

public class BitmapFont{ 
public Image img; public String widths;
public BitmapFont(){img=Image.createImage(1,1);widths=new String();} 
/**
 * Shares other's image but copies widths, and returns this so calls can chain.
 */
public BitmapFont Copy(BitmapFont other){img=other.img;widths=new String(other.widths);return this;} }
