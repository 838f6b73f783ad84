/*
 * A two-to-ten-player word-board game (two players as set up here) on a 15 by 15 grid. The grid is
 * drawn into an off-screen image and driven by one polling loop. runGame loads the art and fills
 * the letter-value and bonus-square tables; then, each frame, it redraws the board when chg is
 * positive, lists the players, and turns pointer taps and keys from the on-screen keyboard into
 * cursor moves and tile edits. On Enter it checks that the new tiles share one column or row,
 * scores every word that touches them, logs the result and passes the turn. All state sits in
 * static fields shared by the host callbacks and the loop; runGame reads screen, graphics and
 * instance without assigning them, so they must be set before run starts.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Canvas that shows the off-screen screen image and runs the whole game on the thread that calls
 * run.
 */
public class WordGame extends GameCanvas implements Runnable {
    //constants
    public static final int SCREEN_SIZE = 15;
    /**
     * Pixel size of one board cell; 15 cells of 16 pixels give the 240-pixel board width that the
     * player list rows and center's 120 midpoint rely on.
     */
    public static final int MAP_CELL_SIZE = 16;
    /**
     * Bonus kinds stored in mts, with 0 for a plain square; they are compared directly during
     * scoring and offset by 28 to pick the empty-square art.
     */
    public static final int DOUBLE_LETTER = 1;
    public static final int TRIPLE_LETTER = 2;
    public static final int DOUBLE_WORD = 3;
    public static final int TRIPLE_WORD = 4;

    //global variables
    public static Random RNG;
    /**
     * Off-screen image that all drawing goes into; paint only copies it to the display.
     */
    public static Image screen;
    /**
     * Canvas whose repaint and serviceRepaints the loop and play call to push the screen image
     * out.
     */
    public static WordGame instance;
    public static Graphics graphics;
    /**
     * keyPending keeps the last pressed code until the key is released, while keyCode keeps it
     * after release.
     */
    public static int keyCode, keyPending;
    /**
     * Counter for the setup loops in runGame; only slot 0 is used.
     */
    public static int[] loopIdx;
    public static String label;
    public static int index, viewPlayer, cls_r, cls_g, cls_b;
    /**
     * Number of upcoming frames that redraw the board; a cursor tap sets 2 and key edits or a
     * finished play set 1.
     */
    public static int chg;
    /**
     * Set on Enter to 1 when the new tiles lie in one column or row, otherwise 0; it decides both
     * scoring and whether those tiles are kept.
     */
    public static int allow;
    public static BitmapFont textFont;
    /**
     * Number of new (unscored) tiles found on Enter; exactly 7 adds the 50-point bonus.
     */
    public static int count;

    //pointer and frame timing variables
    public static int mx, m2x, fpsdif, fps, fpswas;

    public static Image intro_2;
    /**
     * hline counts column changes among the new tiles; h is the last column seen there, and during
     * scoring it flags whether the current run holds a new tile.
     */
    public static int hline, h, gamemode;
    /**
     * inkey is the code from the on-screen keyboard each frame: 65-90 place a letter, 32 a blank,
     * 8 erases, 10 submits the play; mdown is 1 while the pointer is down.
     */
    public static int inkey, m2y, mdown;
    public static Keyboard keyboard;
    /**
     * Both grids are indexed [x][y]; map holds tile codes and mts the bonus kind under each
     * square.
     */
    public static int[][] map, mts;
    /**
     * mudown latches a press so that a held pointer triggers a player-row action only once and is
     * cleared when mdown returns to 0; px and py are the cursor cell and player the 1-based
     * current player.
     */
    public static int mudown, most, my, px, py, tick, players, player;
    /**
     * ugo is the typing direction: 1 moves the cursor right after a letter, 2 moves it down; scon
     * is the player whose log is on show, 0 for none; vline and v mirror hline and h for rows, and
     * v is reused as the word multiplier.
     */
    public static int x, y, ugo, wordscore, totscore, scrw, scrh, scon, vline, v;
    // sc: 1-10 running totals, 10+n play log length, 20+n turn count of player n
    public static int[] value, sc, preplay;
    /**
     * tile[n] for n from 1 to 64 is the nth 16-pixel slice of the tile sheet, so tile codes in map
     * can index it directly.
     */
    public static Image[] tile;
    public static Image tiles;
    // plays and score are indexed by player * 1000 + line
    public static String[] plays, plr, score;
    /**
     * Text of the run being scanned: new tiles in upper case, scored tiles in lower case (code
     * plus 64) and blanks as spaces.
     */
    public static String thisword;

    /**
     * super(false) leaves key events flowing to keyPressed and keyReleased, which is where keyCode
     * and keyPending are set.
     */
    public WordGame() {
        super(false);
        setFullScreenMode(true);
    }

