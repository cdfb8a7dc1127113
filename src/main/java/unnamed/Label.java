package unnamed;

/**
 * A component with a text and a font.
 */
public class Label extends Component {

    public String text;
    public Font font;

    public Label(Container theContainer) {
        super(theContainer);
    }
}
