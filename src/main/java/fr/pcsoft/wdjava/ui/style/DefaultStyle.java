package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.color.StyleColor;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

/**
 * Style holding a font (property 4) and two colors (properties 2 and 3).
 *
 * @see StyleContainer
 * @see AbstractStyle
 */
public class DefaultStyle extends AbstractStyle {
	/**
	 * Font of the style (property 4).
	 */
	private FontDescriptor font = null;

	/**
	 * Color of property 2.
	 */
	private StyleColor textStyle = null;

	/**
	 * Color of property 3.
	 */
    protected StyleColor borderStyle = null;

    /**
     * Creates an empty {@link DefaultStyle style}.
     */
	public DefaultStyle() {
        this.font = null;
        this.textStyle = null;
        this.borderStyle = null;
    }

    /**
     * Resets the {@link DefaultStyle style}'s value.
     */
    public void reset() {
        this.font = null;
        this.textStyle = null;
        this.borderStyle = null;
    }

    /**
     * Defines a style's property's value.
     *
     * @param id    property identifier.
     * @param value the new value.
     */
    @Override
    public void setProperty(int id, Object value) {
        switch (id) {
            case 4 :
				font = (FontDescriptor) value;
                break;
            case 2 :
                textStyle = (StyleColor) value;
                break;
            case 3 :
                borderStyle = (StyleColor) value;
                break;
            default:
                super.setProperty(id,value);
                break;
        }
    }
    @Override
    public Object getLocalProperty(int id) {
        Object value = null;
        switch (id) {
            case 4 :
                value = font;
                break;
            case 2 :
                value = this.textStyle;
                break;
            case 3 :
                value = borderStyle;
                break;
            default:
                value = super.getLocalProperty(id);
                break;
        }
        return value;
    }


}
