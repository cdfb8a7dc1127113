/*
 * Hosts a root Container sized to the applet: a Swing timer calls its update every 20 ms and asks
 * for a repaint only while the container is dirty. Mouse moves, presses and releases go to the
 * container with their AWT event id. Each paint clears an off-screen image to black, clears the
 * dirty flag, draws the container into the image and copies it to the screen. init must run before
 * start, because the timer's callback reads rootContainer.
 */
package sexy.gui;

import java.applet.Applet;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import unnamed.Container;
import unnamed.Graphics;

/**
 * Applet base class: a root container of the applet's size, updated every 20 ms and painted through
 * an off-screen image when dirty.
 */
public class SexyApplet extends Applet {

    public Container rootContainer;
    public int screenWidth;
    public int screenHeight;
    public BufferedImage buffer;
    /**
     * Fires on the Swing event thread, which also delivers the mouse events, so updates and input
     * never overlap.
     */
    public javax.swing.Timer updateTimer = new javax.swing.Timer(20, new ActionListener() {
        public void actionPerformed(ActionEvent theEvent) {
            rootContainer.update();
            if (rootContainer.dirty)
                repaint();
        }
    });

    public void init() {
        screenWidth = getWidth();
        screenHeight = getHeight();
        rootContainer = new Container(screenWidth, screenHeight);
        MouseAdapter mouse = new MouseAdapter() {
            public void mouseMoved(MouseEvent theEvent) {
                rootContainer.mouseEvent(theEvent.getID(), theEvent.getX(), theEvent.getY());
            }

            public void mousePressed(MouseEvent theEvent) {
                rootContainer.mouseEvent(theEvent.getID(), theEvent.getX(), theEvent.getY());
            }

            public void mouseReleased(MouseEvent theEvent) {
                rootContainer.mouseEvent(theEvent.getID(), theEvent.getX(), theEvent.getY());
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    public void start() {
        updateTimer.start();
    }

    public void stop() {
        updateTimer.stop();
    }

    /**
     * Skips AWT's default background clearing before paint, which would flicker; the image covers
     * the whole area anyway.
     */
    public void update(java.awt.Graphics theGraphics) {
        paint(theGraphics);
    }

    public void paint(java.awt.Graphics theGraphics) {
        if (buffer == null)
            buffer = new BufferedImage(screenWidth, screenHeight, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = buffer.createGraphics();
        graphics.setColor(java.awt.Color.BLACK);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        // Cleared before drawing, so a markDirty raised during draw still asks for the next frame.
        rootContainer.dirty = false;
        rootContainer.draw(new Graphics(graphics));
        graphics.dispose();
        theGraphics.drawImage(buffer, 0, 0, null);
    }
}
