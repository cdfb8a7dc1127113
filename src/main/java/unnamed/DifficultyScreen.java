/*
 * Draws the heading, adds its three buttons to the container beside itself when shown and removes
 * them when hidden. A click on button 0, 1 or 2 sets difficulty 1, 2 or 3, clears chooseDifficulty
 * and starts a game.
 */
package unnamed;

import java.awt.Color;

import typershark.WordSharkApplet;

/**
 * The menu, screen 7: one button per difficulty, EASY, MEDIUM and HARD.
 */
public class DifficultyScreen extends Component implements ButtonListener {

    public static final String[] names = {"EASY", "MEDIUM", "HARD"};
    /**
     * Rows as Button reads them: border, then fill for idle, hovered and pressed, then text for
     * idle, hovered and pressed.
     */
    public static final int buttonColors[][] = {
            {0, 15, 98}, {0, 88, 186}, {0, 88, 200}, {0, 88, 240}, {28, 246, 254}, {255, 255, 255}, {255, 255, 255}
    };
    public WordSharkApplet applet;
    public Button[] buttons = new Button[3];

    public DifficultyScreen(WordSharkApplet theApplet) {
        super(theApplet.rootContainer);
        applet = theApplet;
        for (int i = 0; i < 3; ++i) {
            buttons[i] = new Button(container, i, this);
            // Rows span y 120 to 144, 150 to 174 and 180 to 204; a click at y 155 hits MEDIUM.
            buttons[i].setBounds(74, 120 + 30 * i, 287, 25);
            buttons[i].text = names[i];
            buttons[i].customColors = true;
            buttons[i].setColors(buttonColors);
        }
    }

    public void addChildren(Container container) {
        super.addChildren(container);
        // Added after this screen, so the buttons draw over it and get each mouse event after it.
        for (int i = 0; i < 3; ++i)
            container.add(buttons[i]);
    }

    public void removeChildren(Container container) {
        super.removeChildren(container);
        for (int i = 0; i < 3; ++i)
            container.remove(buttons[i]);
    }

    public void draw(Graphics theGraphics) {
        theGraphics.color = new Color(255, 255, 255);
        theGraphics.font = applet.resources.font;
        applet.board.drawAlignedString(theGraphics, "CHOOSE A DIFFICULTY", 0, 95, width, 0);
    }

    public void onButtonPress(int i) {

    }

    public void onButtonClick(int buttonId) {
        applet.setDifficulty(buttonId);
        applet.chooseDifficulty = false;
        applet.startGame();
    }

    public void onButtonRelease(int i) {

    }

    public void onButtonHover(int i) {

    }
}
