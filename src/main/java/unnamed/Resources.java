package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The font and the trial ad's art: 0 the logo, 1 the picture, 2 to 4 the slideshow, 5 the row icon.
 */
public class Resources {

    public Font font = new Font("SansSerif", Font.BOLD, 12);
    public Image[] images = new Image[6];

    public Resources() {
        for (int i = 0; i < 6; ++i)
            images[i] = loadImage("ad" + i);
    }

    public Image loadImage(String name) {
        try {
            return new Image(ImageIO.read(Resources.class.getResource("/images/" + name + ".png")));
        } catch (IOException theException) {
            throw new RuntimeException(theException);
        }
    }

    /**
     * A copy whose red, green and blue are multiplied by factor, alpha kept.
     */
    public Image createDimmedImage(Image theImage, double factor) {
        BufferedImage source = theImage.image;
        BufferedImage dimmed = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < source.getHeight(); ++y) {
            for (int x = 0; x < source.getWidth(); ++x) {
                int argb = source.getRGB(x, y);
                int red = (int) ((argb >> 16 & 255) * factor);
                int green = (int) ((argb >> 8 & 255) * factor);
                int blue = (int) ((argb & 255) * factor);
                dimmed.setRGB(x, y, (argb & 0xff000000) | red << 16 | green << 8 | blue);
            }
        }
        return new Image(dimmed);
    }
}
