/*
 * Draws the end-of-game results panel and handles its two replay buttons. draw paints a framed
 * panel with score, level, elapsed time, words per minute, accuracy and rank. It reads the public
 * fields set on this object, plus rank data and text helpers from the applet. The constructor
 * builds both buttons hidden, and addChildren and removeChildren put them into and take them out
 * of a container along with the base component's children. A click on either button tears down the
 * current game's state on the applet, then either starts a new game or opens difficulty selection.
 */
package unnamed;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Vector;

import typershark.WordSharkApplet;

public class ResultsScreen extends Component implements ButtonListener {

    /**
     * Raw end-of-game figures that draw formats on every call, so they only need to be set before
     * the next draw.
     */
    public int score;
    public int level;
    /**
     * Total seconds, which draw splits into minutes and seconds and also divides into the word
     * count to get words per minute.
     */
    public int secondsElapsed;
    public int wordsTyped;
    /**
     * Shown as a whole-number percentage with "%" appended.
     */
    public int accuracy;
    public Game game;
    public Font font;
    public WordSharkApplet applet;
    public Label playAgainButton;
    public Label newDifficultyButton;
    /**
     * When true, words per minute and accuracy both show "N/A", while score, level, time and rank
     * are still drawn.
     */
    public boolean hideStats;

    public void addChildren(Container container) {
        super.addChildren(container);
        container.add(playAgainButton);
        container.add(newDifficultyButton);
    }

    public void draw(Graphics theGraphics) {
        // For 125 seconds, minutes is 2 and seconds is 5, which the zero-padding below shows as
        // "2:05".
        int seconds = secondsElapsed % 60;
        int minutes = secondsElapsed / 60;
        int barX = 0;

        // This black rectangle is 6 pixels larger than the blue panel on every side, so it forms
        // the panel's border once the panel is drawn over it.
        theGraphics.color = new Color(0, 0, 0, 255);
        theGraphics.fillRect(64 + barX + 1, 52, 305, 193);

        theGraphics.color = new Color(0, 15, 98, 255);
        theGraphics.fillRect(70 + barX + 1, 58, 293, 181);

        // The game must actually be a WordBank, or this cast throws ClassCastException on every
        // draw.
        theGraphics.drawImageClipped(((WordBank) game).images[30], 70 + barX + 22, 20, new Rectangle(70, 60, 250, 50));

        theGraphics.color = new Color(255, 255, 255);
        theGraphics.font = font;
        theGraphics.drawString("Score: ", 70 + barX + 9, 95);
        theGraphics.drawString("Level: ", 187, 95);
        theGraphics.drawString("Time: ", 281, 95);
        theGraphics.drawString("Words Per Minute: ", 70 + barX + 9, 125);
        theGraphics.drawString(" Accuracy: ", 247, 125);

        theGraphics.color = new Color(255, 206, 120);
        // Each value is drawn right after its label by adding the label's pixel width, in this
        // font, to the label's x position.
        theGraphics.drawString(score + "", 70 + barX + 9 + font.stringWidth("Score: "), 95);

        // The level shown is the stored level minus the applet's levelOffset.
        theGraphics.drawString((level - applet.levelOffset) + "", 187 + font.stringWidth("Level: "), 95);

        String secondsString = (seconds < 10 ? "0" + seconds : seconds + "");
        // The time string is placed through the board's alignment helper in a box as wide as the
        // panel, not directly after its label.
        applet.board.drawAlignedString(theGraphics, minutes + ":" + secondsString, 64 + barX + 1, 95, 293, 1);

        // Truncates toward zero, e.g. 10 words in 80 seconds gives 7.5, shown as "7".
        String wpm = wordsTyped * 60 / Math.max(1, secondsElapsed) + "";
        // Math.max above keeps a zero elapsed time from dividing by zero, and when hideStats is
        // set the computed value is replaced with "N/A".
        if (hideStats)
            wpm = "N/A";
        theGraphics.drawString(wpm, 70 + barX + 9 + font.stringWidth("Words Per Minute: "), 125);

        String accuracyString = accuracy + "%";
        if (hideStats)
            accuracyString = "N/A";
        applet.board.drawAlignedString(theGraphics, accuracyString, 64 + barX + 1, 125, 293, 1);

        // Both the rank name and the next threshold come from the applet, based only on the score.
        String rank = applet.getRankName(score);
        int nextRankPts = applet.getNextRankScore(score);

        theGraphics.color = new Color(27, 244, 252);
        // The width passed shrinks by the rank name's pixel width, so where the label lands
        // depends on how long the rank name is.
        applet.board.drawAlignedString(theGraphics, "Rank: ", 0, 155, 428 - font.stringWidth(rank), 0);

        theGraphics.color = new Color(255, 255, 255);
        applet.board.drawAlignedString(theGraphics, rank, 25, 155, 428, 0);

        String nextRankString = "Next Rank at " + nextRankPts + " pts";

        theGraphics.color = new Color(11, 167, 193);
        applet.board.drawCenteredString(theGraphics, 165, nextRankString);
    }

