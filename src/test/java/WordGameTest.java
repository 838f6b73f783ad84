/*
 * Drives one running game from JUnit through MicroEmulator's headless host, reading and setting
 * WordGame's static fields directly. Taps are built in layers: tap presses and releases a pixel,
 * square and key turn board squares and keyboard keys into pixels, and select and type build on
 * those. Since every test acts on the same game and board, the name order fixed below is part of
 * the expected results, and zzHostClosesTheMidlet sorts last so the MIDlet is destroyed only after
 * the others.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * Drives one running game, started as MicroEmulator starts it, with taps as the host sends them.
 * The game's state carries from test to test, so they run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WordGameTest {
    /**
     * Keys in keyboard order, so index plus one is the key number: Q is key 1 and A key 11, and
     * '#' takes key 20 so that Z falls on key 21.
     */
    static final String LETTERS = "QWERTYUIOPASDFGHJKL#ZXCVBNM";

    @BeforeClass
    public static void start() throws Exception {
        // Opens a resizable 240 by 400 device and loads FW with the system class loader, so the
        // statics this test reads are the ones the game uses.
        Headless.main(new String[] {"--resizableDevice", "240", "400", "--appclassloader", "system", "FW"});
        // Waits at most 200 times 50 ms, about 10 seconds, for WordGame.most to reach 100, then
        // 200 ms more.
        for (int i = 0; i < 200 && WordGame.most != 100; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
    }

    /**
     * The 50 ms pauses let the game's thread run between the press, the release and the next tap.
     */
    static void tap(int x, int y) throws Exception {
        WordGame.instance.pointerPressed(x, y);
        Thread.sleep(50);
        WordGame.instance.pointerReleased(x, y);
        Thread.sleep(50);
    }

    /**
     * Squares are 16 pixels, so square (5, 3) taps the centre pixel (88, 56).
     */
    static void square(int x, int y) throws Exception {
        tap(x * 16 + 8, y * 16 + 8);
    }

    /** Selects (x, y) with the typing direction: a neighbour first, then the square itself. */
    static void select(int x, int y, boolean across) throws Exception {
        square(x, y);
        // The neighbour is the left square when across and the one above when down, or the right
        // or lower one on column or row 0.
        square(across ? (x == 0 ? 1 : x - 1) : x, across ? y : (y == 0 ? 1 : y - 1));
        square(x, y);
    }

    /** Taps key n of the on-screen keyboard in its middle. */
    static void key(int n) throws Exception {
        // The keyboard fills the bottom 96 pixels in rows 24 pixels high, tapped at their middles:
        // keys 1 to 10, 11 to 19 shifted half a key right, 20 to 29, then 30 to 32 from x 24 and
        // 33 on from x 192, so enter (34) is tapped at x 216.
        int top = WordGame.scrh - 96;
        if (n <= 10) {
            tap((n - 1) * 24 + 12, top + 12);
        } else if (n <= 19) {
            tap((n - 11) * 24 + 24, top + 36);
        } else if (n <= 29) {
            tap((n - 20) * 24 + 12, top + 60);
        } else {
            tap((n <= 32 ? (n - 30) * 24 + 24 : (n - 33) * 24 + 192), top + 84);
        }
    }

    /** Types capitals, ' ' for space, '\b' for backspace and '\n' for enter. */
    static void type(String text) throws Exception {
        for (char c : text.toCharArray()) {
            // A character missing from LETTERS gives key 0, which the first branch of key taps at
            // x -12.
            key(c == ' ' ? 32 : c == '\b' ? 29 : c == '\n' ? 34 : LETTERS.indexOf(c) + 1);
        }
    }

    /** Line back lines before the latest one in player p's log. */
    static String log(int p, int back) {
        // Each player's log takes 1000 entries and sc[10 + p] indexes the latest, so back 0 is the
        // last line.
        return WordGame.plays[p * 1000 + WordGame.sc[10 + p] - back];
    }

    static int pixel(int x, int y) {
        int[] rgb = new int[1];
        WordGame.screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so colours compare as plain 0xRRGGBB.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void boardScoresAndKeyboardShowAtStart() {
        assertEquals(1, WordGame.player);
        assertEquals(2, WordGame.players);
        assertEquals("Player 1", WordGame.plr[1]);
        assertEquals("Player 2", WordGame.plr[2]);
        assertEquals(95, WordGame.textFont.widths.length());
        assertEquals(16, WordGame.tile[64].getWidth());
        assertEquals(480, WordGame.keyboard.img.getWidth());
        // Pixel colours expected on a fresh start at the board's corner, inside it, and below it.
        assertEquals(0xFFFF00, pixel(0, 0));
        assertEquals(0xFFFF00, pixel(17, 17));
        assertEquals(0x005000, pixel(0, 241));
        assertEquals(0, pixel(0, 256));
    }

    @Test
    public void tapSelectsSquareAndDirection() throws Exception {
        square(5, 3);
        assertEquals(5, WordGame.px);
        assertEquals(3, WordGame.py);
        assertEquals(2, WordGame.ugo);
        square(9, 3);
        assertEquals(9, WordGame.px);
        assertEquals(1, WordGame.ugo);
        square(9, 6);
        assertEquals(6, WordGame.py);
        assertEquals(2, WordGame.ugo);
    }

    @Test
    public void typeSpaceAndBackspace() throws Exception {
        select(2, 12, true);
        type("HI ");
        assertEquals(8, WordGame.map[2][12]);
        assertEquals(9, WordGame.map[3][12]);
        assertEquals(27, WordGame.map[4][12]);
        assertEquals(4, WordGame.px);
        type("\b");
        assertEquals(0, WordGame.map[4][12]);
        assertEquals(3, WordGame.px);
        type("\b\b");
        assertEquals(0, WordGame.map[3][12]);
        assertEquals(0, WordGame.map[2][12]);
    }

    @Test
    public void submitScoresOrTakesBack() throws Exception {
        select(7, 7, true);
        type("CAT\n");
        assertEquals(10, WordGame.sc[1]);
        assertEquals("CAT : 10 (Double)", log(1, 2));
        assertEquals("  = 10", log(1, 1));
        assertEquals("-----", log(1, 0));
        assertEquals(35, WordGame.map[7][7]);
        assertEquals(2, WordGame.player);

        // Letters on two separate squares are expected to be taken back with no score and no
        // change of player.
        select(2, 2, true);
        type("A");
        select(4, 4, true);
        type("B\n");
        assertEquals(0, WordGame.map[2][2]);
        assertEquals(0, WordGame.map[4][4]);
        assertEquals(0, WordGame.sc[2]);
        assertEquals(2, WordGame.player);
    }

    @Test
    public void scoreRowOpensAndClosesLog() throws Exception {
        // y 248 lies below the 240-pixel board; the second tap at y 100 lies on it.
        tap(120, 248);
        assertEquals(1, WordGame.scon);
        tap(120, 100);
        assertEquals(0, WordGame.scon);
    }

    @Test(timeout = 20000)
    public void soundPlaysAndGameGoesOn() throws Exception {
        WordGame.play("/TICK.MID");
        key.playkey();
        // After the missing resource below fails, a tap is still expected to move the cursor.
        assertEquals(Player.STARTED, Sound.player.getState());
        assertEquals(0, Sound.load("/NONE.MID", "audio/midi"));
        square(1, 1);
        assertEquals(1, WordGame.px);
    }

    @Test
    public void hardwareKeysKeepTheirCodes() {
        WordGame.instance.keyPressed(53);
        assertEquals(53, WordGame.keyPending);
        WordGame.instance.keyReleased(53);
        assertEquals(0, WordGame.keyPending);
        assertEquals(53, WordGame.keyCode);
    }

    /** Runs the helpers on the event thread, where the game waits for its paint meanwhile. */
    @Test
    public void drawingHelpersPaintTheScreen() throws Exception {
        // failure carries a throwable from the event thread back here. The lock on done is held
        // before callSerially, so the runnable cannot notify until wait has released it and the
        // wake-up is not lost.
        final Throwable[] failure = new Throwable[1];
        final Object done = new Object();
        synchronized (done) {
            Display.getDisplay(FW.fw).callSerially(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(50);
                        drawingHelpers();
                    } catch (Throwable t) {
                        failure[0] = t;
                    }
                    synchronized (done) {
                        done.notifyAll();
                    }
                }
            });
            done.wait(10000);
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    static void drawingHelpers() throws Exception {
        // Saved and restored in finally so later tests see the mouse state and black clear colour
        // they had.
        int mx = WordGame.mx, my = WordGame.my, mdown = WordGame.mdown;
        try {
            WordGame.clscol(0, 0, 255);
            WordGame.cls();
            assertEquals(0x0000FF, pixel(0, 0));
            // Two glyphs of the text font measure 18 pixels together, and "A" drawn at x 10 is
            // expected to have no white at x 18.
            assertEquals(18, font.stringwidth(WordGame.textFont, "AB"));
            font.text(WordGame.textFont, "A", 10, 100);
            assertEquals(0xFFFFFF, pixel(10, 100));
            assertEquals(0x0000FF, pixel(18, 100));
            font.center(WordGame.textFont, "AB", 120);
            assertEquals(0x0000FF, pixel(110, 120));
            assertEquals(0xFFFFFF, pixel(111, 120));
            font.wrap(WordGame.textFont, "AB CD", 0, 150, 30, 0, 20);
            assertEquals(0xFFFFFF, pixel(0, 170));
            assertEquals(0x0000FF, pixel(30, 150));
            WordGame.graphics.setColor(255, 255, 255);
            WordGame.center("WWW", 200);
            int w = WordGame.graphics.getFont().stringWidth("WWW");
            int drawn = 0;
            for (int x = 0; x < 240; x++) {
                for (int y = 200; y < 200 + WordGame.graphics.getFont().getHeight(); y++) {
                    if (pixel(x, y) == 0xFFFFFF) {
                        drawn++;
                        assertTrue(x >= 120 - w / 2 && x <= 120 + w / 2);
                    }
                }
            }
            assertTrue(drawn > 0);
            for (int i = 0; i < 50; i++) {
                int r = WordGame.rand(1, 6);
                assertTrue(r >= 1 && r <= 6);
            }
            WordGame.mx = 15;
            WordGame.my = 0;
            WordGame.mdown = 1;
            // mousein gives -1 when the held pointer lies inside: x 15 is inside width 16 but not
            // width 15, and y 0 is above a box starting at y 1.
            assertEquals(0xFFFFFFFF, WordGame.mousein(0, 0, 16, 16));
            assertEquals(0, WordGame.mousein(0, 0, 15, 16));
            assertEquals(0, WordGame.mousein(0, 1, 16, 16));
            WordGame.mdown = 0;
            assertEquals(0, WordGame.mousein(0, 0, 16, 16));
        } finally {
            WordGame.mx = mx;
            WordGame.my = my;
            WordGame.mdown = mdown;
            WordGame.clscol(0, 0, 0);
            WordGame.chg = 1;
        }
    }

    @Test
    public void keyGridEdgesHeldKeysAndModeKeys() throws Exception {
        select(10, 10, true);
        // x 24 on the top row is the border between keys 1 and 2 and is expected to type nothing,
        // while the held press below is at the centre of key 11 and is expected to place 1.
        tap(24, WordGame.scrh - 84);
        assertEquals(10, WordGame.px);
        assertEquals(0, WordGame.map[10][10]);
        WordGame.instance.pointerPressed(24, WordGame.scrh - 60);
        Thread.sleep(300);
        WordGame.instance.pointerReleased(24, WordGame.scrh - 60);
        Thread.sleep(50);
        assertEquals(1, WordGame.map[10][10]);
        assertEquals(11, WordGame.px);
        // Keys 20, 30 and 31 are expected to leave the cursor where it is.
        key(20);
        key(30);
        key(31);
        assertEquals(11, WordGame.px);
        type("B");
        assertEquals(2, WordGame.map[11][10]);
        type("\b\b\b");
        assertEquals(0, WordGame.map[11][10]);
        assertEquals(0, WordGame.map[10][10]);
    }

    @Test
    public void turnPremiumsBonusAndScoredTiles() throws Exception {
        select(7, 7, true);
        // On the square already holding a tile, typing then backspacing is expected to keep 35
        // there and leave 33 to its right with the cursor back at 7.
        type("X\b");
        assertEquals(35, WordGame.map[7][7]);
        assertEquals(33, WordGame.map[8][7]);
        assertEquals(7, WordGame.px);

        int p = WordGame.player;
        select(4, 13, false);
        type("IT\n");
        assertEquals("IT : 2", log(p, 2));

        p = WordGame.player;
        select(5, 0, false);
        type("AZ\n");
        assertEquals("AZ : 31", log(p, 2));
        assertEquals("  = 31", log(p, 1));

        p = WordGame.player;
        int before = WordGame.sc[p];
        select(0, 7, true);
        type("QAADAAA\n");
        // The seven typed letters plus the board's existing "cat" are expected to log 72 as a
        // triple word, then a 50 bonus, making 122 in all.
        assertEquals("QAADAAAcat : 72 (Triple)", log(p, 3));
        assertEquals("Bonus = 50", log(p, 2));
        assertEquals("  = 122", log(p, 1));
        assertEquals(before + 122, WordGame.sc[p]);
    }

    @Test
    public void zzHostClosesTheMidlet() throws Exception {
        // Closes the MIDlet as the host would; the launcher is then expected to be the current
        // MIDlet.
        MIDletBridge.getMIDletAccess(FW.fw).destroyApp(true);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }
}
