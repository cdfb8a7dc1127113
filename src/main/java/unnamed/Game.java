package unnamed;

import java.awt.Color;

import typershark.WordSharkApplet;

/**
 * The board a game is played on: the score line and the active word.
 */
public class Game extends Component {

    public WordSharkApplet applet;
    public int gameCount;

    public Game(WordSharkApplet theApplet) {
        super(theApplet.rootContainer);
        applet = theApplet;
    }

    /**
     * Marks the board dirty once a second so the seconds shown move.
     */
    public void update() {
        super.update();
        if (tick % 50 == 0)
            markDirty();
    }

    public void draw(Graphics theGraphics) {
        theGraphics.color = new Color(0, 15, 98);
        theGraphics.fillRect(0, 0, width, height);
        theGraphics.font = applet.resources.font;
        theGraphics.color = new Color(255, 255, 255);
        theGraphics.drawString("Score: " + applet.score + "   Level: " + (applet.level - applet.levelOffset)
                + "   Time: " + applet.timer.getSeconds(), 10, 20);
        String word = (String) applet.activeWords.get(0);
        String typed = word.substring(0, applet.typedLetters);
        int wordX = (width - theGraphics.font.stringWidth(word)) / 2;
        theGraphics.drawString(word.substring(applet.typedLetters), wordX + theGraphics.font.stringWidth(typed), 170);
        theGraphics.color = new Color(255, 206, 120);
        theGraphics.drawString(typed, wordX, 170);
    }

    /**
     * Draws s on baseline y in the box from x to x + width: centred when align is 0, against the
     * box's right edge when 1.
     */
    public void drawAlignedString(Graphics theGraphics, String s, int x, int y, int width, int align) {
        int space = width - theGraphics.font.stringWidth(s);
        theGraphics.drawString(s, x + (align == 1 ? space : space / 2), y);
    }

    /**
     * Draws s centred across the board with y the top of the text.
     */
    public void drawCenteredString(Graphics theGraphics, int y, String s) {
        int ascent = (int) theGraphics.font.getLineMetrics(s, Font.renderContext).getAscent();
        drawAlignedString(theGraphics, s, 0, y + ascent, width, 0);
    }
}
