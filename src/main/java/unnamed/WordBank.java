package unnamed;

import typershark.WordSharkApplet;

/**
 * The game's words, eight per difficulty from short to long, and its art by index.
 */
public class WordBank extends Game {

    public static final String words[][] = {
            {"cat", "sun", "fish", "boat", "wave", "shell", "coral", "beach"},
            {"anchor", "island", "dolphin", "harbour", "seaweed", "lobster", "current", "seahorse"},
            {"submarine", "barracuda", "shipwreck", "jellyfish", "expedition", "navigation", "underwater",
                    "hammerhead"},
    };
    public Image[] images = new Image[31];

    public WordBank(WordSharkApplet theApplet) {
        super(theApplet);
        images[30] = theApplet.resources.loadImage("results");
    }
}
