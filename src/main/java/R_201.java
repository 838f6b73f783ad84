import javax.microedition.lcdui.Image;

public class R_201{ 
public Image img; public String w;
public R_201(){img=Image.createImage(1,1);w=new String();} 
/**
 * Shares other's image but copies w, and returns this so calls can chain.
 */
public R_201 Copy(R_201 other){img=other.img;w=new String(other.w);return this;} }