    /**
     * Does no drawing of its own; runGame fills screen and then asks for this repaint.
     */
    public void paint(Graphics g) {
        g.drawImage(screen, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Any exception from runGame ends the game thread without a report.
     */
    public void run() {
        try {
            runGame();
        } catch (Exception ex) {
        }
    }

    /**
     * Records the code for polling; nothing in runGame reads keyCode directly, since keys arrive
     * through key.getkey.
     */
    public void keyPressed(int keycode) {
        keyCode = keycode;
        keyPending = keyCode;
    }

    /**
     * Clears only the pending code; keyCode keeps the last pressed value.
     */
    public void keyReleased(int keycode) {
        keyPending = 0;
    }

    // The host's pointer events go to Lib_sensor, which runGame reads once a frame.
    public void pointerPressed(int x, int y) {
        Lib_sensor.pressed(x, y);
    }

    public void pointerDragged(int x, int y) {
        Lib_sensor.dragged(x, y);
    }

    public void pointerReleased(int x, int y) {
        Lib_sensor.released(x, y);
    }

    /**
     * Returns -1 (all bits set) when the pointer is down inside the w by h box at x, y, else 0, so
     * callers can AND it with other all-or-nothing masks. The box covers x to x+w-1 and y to
     * y+h-1: for mousein(16, 32, 16, 16) a press at (20, 40) gives -1, while one at (32, 40) gives
     * 0 because 32 >= 16+16.
     */
    public static int mousein(int x, int y, int w, int h)
            throws Exception {
        int _ireturn = 0;
        if (((((((mdown == 1) ? 0xFFFFFFFF : 0) & ((mx <= (x - 1)) ? 0 : 0xFFFFFFFF))
                & ((my <= (y - 1)) ? 0 : 0xFFFFFFFF))
                & ((mx >= (x + w)) ? 0 : 0xFFFFFFFF))
                & ((my >= (y + h)) ? 0 : 0xFFFFFFFF)) != 0) {
            _ireturn = 0xFFFFFFFF;
        }
        return _ireturn;
    }

    /**
     * Flushes a pending repaint, stops any current sound, then loads the file as MIDI; loop and
     * start run only if each earlier call returned nonzero, so a failed load plays nothing.
     */
    public static void play(String filename)
            throws Exception {
        instance.repaint();
        instance.serviceRepaints();
        Sound.stop();
        if ((Sound.load(filename, "audio/midi") != 0) && (Sound.loop(1) != 0) &&
                (Sound.start() != 0)) {
            new String("");
        }
    }

    /**
     * Masking the sign bit keeps the raw value non-negative before the modulo, so rand(1, 6)
     * returns 1 to 6; when max is min - 1 the divisor is 0 and an ArithmeticException is thrown.
     */
    public static int rand(int min, int max)
            throws Exception {
        int _ireturn = 0;
        _ireturn = (((((RNG.nextInt() & (-1 >>> 1)) % (((max - min) + 1))) + min))) &
                0xFFFFFFFF;
        return _ireturn;
    }

    /**
     * Stores the fill colour that cls uses; it has no visible effect until the next cls.
     */
    public static void clscol(int r, int g, int b)
            throws Exception {
        cls_r = r;
        cls_g = g;
        cls_b = b;
    }

    /**
     * Centres the text about x = 120, the middle of the 240-pixel board, using the width of the
     * current font.
     */
    public static void center(String txt, int y)
            throws Exception {
        graphics.drawString(txt,
                ((120 -
                        (graphics.getFont()).stringWidth(txt) / 2))
                , y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Resets the clip to the whole image first, so that the fill covers the full screen even after
     * drawing that narrowed the clip.
     */
    public static void cls()
            throws Exception {
        graphics.setClip(0, 0, screen.getWidth(), screen.getHeight());
        graphics.setColor(cls_r, cls_g, cls_b);
        graphics.fillRect(0, 0, screen.getWidth(), screen.getHeight());
    }

    /**
     * Sets up shared state, assets and board tables, then loops forever. Each pass draws, handles
     * taps and keys, scores on Enter, shows a log when one is selected, then samples the pointer
     * and repaints. It returns only by an exception.
     */
    public static void runGame()
            throws Exception {
        RNG = new Random();
        loopIdx = new int[25];
        keyCode = 0;
        keyPending = 0;
        label = new String();
        tick = 0;
        x = 0;
        y = 0;
        index = 0;
        viewPlayer = 0;
        px = 0;
        py = 0;
        ugo = 0;
        mx = 0;
        my = 0;
        m2x = 0;
        m2y = 0;
        mdown = 0;
        mudown = 0;
        cls_r = 0;
        cls_g = 0;
        cls_b = 0;
        fpsdif = 0;
        fps = 0;
        fpswas = 0;
        scrw = 0;
        scrh = 0;
        chg = 0;
        allow = 0;
        intro_2 = Image.createImage(1, 1);
        wordscore = 0;
        totscore = 0;
        map = new int[SCREEN_SIZE][SCREEN_SIZE];
        mts = new int[SCREEN_SIZE][SCREEN_SIZE];
        count = 0;
        hline = 0;
        vline = 0;
        h = 0;
        v = 0;
        value = new int[29];
        tile = new Image[65];
        loopIdx[0] = 0;
        do {
            tile[loopIdx[0]] = Image.createImage(1, 1);
            loopIdx[0] = loopIdx[0] + 1;
        } while ((loopIdx[0] <= 64));
        tiles = Image.createImage(1, 1);
        thisword = new String();
        textFont = new BitmapFont();
        scon = 0;
        // 10001 slots let the player * 1000 + line index reach player 10 with up to 1000 log
        // lines.
        plays = new String[10000 + 1];
        loopIdx[0] = 0;
        do {
            plays[loopIdx[0]] = new String();
            loopIdx[0] = loopIdx[0] + 1;
        } while ((loopIdx[0] <= 10000));
        preplay = new int[10 + 1];
        score = new String[10000 + 1];
        loopIdx[0] = 0;
        do {
            score[loopIdx[0]] = new String();
            loopIdx[0] = loopIdx[0] + 1;
        } while ((loopIdx[0] <= 10000));
        plr = new String[10 + 1];
        loopIdx[0] = 0;
        do {
            plr[loopIdx[0]] = new String();
            loopIdx[0] = loopIdx[0] + 1;
        } while ((loopIdx[0] <= 10));
        // 51 slots cover totals at 1-10, log lengths at 11-20 and turn counts at 21-30.
        sc = new int[50 + 1];
        player = 0;
        players = 0;
        gamemode = 0;
        most = 0;
        keyboard = new Keyboard();
        inkey = 0;
        Lib_sensor.init();
        intro_2 = Image.createImage("/cookie.png");
        intro.runintro(intro_2);
        // Typing starts across until a tap changes the cursor's column or row.
        ugo = 1;
        textFont = new BitmapFont().Copy(font.loadfont("/arial22font"));
        //sprites here
        tiles = Image.createImage("/tiles.png");
        // Cuts the sheet into 16 by 16 slices from left to right: tile 3 comes from x 32 to 47.
        // The sheet must be at least 1024 pixels wide and 16 high, or createImage throws.
        index = 1;
        while (!((64 < index))) {
            tile[index] = Image.createImage(tiles, (index - 1) * MAP_CELL_SIZE, 0, MAP_CELL_SIZE, MAP_CELL_SIZE,
                    Sprite.TRANS_NONE);
            index++;
        }
        // Letter scores indexed by tile code, 1 for A through 26 for Z (code plus 64 gives the
        // character); scored tiles use code minus 32 to reach the same entry.
        value[(1 - 0)] = 1;
        value[(2 - 0)] = 3;
        value[(3 - 0)] = 3;
        value[(4 - 0)] = 2;
        value[(5 - 0)] = 1;
        value[(6 - 0)] = 4;
        value[(7 - 0)] = 2;
        value[(8 - 0)] = 4;
        value[(9 - 0)] = 1;
        value[(10 - 0)] = 8;
        value[(11 - 0)] = 5;
        value[(12 - 0)] = 1;
        value[(13 - 0)] = 3;
        value[(14 - 0)] = 1;
        value[(15 - 0)] = 1;
        value[(16 - 0)] = 3;
        value[(17 - 0)] = 10;
        value[(18 - 0)] = 1;
        value[(19 - 0)] = 1;
        value[(20 - 0)] = 1;
        value[(21 - 0)] = 1;
        value[(22 - 0)] = 4;
        value[(23 - 0)] = 4;
        value[(24 - 0)] = 8;
        value[(25 - 0)] = 4;
        value[(26 - 0)] = 10;
        // A blank scores 0, both as code 27 and, after scoring, as 59 (59 - 32 = 27).
        value[(27 - 0)] = 0;
        // Only the first two of the ten name slots filled below take part in turns and appear in
        // the list.
        players = 2;
        x = 0;
        // Empties both grids before the bonus layout is written, so every square left unset is
        // plain.
        while (!((SCREEN_SIZE - 1 < x))) {
            y = 0;
            while (!((SCREEN_SIZE - 1 < y))) {
                mts[(x - 0)][(y - 0)] = 0;
                map[(x - 0)][(y - 0)] = 0;
                y++;
            }
            x++;
        }
        // Triple-word squares sit at the four corners and at the middle (index 7) of each edge.
        mts[0][0] = TRIPLE_WORD;
        mts[SCREEN_SIZE / 2][0] = TRIPLE_WORD;
        mts[SCREEN_SIZE - 1][0] = TRIPLE_WORD;
        mts[0][SCREEN_SIZE / 2] = TRIPLE_WORD;
        mts[SCREEN_SIZE - 1][SCREEN_SIZE / 2] = TRIPLE_WORD;
        mts[0][SCREEN_SIZE - 1] = TRIPLE_WORD;
        mts[SCREEN_SIZE / 2][SCREEN_SIZE - 1] = TRIPLE_WORD;
        mts[SCREEN_SIZE - 1][SCREEN_SIZE - 1] = TRIPLE_WORD;
        // Double-word squares run along both diagonals, one to four steps in from each corner;
        // with the centre added below there are 17.
        y = 1;
        while (!((4 < y))) {
            mts[y][y] = DOUBLE_WORD;
            mts[y][SCREEN_SIZE - 1 - y] = DOUBLE_WORD;
            mts[SCREEN_SIZE - 1 - y][y] = DOUBLE_WORD;
            mts[SCREEN_SIZE - 1 - y][SCREEN_SIZE - 1 - y] = DOUBLE_WORD;
            y++;
        }
        mts[SCREEN_SIZE / 2][SCREEN_SIZE / 2] = DOUBLE_WORD;
        // y * 4 - 3 steps through 1, 5, 9 and 13, putting triple-letter squares along columns 5
        // and 9 and rows 5 and 9; for y = 2 this writes (5,5), (5,9), (5,5) and (9,5).
        y = 1;
        while (!((4 < y))) {
            mts[y * 4 - 3][5] = TRIPLE_LETTER;
            mts[y * 4 - 3][9] = TRIPLE_LETTER;
            mts[5][y * 4 - 3] = TRIPLE_LETTER;
            mts[9][y * 4 - 3] = TRIPLE_LETTER;
            y++;
        }
        // Double-letter squares are placed in mirrored groups of four about the centre; none of
        // them overlaps a square set above.
        mts[3][0] = DOUBLE_LETTER;
        mts[SCREEN_SIZE - 1 - 3][0] = DOUBLE_LETTER;
        mts[3][SCREEN_SIZE - 1] = DOUBLE_LETTER;
        mts[SCREEN_SIZE - 1 - 3][SCREEN_SIZE - 1] = DOUBLE_LETTER;
        mts[0][3] = DOUBLE_LETTER;
        mts[0][SCREEN_SIZE - 1 - 3] = DOUBLE_LETTER;
        mts[SCREEN_SIZE - 1][3] = DOUBLE_LETTER;
        mts[SCREEN_SIZE - 1][SCREEN_SIZE - 1 - 3] = DOUBLE_LETTER;
        mts[SCREEN_SIZE / 2 - 1][2] = DOUBLE_LETTER;
        mts[SCREEN_SIZE / 2 + 1][2] = DOUBLE_LETTER;
        mts[SCREEN_SIZE / 2 - 1][SCREEN_SIZE - 1 - 2] = DOUBLE_LETTER;
        mts[SCREEN_SIZE / 2 + 1][SCREEN_SIZE - 1 - 2] = DOUBLE_LETTER;
        mts[2][SCREEN_SIZE / 2 - 1] = DOUBLE_LETTER;
        mts[2][SCREEN_SIZE / 2 + 1] = DOUBLE_LETTER;
        mts[SCREEN_SIZE - 1 - 2][SCREEN_SIZE / 2 - 1] = DOUBLE_LETTER;
        mts[SCREEN_SIZE - 1 - 2][SCREEN_SIZE / 2 + 1] = DOUBLE_LETTER;
        mts[SCREEN_SIZE / 2][3] = DOUBLE_LETTER;
        mts[SCREEN_SIZE / 2][SCREEN_SIZE - 1 - 3] = DOUBLE_LETTER;
        mts[3][SCREEN_SIZE / 2] = DOUBLE_LETTER;
        mts[SCREEN_SIZE - 1 - 3][SCREEN_SIZE / 2] = DOUBLE_LETTER;
        mts[SCREEN_SIZE / 2 - 1][SCREEN_SIZE / 2 - 1] = DOUBLE_LETTER;
        mts[SCREEN_SIZE / 2 + 1][SCREEN_SIZE / 2 - 1] = DOUBLE_LETTER;
        mts[SCREEN_SIZE / 2 - 1][SCREEN_SIZE / 2 + 1] = DOUBLE_LETTER;
        mts[SCREEN_SIZE / 2 + 1][SCREEN_SIZE / 2 + 1] = DOUBLE_LETTER;
        // Names players 1 to 10 and zeroes their running totals; the log lengths and turn counts
        // in sc start at 0 from the array allocation.
        index = 1;
        while (!((10 < index))) {
            plr[index] = "Player " + index;
            sc[index] = 0;
            index++;
        }
        player = 1;
        // Keyboard layout that key.getkey reads each frame to turn taps into key codes.
        keyboard = new Keyboard().Copy(key.loadkeys());
        most = 100;
        scrw = screen.getWidth();
        scrh = screen.getHeight();
        label = new String("");
        // Forces the board to draw on the first frame.
        chg = 1;
        scon = 0;
        while (true) {
            // The board is redrawn only while chg is positive, and each redraw uses one count, so
            // chg = 2 redraws on two frames.
            if (((chg > 0) ? 0xFFFFFFFF : 0) != 0) {
                cls();
                x = 0;
                while (!((SCREEN_SIZE - 1 < x))) {
                    y = 0;
                    while (!((SCREEN_SIZE - 1 < y))) {
                        // empty squares show their bonus marking (sheet tiles 28-32)
                        if (((map[(x - 0)][(y - 0)] == 0) ? 0xFFFFFFFF : 0) != 0) {
                            graphics.drawImage(tile[((mts[(x - 0)][(y - 0)] + 28) -
                                    0)], (MAP_CELL_SIZE * x), (MAP_CELL_SIZE *
                                    y), Graphics.TOP | Graphics.LEFT);
                        }
                        // Placed tiles draw their own code: 1-26 letters, 27 blank, and 33-59 for
                        // scored tiles, which come from later slices of the sheet.
                        if (((map[(x - 0)][(y - 0)] > 0) ? 0xFFFFFFFF : 0) != 0) {
                            graphics.drawImage(tile[(map[(x - 0)][(y - 0)] - 0)],
                                    (MAP_CELL_SIZE * x), (MAP_CELL_SIZE * y),
                                    Graphics.TOP | Graphics.LEFT);
                        }
                        y++;
                    }
                    x++;
                }
                // The yellow cursor frame is 18 pixels square, one pixel wider than the cell on
                // each side.
                graphics.setColor(255, 255, 0);
                graphics.drawRect((px * MAP_CELL_SIZE), (py * MAP_CELL_SIZE),
                        (MAP_CELL_SIZE + 1), (MAP_CELL_SIZE + 1));
                chg--;
            }
            // Player rows start at y 242, just under the 240-pixel board, and are 13 pixels apart.
            x = 8;
            y = 242;
            viewPlayer = 0;
            index = 1;
            while (!((players < index))) {
                graphics.setColor(0, 80, 0);
                label = plr[index] + " : " + sc[index];
                // The current player's row gets a dark green bar behind the name.
                if (((player == index) ? 0xFFFFFFFF : 0) != 0) {
                    graphics.fillRect(0, (y - 1), 240, 13);
                }
                font.text(textFont, label, x, y);
                // A fresh tap (mudown 0) on a row opens that player's log when none is open. The
                // hit box is 24 pixels tall, so rows overlap: a tap at y 260 is inside row 1
                // (242-265) and row 2 (255-278), and row 1 wins because it is checked first and
                // sets scon.
                if ((((mousein(0, y, 240, 24) & ((mdown == 1) ? 0xFFFFFFFF : 0))
                        & ((mudown != 0) ? 0 : 0xFFFFFFFF))
                        & ((scon != 0) ? 0 : 0xFFFFFFFF)) != 0) {
                    scon = index;
                    mudown = 1;
                }
                y += 13;
                index++;
            }
            // Any later fresh tap closes the log; because opening sets mudown, the same tap cannot
            // open and close it in one frame.
            if (((((scon > 0) ? 0xFFFFFFFF : 0) & ((mudown !=
                    0) ? 0 : 0xFFFFFFFF)) & ((mdown == 1) ? 0xFFFFFFFF : 0)) != 0) {
                scon = 0;
                mudown = 1;
            }
            // selecting a square in another column types across, in another row types down
            x = 0;
            while (!((SCREEN_SIZE - 1 < x))) {
                y = 0;
                while (!((SCREEN_SIZE - 1 < y))) {
                    // A tap in a different column sets typing across and a tap in a different row
                    // sets it down; the row test runs second, so a tap that differs in both sets
                    // down.
                    if ((mousein((x * MAP_CELL_SIZE), (y * MAP_CELL_SIZE),
                            MAP_CELL_SIZE, MAP_CELL_SIZE) & ((mdown == 1) ? 0xFFFFFFFF : 0)) !=
                            0) {
                        if ((px == x ? 0 : 0xFFFFFFFF) != 0) {
                            ugo = 1;
                        }
                        if ((py == y ? 0 : 0xFFFFFFFF) != 0) {
                            ugo = 2;
                        }
                        px = x;
                        py = y;
                        chg = 2;
                    }
                    y++;
                }
                x++;
            }
            // map holds 1-26 for letters and 27 for a blank, plus 32 once the tile has been scored
            inkey = key.getkey(keyboard, mdown, mudown, mx, my);
            // Codes 65-90 become tile codes 1-26. Only cells below 28 (empty or unscored) are
            // overwritten, so scored tiles stay put while the cursor still advances. The cursor is
            // clamped at the last column or row.
            if ((((inkey > 64) ? 0xFFFFFFFF : 0) & ((inkey < 91) ?
                    0xFFFFFFFF : 0)) != 0) {
                if (((map[(px - 0)][(py - 0)] < 28) ?
                        0xFFFFFFFF : 0) != 0) {
                    map[(px - 0)][(py - 0)] = (inkey - 64);
                }
                chg = 1;
                if ((ugo == 1 ? 0xFFFFFFFF : 0) != 0) {
                    px++;
                }
                if ((px > SCREEN_SIZE - 1 ? 0xFFFFFFFF : 0) != 0) {
                    px = SCREEN_SIZE - 1;
                }
                if ((ugo == 2 ? 0xFFFFFFFF : 0) != 0) {
                    py++;
                }
                if ((py > SCREEN_SIZE - 1 ? 0xFFFFFFFF : 0) != 0) {
                    py = SCREEN_SIZE - 1;
                }
            }
            // Space places a blank (27) without moving the cursor.
            if ((inkey == 32 ? 0xFFFFFFFF : 0) != 0) {
                if (((map[(px - 0)][(py - 0)] < 28) ? 0xFFFFFFFF : 0) !=
                        0) {
                    map[(px - 0)][(py - 0)] = 27;
                }
                chg = 1;
            }
            // Erases the cell under the cursor first and then steps back against the typing
            // direction, stopping at 0; scored tiles are left in place.
            if ((inkey == 8 ? 0xFFFFFFFF : 0) != 0) {
                if (((map[(px - 0)][(py - 0)] < 28) ? 0xFFFFFFFF : 0) !=
                        0) {
                    map[(px - 0)][(py - 0)] = 0;
                }
                chg = 1;
                if ((ugo == 1 ? 0xFFFFFFFF : 0) != 0) {
                    px--;
                }
                if ((px < 0 ? 0xFFFFFFFF : 0) != 0) {
                    px = 0;
                }
                if ((ugo == 2 ? 0xFFFFFFFF : 0) != 0) {
                    py--;
                }
                if ((py < 0 ? 0xFFFFFFFF : 0) != 0) {
                    py = 0;
                }
            }
            // h and v start at -1 so that the first new tile always counts as a new column and a
            // new row.
            if ((inkey == 10 ? 0xFFFFFFFF : 0) != 0) {
                totscore = wordscore = 0;
                hline = 0;
                h = -1;
                vline = 0;
                v = -1;
                count = 0;
                // the new tiles must lie in a single column or a single row
                x = 0;
                while (!((SCREEN_SIZE - 1 < x))) {
                    y = 0;
                    while (!((SCREEN_SIZE - 1 < y))) {
                        if ((((map[(x - 0)][(y - 0)] > 0) ? 0xFFFFFFFF : 0) & ((map[(x - 0)][(y -
                                0)] < 28) ? 0xFFFFFFFF : 0)) !=
                                0) {
                            count++;
                        }
                        // The scan is column by column, so hline counts how often the column
                        // changes between consecutive new tiles and vline how often the row
                        // changes. Tiles at (3,7), (4,7) and (5,7) give hline 3 and vline 1, which
                        // is accepted; with no new tiles both stay 0 and the play is rejected.
                        if (((((map[(x - 0)][(y - 0)] > 0) ? 0xFFFFFFFF : 0) & ((map[(x - 0)][(y -
                                0)] < 28) ? 0xFFFFFFFF : 0))
                                & ((h == x) ? 0 : 0xFFFFFFFF)) != 0) {
                            hline++;
                            h = x;
                        }
                        if (((((map[(x - 0)][(y - 0)] > 0) ? 0xFFFFFFFF : 0) & ((map[(x - 0)][(y -
                                0)] < 28) ? 0xFFFFFFFF : 0))
                                & ((v == y) ? 0 : 0xFFFFFFFF)) != 0) {
                            vline++;
                            v = y;
                        }
                        y++;
                    }
                    x++;
                }
                allow = 0;
                if ((((hline == 1) ? 0xFFFFFFFF : 0) | ((vline == 1) ? 0xFFFFFFFF : 0)) !=
                        0) {
                    allow = 1;
                }
                if ((allow == 1 ? 0xFFFFFFFF : 0) != 0) {
                    // words running down each column
                    x = 0;
                    while (!((SCREEN_SIZE - 1 < x))) {
                        // Each column starts with no run, multiplier 1 and an empty word.
                        wordscore = 0;
                        h = 0;
                        v = 1;
                        thisword = new String("");
                        y = 0;
                        while (!((SCREEN_SIZE - 1 < y))) {
                            // Letters append code + 64, so new code 1 gives 'A' and scored code 33
                            // gives 'a'; a blank adds a space instead.
                            if (((((map[(x - 0)][(y - 0)] > 0) ? 0xFFFFFFFF : 0) & ((map[(x - 0)][(y -
                                    0)] == 27) ?
                                    0 : 0xFFFFFFFF))
                                    & ((map[(x - 0)][(y - 0)] == 59) ?
                                    0 : 0xFFFFFFFF)) != 0) {
                                String lt_thisword = thisword;
                                String lt_thisword2 = (String.valueOf(lt_thisword)) +
                                        ((char) (map[(x - 0)][(y - 0)] +
                                                64));
                                thisword = new String(lt_thisword2);
                            }
                            if ((((map[(x - 0)][(y - 0)] ==
                                    27) ? 0xFFFFFFFF : 0)
                                    | ((map[(x - 0)][(y - 0)] == 59) ?
                                    0xFFFFFFFF : 0)) != 0) {
                                String lt_thisword3 = thisword;
                                String lt_thisword4 = (String.valueOf(lt_thisword3)) +
                                        ((char) 32);
                                thisword = new String(lt_thisword4);
                            }
                            // Bonus squares act only under new tiles: double letter adds the value
                            // once more (times 2) and triple letter twice more (times 3), while
                            // word squares multiply v.
                            if ((((map[(x - 0)][(y - 0)] > 0) ? 0xFFFFFFFF : 0) & ((map[(x - 0)][(y -
                                    0)] < 28) ? 0xFFFFFFFF : 0)) !=
                                    0) {
                                wordscore += value[(map[(x - 0)][(y - 0)] -
                                        0)];
                                h = 1;
                                if (((mts[(x - 0)][(y - 0)] == DOUBLE_LETTER) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    wordscore += value[(map[(x - 0)][(y - 0)] -
                                            0)];
                                }
                                if (((mts[(x - 0)][(y - 0)] == TRIPLE_LETTER) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    wordscore += (value[(map[(x - 0)][(y - 0)] -
                                            0)]) * 2;
                                }
                                if (((mts[(x - 0)][(y - 0)] == DOUBLE_WORD) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    v *= 2;
                                }
                                if (((mts[(x - 0)][(y - 0)] == TRIPLE_WORD) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    v *= 3;
                                }
                            }
                            // Scored tiles add their face value with no bonus.
                            if (((map[(x - 0)][(y - 0)] > 31) ? 0xFFFFFFFF : 0)
                                    != 0) {
                                wordscore += value[((map[(x - 0)][(y - 0)] -
                                        32) -
                                        0)];
                            }
                            // A run closes at the last cell or at an empty cell and counts only if
                            // it has a new tile and at least two characters. Example: new A on a
                            // double-word square above a scored b, then an empty cell, gives "Ab"
                            // and (1 + 3) * 2 = 8.
                            if ((((((y == SCREEN_SIZE - 1) ? 0xFFFFFFFF : 0) |
                                    ((map[(x - 0)][(y - 0)] == 0) ?
                                            0xFFFFFFFF : 0)) & ((h == 1) ? 0xFFFFFFFF : 0)) &
                                    ((thisword.length() > 1) ? 0xFFFFFFFF : 0)) !=
                                    0) {
                                // Each counted word adds a log line "WORD : points" after the
                                // player's previous lines, and a multiplier label is appended for
                                // v from 2 to 9.
                                totscore += wordscore * v;
                                int lt_scores = sc[((10 + player) - 0)];
                                int lt_scoresInc = lt_scores + 1;
                                sc[((10 + player) - 0)] = lt_scoresInc;
                                String lt_plays = thisword;
                                String lt_plays2 = (String.valueOf(lt_plays)) +
                                        " : ";
                                String lt_plays3 = (String.valueOf(wordscore *
                                        v));
                                String lt_plays4 = (String.valueOf(lt_plays2)) +
                                        lt_plays3;
                                plays[((sc[((10 + player) - 0)] + (player * 1000)) -
                                        0)] = lt_plays4;
                                if (((v == 2) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays5 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays5)) +
                                            " (Double)";
                                }
                                if (((v == 3) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays6 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays6)) +
                                            " (Triple)";
                                }
                                if (((v == 4) ? 0xFFFFFFFF :
                                        0) != 0) {
                                    String lt_plays7 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays7)) +
                                            " (Quadruple)";
                                }
                                if (((v == 5) ? 0xFFFFFFFF :
                                        0) != 0) {
                                    String lt_plays8 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays8)) +
                                            " (Quintuple)";
                                }
                                if (((v == 6) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays9 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays9)) +
                                            " (Sextuple)";
                                }
                                if (((v == 7) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays10 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays10)) +
                                            " (Septuple)";
                                }
                                if (((v == 8) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays11 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays11)) +
                                            " (Octuple)";
                                }
                                if (((v == 9) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays12 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays12)) +
                                            " (Nonuple)";
                                }
                            }
                            // An empty cell ends the run, so the next tile starts a new word with
                            // fresh counters.
                            if (((map[(x - 0)][(y - 0)] == 0) ?
                                    0xFFFFFFFF : 0) != 0) {
                                v = 1;
                                h = 0;
                                wordscore = 0;
                                thisword = new String("");
                            }
                            y++;
                        }
                        x++;
                    }
                    // words running along each row
                    y = 0;
                    while (!((SCREEN_SIZE - 1 < y))) {
                        wordscore = 0;
                        h = 0;
                        v = 1;
                        thisword = new String("");
                        x = 0;
                        while (!((SCREEN_SIZE - 1 < x))) {
                            // Same pass as for columns with x and y swapped; a new tile that forms
                            // words both ways is scored once in each.
                            if (((((map[(x - 0)][(y - 0)] > 0) ? 0xFFFFFFFF : 0) & ((map[(x - 0)][(y -
                                    0)] == 27) ?
                                    0 : 0xFFFFFFFF))
                                    & ((map[(x - 0)][(y - 0)] == 59) ?
                                    0 : 0xFFFFFFFF)) != 0) {
                                String lt_thisword5 = thisword;
                                String lt_thisword6 = (String.valueOf(lt_thisword5)) +
                                        ((char) (map[(x - 0)][(y - 0)] +
                                                64));
                                thisword = new String(lt_thisword6);
                            }
                            if ((((map[(x - 0)][(y - 0)] ==
                                    27) ? 0xFFFFFFFF : 0)
                                    | ((map[(x - 0)][(y - 0)] == 59) ?
                                    0xFFFFFFFF : 0)) != 0) {
                                String lt_thisword7 = thisword;
                                String lt_thisword8 = (String.valueOf(lt_thisword7)) +
                                        ((char) 32);
                                thisword = new String(lt_thisword8);
                            }
                            if ((((map[(x - 0)][(y - 0)] > 0) ? 0xFFFFFFFF : 0) & ((map[(x - 0)][(y -
                                    0)] < 28) ? 0xFFFFFFFF : 0)) !=
                                    0) {
                                wordscore += value[(map[(x - 0)][(y - 0)] -
                                        0)];
                                h = 1;
                                if (((mts[(x - 0)][(y - 0)] == DOUBLE_LETTER) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    wordscore += value[(map[(x - 0)][(y - 0)] -
                                            0)];
                                }
                                if (((mts[(x - 0)][(y - 0)] == TRIPLE_LETTER) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    wordscore += (value[(map[(x - 0)][(y - 0)] -
                                            0)]) * 2;
                                }
                                if (((mts[(x - 0)][(y - 0)] == DOUBLE_WORD) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    v *= 2;
                                }
                                if (((mts[(x - 0)][(y - 0)] == TRIPLE_WORD) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    v *= 3;
                                }
                            }
                            if (((map[(x - 0)][(y - 0)] > 31) ? 0xFFFFFFFF : 0)
                                    != 0) {
                                wordscore += value[((map[(x - 0)][(y - 0)] -
                                        32) -
                                        0)];
                            }
                            // As in the column pass, a run closes at the last column or at an
                            // empty cell and needs a new tile and two or more characters.
                            if ((((((x == SCREEN_SIZE - 1) ? 0xFFFFFFFF : 0) |
                                    ((map[(x - 0)][(y - 0)] == 0) ?
                                            0xFFFFFFFF : 0)) & ((h == 1) ? 0xFFFFFFFF : 0)) &
                                    ((thisword.length() > 1) ? 0xFFFFFFFF : 0)) !=
                                    0) {
                                totscore += wordscore * v;
                                int lt_scores2 = sc[((10 + player) - 0)];
                                int lt_scoresInc2 = lt_scores2 + 1;
                                sc[((10 + player) - 0)] = lt_scoresInc2;
                                String lt_plays13 = thisword;
                                String lt_plays14 = (String.valueOf(lt_plays13)) +
                                        " : ";
                                String lt_plays15 = (String.valueOf(wordscore *
                                        v));
                                String lt_plays16 = (String.valueOf(lt_plays14)) +
                                        lt_plays15;
                                plays[((sc[((10 + player) - 0)] + (player * 1000)) -
                                        0)] = lt_plays16;
                                if (((v == 2) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays17 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays17)) +
                                            " (Double)";
                                }
                                if (((v == 3) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays18 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays18)) +
                                            " (Triple)";
                                }
                                if (((v == 4) ? 0xFFFFFFFF :
                                        0) != 0) {
                                    String lt_plays19 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays19)) +
                                            " (Quadruple)";
                                }
                                if (((v == 5) ? 0xFFFFFFFF :
                                        0) != 0) {
                                    String lt_plays20 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays20)) +
                                            " (Quintuple)";
                                }
                                if (((v == 6) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays21 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays21)) +
                                            " (Sextuple)";
                                }
                                if (((v == 7) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays22 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays22)) +
                                            " (Septuple)";
                                }
                                if (((v == 8) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays23 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays23)) +
                                            " (Octuple)";
                                }
                                if (((v == 9) ?
                                        0xFFFFFFFF : 0) != 0) {
                                    String lt_plays24 = plays[((sc[((10 +
                                            player) - 0)] + (player * 1000)) -
                                            0)];
                                    plays[((sc[((10 + player) - 0)] +
                                            (player * 1000)) - 0)] = (String.valueOf(lt_plays24)) +
                                            " (Nonuple)";
                                }
                            }
                            if (((map[(x - 0)][(y - 0)] == 0) ?
                                    0xFFFFFFFF : 0) != 0) {
                                v = 1;
                                h = 0;
                                wordscore = 0;
                                thisword = new String("");
                            }
                            x++;
                        }
                        y++;
                    }
                    // playing seven tiles at once earns a bonus
                    if (((count == 7) ? 0xFFFFFFFF : 0) != 0) {
                        // The bonus goes into the turn total and gets its own log line.
                        totscore += 50;
                        int lt_scores3 = sc[((10 + player) - 0)];
                        int lt_scoresInc3 = lt_scores3 + 1;
                        sc[((10 + player) - 0)] = lt_scoresInc3;
                        plays[((sc[((10 + player) - 0)] + (player * 1000)) -
                                0)] = "Bonus = 50";
                    }
                    // The turn count picks the player's next score line, which records the turn
                    // total.
                    int lt_scores4 = sc[((20 + player) - 0)];
                    int lt_scoresInc4 = lt_scores4 + 1;
                    sc[((20 + player) - 0)] = lt_scoresInc4;
                    String lt_scoreLines = thisword;
                    String lt_scoreLines2 = (String.valueOf(lt_scoreLines)) +
                            " : ";
                    String lt_scoreLines3 = (String.valueOf(totscore));
                    String lt_scoreLines4 = (String.valueOf(lt_scoreLines2)) +
                            lt_scoreLines3;
                    score[((sc[((20 + player) - 0)] + (player * 1000)) -
                            0)] = lt_scoreLines4;
                    // The turn total and a "-----" separator are logged as two more lines, so a
                    // turn adds one line per word, plus one for a bonus, plus two.
                    int lt_scores5 = sc[((10 + player) - 0)];
                    int lt_scoresInc5 = lt_scores5 + 1;
                    sc[((10 + player) - 0)] = lt_scoresInc5;
                    String lt_plays25 = (String.valueOf(totscore));
                    String lt_plays26 = (String.valueOf("  = ")) + lt_plays25;
                    plays[((sc[((10 + player) - 0)] + (player * 1000)) -
                            0)] = lt_plays26;
                    int lt_scores6 = sc[((10 + player) - 0)];
                    int lt_scoresInc6 = lt_scores6 + 1;
                    sc[((10 + player) - 0)] = lt_scoresInc6;
                    plays[((sc[((10 + player) - 0)] + (player * 1000)) -
                            0)] = "-----";
                    // Adds the turn to the running total and passes play on, wrapping from the
                    // last player back to player 1; a rejected play leaves the same player on
                    // turn.
                    int lt_scores7 = sc[(player - 0)];
                    int lt_playerTotal = lt_scores7 + totscore;
                    sc[(player - 0)] = lt_playerTotal;
                    player++;
                    if ((player > players ? 0xFFFFFFFF : 0) != 0) {
                        player = 1;
                    }
                }
                chg = 1;
                // an accepted play marks its tiles as scored, a rejected one takes them back
                x = 0;
                while (!((SCREEN_SIZE - 1 < x))) {
                    y = 0;
                    while (!((SCREEN_SIZE - 1 < y))) {
                        // An accepted play adds 32 to each new tile to mark it scored (A goes from
                        // 1 to 33), which removes it from later counts; a rejected play clears its
                        // new tiles from the board.
                        if ((((allow == 1) ? 0xFFFFFFFF : 0) != 0) &&
                                ((((map[(x - 0)][(y - 0)] > 0) ? 0xFFFFFFFF : 0) & ((map[(x - 0)][(y -
                                        0)] < 28) ? 0xFFFFFFFF : 0)) !=
                                        0)) {
                            map[(x - 0)][(y - 0)] = (map[(x - 0)][(y -
                                    0)] + 32);
                        }
                        if ((((allow == 0) ? 0xFFFFFFFF : 0) !=
                                0) && ((((map[(x - 0)][(y - 0)] >
                                0) ? 0xFFFFFFFF : 0) & ((map[(x - 0)][(y - 0)] <
                                28) ? 0xFFFFFFFF : 0)) != 0)) {
                            map[(x - 0)][(y - 0)] = 0;
                        }
                        y++;
                    }
                    x++;
                }
            }
            // show the latest 50 lines of the selected player's play log
            if (((scon > 0) ? 0xFFFFFFFF : 0) != 0) {
                // The log is drawn over the board every frame while scon is set.
                viewPlayer = scon;
                cls();
                graphics.setColor(0, 255, 0);
                y = 1;
                while (!((50 < y))) {
                    index = sc[((10 + viewPlayer) - 0)] - (y - 1);
                    font.text(textFont, plays[((index + (viewPlayer * 1000)) -
                                    0)], 8,
                            (screen.getHeight() - (y * 13)));
                    y++;
                }
                // Keeps the board due for redraw so that it reappears once the log closes, since
                // cls wiped it.
                chg = 1;
            }
            // The pointer is sampled at the end of the frame, so a tap is acted on by the checks
            // of the next frame.
            mx = Lib_sensor.pointer_pressed_x();
            my = Lib_sensor.pointer_pressed_y();
            m2x = Lib_sensor.pointer_dragged_x();
            m2y = Lib_sensor.pointer_dragged_y();
            mdown = Lib_sensor.pointer_state();
            // Releasing the pointer clears the latch, allowing the next press to count as fresh.
            if ((mdown == 0 ? 0xFFFFFFFF : 0) != 0) {
                mudown = 0;
            }
            // Milliseconds since the last frame, raised to 1 when 0 so that the division cannot
            // fail; 40 ms gives fps 25.
            fpsdif = (int) System.currentTimeMillis() - fpswas;
            if ((fpsdif == 0 ? 0xFFFFFFFF : 0) != 0) {
                fpsdif = 1;
            }
            fps = (((1000) / ((fpsdif)))) & 0xFFFFFFFF;
            fpswas = (int) System.currentTimeMillis();
            // serviceRepaints blocks until paint has copied this frame's image, before the next
            // frame starts drawing.
            instance.repaint();
            instance.serviceRepaints();
            if (0 != 0) {
                FW.fw.destroyApp(true);
                break;
            }
        }
    }

}
