package unnamed;

/**
 * Told of what the mouse does to a button, by the button's id.
 */
public interface ButtonListener {

    void onButtonPress(int id);

    void onButtonClick(int id);

    void onButtonRelease(int id);

    void onButtonHover(int id);
}
