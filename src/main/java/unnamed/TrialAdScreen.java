/*
 * Runs a timed intro animation for a promotional panel and handles its two buttons. update, called
 * once per tick, moves through stages in a fixed order: colored bars slide in, then an image fades
 * in, then elements slide into place while a three-frame cross-fade cycles. After each step it
 * marks the component dirty so that draw, which reads the same fields, repaints the current stage.
 * One button closes the panel through the applet, and the other reports a tracking event and opens
 * a web page in a new browser window.
 */
package unnamed;

import java.awt.Color;
import java.net.URL;

import typershark.WordSharkApplet;

public class TrialAdScreen extends Component implements ButtonListener {

    public WordSharkApplet applet;
    /**
     * Grows from 0 to 33 while sliding and sets both the height and the position of the top and
     * bottom bars.
     */
    public int slideOffset;
    public boolean sliding;
    /**
     * Rises from 0 to 255 in steps of 15, so the fade stage lasts 17 updates.
     */
    public int fadeAlpha;
    /**
     * Starts at the screen width and moves left 8 per update until it is clamped at 240.
     */
    public int centerX;
    /**
     * Starts at -250 and moves right 8 per update. After 33 updates it would reach 14, so it is
     * clamped to 12.
     */
    public int panelX;
    /**
     * Updates left before the cross-fade moves to the next frame, which is 100 at first and 200
     * after each change.
     */
    public int frameCountdown;
    public int frame;
    /**
     * Opacity of the current frame, which rises by 0.04 per update from 0 to 1 over about 25
     * updates.
     */
    public double alpha;
    public int colorPhase;
    public Button adButton;
    public Button closeButton;
    /**
     * Ids that onButtonClick compares against to tell the two buttons apart.
     */
    public static int adButtonId = 0;
    public static int closeButtonId = 1;
    public static final int buttonColors[][] = {
            {123, 163, 151},
            {9, 65, 124},
            {9, 65, 124},
            {9, 65, 124},
            {190, 190, 190},
            {255, 255, 255},
            {255, 255, 255},
    };
    /**
     * Y positions of the pulsing rows, of which draw uses the first six.
     */
    public static final int[] rowYs = {143, 165, 186, 209, 232, 253, 274};
    /**
     * Slot 0 holds a resource image, and slots 1 to 3 hold dimmed copies built in the constructor.
     */
    public Image[] images = new Image[4];
    public String[] messages = {
            "Click to download FREE TRIAL!",
            "Click to return to game",
            "Love Typer Shark?",
            "Play it offline, anytime!"
    };
    // index into images for each row, cycled by colorPhase
    public static final int[] pulseOffsets = {0, 1, 2, 3, 2, 1};

    public void addChildren(Container container) {
        super.addChildren(container);
        container.add(adButton);
        container.add(closeButton);
    }

    public void update() {
        super.update();
        // (colorPhase + 5) % 6 steps the phase back by one each eighth tick, for example 0 to 5 to
        // 4.
        if (tick % 8 == 0) {
            colorPhase = (colorPhase + 5) % 6;
            markDirty();
        }

        // Each stage returns early, so the next stage cannot start until the previous one has
        // finished.
        if (sliding) {
            if (slideOffset < 33)
                ++slideOffset;
            // The buttons become visible only once the bars have fully slid in.
            if (slideOffset == 33) {
                sliding = false;
                adButton.setVisible(true);
                closeButton.setVisible(true);
            }
            markDirty();
            return;
        }

        if (fadeAlpha < 255) {
            fadeAlpha += 15;
            if (fadeAlpha > 255)
                fadeAlpha = 255;
            markDirty();
            return;
        }

        centerX -= 8;
        if (centerX <= 240)
            centerX = 240;
        panelX += 8;
        if (panelX > 12)
            panelX = 12;

        --frameCountdown;
        if (frameCountdown <= 0) {
            frame = (frame + 1) % 3;
            // Resetting alpha to 0 starts a fade-in of the new frame over the previous one.
            alpha = 0.0;
            frameCountdown = 200;
        }
        if (alpha < 1.0) {
            alpha += 0.04;
            if (alpha >= 1.0)
                alpha = 1.0;
        }

        markDirty();
    }

