package unnamed;

import java.awt.image.BufferedImage;

/**
 * One picture the screens draw.
 */
public class Image {

    public BufferedImage image;

    public Image(BufferedImage theImage) {
        image = theImage;
    }
}
