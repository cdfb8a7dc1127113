package unnamed;

import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Holds the components on the screen; updates, draws and hands the mouse to them in the order added.
 */
public class Container {

    public int width;
    public int height;
    public boolean dirty;
    public Vector components = new Vector();

    public Container(int theWidth, int theHeight) {
        width = theWidth;
        height = theHeight;
    }

    public void add(Component component) {
        components.add(component);
        component.addChildren(this);
        dirty = true;
    }

    public void remove(Component component) {
        components.remove(component);
        component.removeChildren(this);
        dirty = true;
    }

    public void update() {
        Vector copy = new Vector(components);
        for (int i = 0; i < copy.size(); ++i)
            ((Component) copy.get(i)).update();
    }

    public void draw(Graphics theGraphics) {
        for (int i = 0; i < components.size(); ++i) {
            Component component = (Component) components.get(i);
            if (component.visible)
                component.draw(theGraphics);
        }
    }

    /**
     * Hands a mouse move, press or release to each visible, enabled component; a click can swap
     * screens, so this loops over a copy.
     */
    public void mouseEvent(int id, int x, int y) {
        Vector copy = new Vector(components);
        for (int i = 0; i < copy.size(); ++i) {
            Component component = (Component) copy.get(i);
            if (!component.visible || !component.enabled)
                continue;
            if (id == MouseEvent.MOUSE_PRESSED)
                component.mouseDown(x, y);
            else if (id == MouseEvent.MOUSE_RELEASED)
                component.mouseUp(x, y);
            else
                component.mouseMove(x, y);
        }
    }
}