    /**
     * Both buttons start enabled but hidden, and their bounds sit inside the blue panel, one
     * 25-pixel row below the other.
     */
    public ResultsScreen(Game theGame, Font theFont, WordSharkApplet theApplet) {
        super(theApplet.rootContainer);
        applet = theApplet;
        game = theGame;
        font = theFont;
        int playButtonId = 728;
        playAgainButton = new Button(applet.rootContainer, playButtonId, this);
        playAgainButton.enabled = true;
        playAgainButton.visible = false;
        playAgainButton.setBounds(74, 183, 287, 25);
        playAgainButton.text = "CLICK TO PLAY THIS DIFFICULTY AGAIN";
        // Seven RGB rows shared by both buttons, where row 0 equals the panel's blue fill.
        int buttonColors[][] = new int[7][];
        for (int i = 0; i < 7; i++)
            buttonColors[i] = new int[3];
        buttonColors[0][0] = 0;
        buttonColors[0][1] = 15;
        buttonColors[0][2] = 98;
        buttonColors[1][0] = 0;
        buttonColors[1][1] = 88;
        buttonColors[1][2] = 186;
        buttonColors[2][0] = 0;
        buttonColors[2][1] = 88;
        buttonColors[2][2] = 200;
        buttonColors[3][0] = 0;
        buttonColors[3][1] = 88;
        buttonColors[3][2] = 240;
        buttonColors[4][0] = 28;
        buttonColors[4][1] = 246;
        buttonColors[4][2] = 254;
        buttonColors[5][0] = 255;
        buttonColors[5][1] = 255;
        buttonColors[5][2] = 255;
        buttonColors[6][0] = 255;
        buttonColors[6][1] = 255;
        buttonColors[6][2] = 255;
        playAgainButton.customColors = true;
        playAgainButton.setColors(buttonColors);

        int newDiffButtonId = 7283;
        newDifficultyButton = new Button(applet.rootContainer, newDiffButtonId, this);
        newDifficultyButton.enabled = true;
        newDifficultyButton.visible = false;
        newDifficultyButton.setBounds(74, 210, 287, 25);
        newDifficultyButton.text = "CLICK TO PLAY AT A NEW DIFFICULTY";
        newDifficultyButton.customColors = true;
        newDifficultyButton.setColors(buttonColors);
    }

    /**
     * Ignores its argument and always switches the applet to screen 7.
     */
    public void returnToMenu(int i) {
        applet.setScreen(7);
    }

    public void onButtonPress(int i) {

    }

    /**
     * Both branches stop the timer, bump the game count, end the game and reset per-game state in
     * the same way. Only the replay branch starts a game directly, while the other leaves the
     * choice to difficulty selection.
     */
    public void onButtonClick(int buttonId) {
        if (buttonId == 728) {
            applet.timer.setRunning(false);
            applet.setGameCount(applet.board.gameCount + 1);
            applet.endGame(false, false);
            // Fresh empty Vectors replace the per-game lists rather than clearing the old ones in
            // place.
            applet.activeObjects = new Vector();
            applet.activeWords = new Vector();
            applet.usedWords = new Vector();
            applet.effects = new Vector();
            applet.particles = new Vector();
            applet.bonuses = new Vector();
            applet.popups = new Vector();
            applet.spawnQueue = new Vector();
            applet.gameOver = false;
            applet.chooseDifficulty = false;
            // The overlay is put back into the root container and its reference cleared, so a
            // later click skips this block until an overlay is set again.
            if (applet.overlay != null) {
                applet.overlay.setVisible(false);
                applet.overlay.visible = true;
                applet.rootContainer.add(applet.overlay);
                applet.overlay = null;
            }
            applet.setDifficulty(applet.difficulty - 1);
            applet.startGame();
        } else if (buttonId == 7283) {
            applet.timer.setRunning(false);
            applet.setGameCount(applet.board.gameCount + 1);
            applet.endGame(false, false);
            applet.activeObjects = new Vector();
            applet.activeWords = new Vector();
            applet.usedWords = new Vector();
            applet.effects = new Vector();
            applet.particles = new Vector();
            applet.bonuses = new Vector();
            applet.popups = new Vector();
            applet.spawnQueue = new Vector();
            if (applet.overlay != null) {
                applet.overlay.setVisible(false);
                applet.overlay.visible = true;
                applet.rootContainer.add(applet.overlay);
                applet.overlay = null;
            }
            applet.gameOver = false;
            applet.chooseDifficulty = true;
            applet.showDifficultySelect();
        }
    }

    /**
     * Mirrors addChildren, so both buttons leave the container together with the base component's
     * children.
     */
    public void removeChildren(Container container) {
        super.removeChildren(container);
        container.remove(playAgainButton);
        container.remove(newDifficultyButton);
    }

    public void onButtonRelease(int i) {

    }

    public void onButtonHover(int i) {

    }
}
