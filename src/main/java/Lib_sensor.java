/**
 * The pointer as the canvas last reported it: where it went down, where it was dragged, and 1
 * while it is down.
 */
public class Lib_sensor{
public static int px,py,dx,dy,state;
public static void init(){ px=py=dx=dy=state=0; }
public static void pressed(int x,int y){ px=dx=x;py=dy=y;state=1; }
public static void dragged(int x,int y){ dx=x;dy=y; }
public static void released(int x,int y){ state=0; }
public static int pointer_pressed_x(){ return px; }
public static int pointer_pressed_y(){ return py; }
public static int pointer_dragged_x(){ return dx; }
public static int pointer_dragged_y(){ return dy; }
public static int pointer_state(){ return state; } }
