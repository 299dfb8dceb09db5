package floatmenu.icon.text;

/**
 * An icon that shows a line of text beside its image.
 */
public interface TextIcon {
    void setText(String text);
}
