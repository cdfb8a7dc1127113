/*
 * Base of everything on screen: bounds, visibility, enabled flag, colors and a tick counter, with
 * empty hooks for drawing, mouse input and adding or removing children that subclasses override.
 * markDirty flags the owning container so the applet repaints after the next update.
 */
package unnamed;

/**
 * A part of the screen in a container; it takes the container's size until setBounds.
 */
public class Component {

    public Container container;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean customColors;
    public int colors[][];
    /**
     * Counts update calls; at one update per 20 ms, 50 ticks make a second.
     */
    public int tick;

    public Component(Container theContainer) {
        container = theContainer;
        width = theContainer.width;
        height = theContainer.height;
    }

    public void update() {
        ++tick;
    }

    public void draw(Graphics theGraphics) {

    }

    public void markDirty() {
        container.dirty = true;
    }

    public void setVisible(boolean theVisible) {
        visible = theVisible;
        markDirty();
    }

    /**
     * Does not mark the container dirty.
     */
    public void setBounds(int theX, int theY, int theWidth, int theHeight) {
        x = theX;
        y = theY;
        width = theWidth;
        height = theHeight;
    }

    public void setColors(int theColors[][]) {
        colors = theColors;
    }

    /**
     * Called by Container.add, so a screen can put its own buttons into the same container.
     */
    public void addChildren(Container container) {

    }

    public void removeChildren(Container container) {

    }

    public void mouseMove(int x, int y) {

    }

    public void mouseDown(int x, int y) {

    }

    public void mouseUp(int x, int y) {

    }
}
