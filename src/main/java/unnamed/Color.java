package unnamed;

/**
 * A colour the screens draw in, with an optional alpha.
 */
public class Color extends java.awt.Color {

    public Color(int r, int g, int b) {
        super(r, g, b);
    }

    public Color(int r, int g, int b, int a) {
        super(r, g, b, a);
    }
}