    public void draw(Graphics theGraphics) {
        theGraphics.color = new Color(0, 0, 0);
        theGraphics.fillRect(0, 0, super.width, 134);
        theGraphics.color = new Color(0, 0, 0);
        theGraphics.fillRect(0, 134, super.width, 171);

        theGraphics.color = new Color(9, 65, 124);
        // At slideOffset 33 the top bar covers y from -10 to 23 with a 2-pixel line under it, and
        // the bottom bar starts at 330 - 28 = 302.
        theGraphics.fillRect(0, -10, super.width, slideOffset);
        theGraphics.color = new Color(9, 65, 124);
        theGraphics.fillRect(0, 330 - (int) (slideOffset * 0.85), super.width, slideOffset);
        theGraphics.color = new Color(133, 160, 153);
        theGraphics.fillRect(0, slideOffset - 10, super.width, 2);
        theGraphics.color = new Color(133, 160, 153);
        theGraphics.fillRect(0, 418 - (int) (slideOffset * 0.85), super.width, 2);

        // While fading, only the translucent image is drawn and the early return skips everything
        // else. At fadeAlpha 0, only the bars show.
        if (fadeAlpha > 0 && fadeAlpha < 255) {
            theGraphics.useAlpha = true;
            theGraphics.color = new Color(255, 255, 255, fadeAlpha);
            theGraphics.drawImage(applet.resources.images[0], 18, 26);
            theGraphics.useAlpha = false;
            return;
        } else {
            if (fadeAlpha == 255) {
                theGraphics.drawImage(applet.resources.images[0], 18, 26);

                theGraphics.font = applet.resources.font;

                theGraphics.color = new Color(247, 206, 8);
                theGraphics.drawString(messages[2], 8, 16);

                String offlineText = messages[3];
                theGraphics.drawString(offlineText, super.width - theGraphics.font.stringWidth(offlineText) - 8, 16);

                theGraphics.drawImage(applet.resources.images[1], centerX, 123);

                // Each row takes its image through pulseOffsets. For example, at i = 1 and
                // colorPhase 5, (2 + 5) % 6 = 1 selects images[1], which is dimmed to 7/8.
                for (int i = 0; i < 6; ++i) {
                    theGraphics.drawImage(
                            images[pulseOffsets[(i * 2 + colorPhase) % 6]],
                            centerX - 20,
                            rowYs[i] - 17
                    );
                }

                theGraphics.color = new Color(8, 67, 125);
                theGraphics.fillRect(panelX - 4, 106, 201, 160);

                // The previous frame, (frame + 2) % 3, is drawn fully opaque underneath, and the
                // current frame is drawn over it at alpha to cross-fade.
                if (alpha != 0.0) {
                    theGraphics.drawImage(applet.resources.images[2 + (frame + 2) % 3], panelX, 110);
                }
                theGraphics.useAlpha = true;
                theGraphics.color = new Color(255, 255, 255, (int) (alpha * 255));
                theGraphics.drawImage(applet.resources.images[2 + frame], panelX, 110);
                theGraphics.useAlpha = false;
            }
        }
    }

    /**
     * alpha starts at 1.0, so the first frame shows fully without fading in.
     */
    public TrialAdScreen(WordSharkApplet theApplet) {
        super(theApplet.rootContainer);
        frameCountdown = 100;
        alpha = 1.0;
        applet = theApplet;
        fadeAlpha = 0;
        slideOffset = 0;
        panelX = -250;
        sliding = true;
        centerX = applet.screenWidth;
        adButton = new Button(super.container, adButtonId, this);
        adButton.style = 2;
        adButton.customColors = true;
        adButton.text = messages[0];
        adButton.setColors(buttonColors);
        adButton.setBounds(0, 277, 218, 21);
        adButton.font = applet.resources.font;
        adButton.setVisible(false);
        closeButton = new Button(super.container, closeButtonId, this);
        closeButton.style = 2;
        closeButton.customColors = true;
        closeButton.font = applet.resources.font;
        closeButton.text = messages[1];
        closeButton.setColors(buttonColors);
        closeButton.setBounds(219, 277, 218, 21);
        closeButton.setVisible(false);
        images[0] = applet.resources.images[5];
        for (int i = 1; i < 4; ++i)
            images[i] = applet.resources.createDimmedImage(images[0], (8.0 - i) / 8.0);
    }

    /**
     * Ignores its argument and always switches the applet to screen 7.
     */
    public void returnToMenu(int i) {
        applet.setScreen(7);
    }

    public void onButtonPress(int i) {

    }

    public void onButtonClick(int buttonId) {
        if (buttonId == closeButtonId) {
            applet.closeAd();
        }
        if (buttonId == adButtonId) {
            applet.setTrackingCategory("Ad");
            applet.setTrackingAction("Clicked");
            applet.sendTracking();

            // If the adUrl parameter is absent, a built-in address is used instead. Any failure,
            // including a malformed address, is printed and otherwise ignored, leaving the panel
            // as it is.
            try {
                String theURL = applet.getParameter("adUrl");
                if (theURL == null)
                    theURL = "http://www.studio.example/typershark.php";
                applet.getAppletContext().showDocument(new URL(theURL), "_blank");
            } catch (Exception theException) {
                theException.printStackTrace();
            }
        }
    }

    /**
     * Mirrors addChildren, so both buttons leave the container together with the base component's
     * children.
     */
    public void removeChildren(Container container) {
        super.removeChildren(container);
        container.remove(adButton);
        container.remove(closeButton);
    }

    public void onButtonRelease(int i) {

    }

    public void onButtonHover(int i) {

    }
}
