/*
 * A java.awt.Font that measures string widths with one shared render context, tied to no screen.
 */
package unnamed;

import java.awt.font.FontRenderContext;

/**
 * A font that measures strings without a display.
 */
public class Font extends java.awt.Font {

    /**
     * Identity transform, with antialiasing and fractional metrics on.
     */
    public static final FontRenderContext renderContext = new FontRenderContext(null, true, true);

    public Font(String name, int style, int size) {
        super(name, style, size);
    }

    public int stringWidth(String s) {
        return (int) getStringBounds(s, renderContext).getWidth();
    }
}
