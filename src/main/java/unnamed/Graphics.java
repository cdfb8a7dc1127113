/*
 * Wraps a Graphics2D whose color and font are set through public fields before each call; every
 * fillRect and drawString copies them onto the Graphics2D. drawImage can fade by the color's
 * alpha, and drawImageClipped narrows the clip around it and then puts the old one back.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * Draws rectangles, strings and images in the current color and font.
 */
public class Graphics {

    public Graphics2D graphics;
    public Color color;
    public Font font;
    public boolean useAlpha;

    public Graphics(Graphics2D theGraphics) {
        graphics = theGraphics;
    }

    public void fillRect(int x, int y, int width, int height) {
        graphics.setColor(color);
        graphics.fillRect(x, y, width, height);
    }

    public void drawString(String s, int x, int y) {
        graphics.setColor(color);
        graphics.setFont(font);
        graphics.drawString(s, x, y);
    }

    /**
     * Draws the image at the alpha of color while useAlpha is set.
     */
    public void drawImage(Image theImage, int x, int y) {
        if (useAlpha)
            graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, color.getAlpha() / 255f));
        graphics.drawImage(theImage.image, x, y, null);
        // Back to plain source-over, so later draws are not faded.
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    public void drawImageClipped(Image theImage, int x, int y, Rectangle theClip) {
        Shape clip = graphics.getClip();
        // Intersects with the current clip rather than replacing it.
        graphics.clip(theClip);
        drawImage(theImage, x, y);
        graphics.setClip(clip);
    }
}
