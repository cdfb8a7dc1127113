/*
 * Tracks hover and press from mouse coordinates against its bounds and reports them to a
 * ButtonListener by id. A click is reported only when a press that began inside is released
 * inside; a release outside still reports the release. Drawing gives a one-pixel border and
 * centred text, with fill and text colors chosen by state.
 */
package unnamed;

import java.awt.Color;

/**
 * A labelled button; colors holds the border, then the fill and the text when idle, hovered and
 * pressed.
 */
public class Button extends Label {

    public int id;
    public ButtonListener listener;
    public int style;
    public boolean hovered;
    public boolean pressed;

    public Button(Container theContainer, int theId, ButtonListener theListener) {
        super(theContainer);
        id = theId;
        listener = theListener;
    }

    public boolean contains(int theX, int theY) {
        // Half-open bounds: a button at x 74 with width 287 covers x 74 to 360.
        return theX >= x && theX < x + width && theY >= y && theY < y + height;
    }

    public Color getColor(int index) {
        return new Color(colors[index][0], colors[index][1], colors[index][2]);
    }

    public void draw(Graphics theGraphics) {
        // Pressed wins over hovered; the text color sits three rows later, at 4 to 6.
        int state = pressed ? 3 : (hovered ? 2 : 1);
        theGraphics.color = getColor(0);
        theGraphics.fillRect(x, y, width, height);
        theGraphics.color = getColor(state);
        theGraphics.fillRect(x + 1, y + 1, width - 2, height - 2);
        theGraphics.color = getColor(state + 3);
        // With no font of its own, the text uses whatever font the Graphics already holds.
        if (font != null)
            theGraphics.font = font;
        int textX = x + (width - theGraphics.font.stringWidth(text)) / 2;
        // Centres the text vertically: y 120, height 25 and size 12 give a baseline of 120 + 18 -
        // 1 = 137.
        theGraphics.drawString(text, textX, y + (height + theGraphics.font.getSize()) / 2 - 1);
    }

    public void mouseMove(int theX, int theY) {
        // Acts only when inside-ness changes, so onButtonHover fires once per entry.
        if (contains(theX, theY) != hovered) {
            hovered = !hovered;
            if (hovered)
                listener.onButtonHover(id);
            markDirty();
        }
    }

    public void mouseDown(int theX, int theY) {
        if (contains(theX, theY)) {
            pressed = true;
            listener.onButtonPress(id);
            markDirty();
        }
    }

    public void mouseUp(int theX, int theY) {
        if (pressed) {
            pressed = false;
            listener.onButtonRelease(id);
            if (contains(theX, theY))
                listener.onButtonClick(id);
            markDirty();
        }
    }
}
