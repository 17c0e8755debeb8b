package fr.pcsoft.wdjava.ui.style;

/**
 * Style supporting all properties of {@link DefaultStyle}, plus a level
 * (property 10).
 *
 * @see StyleContainer
 * @see AbstractStyle
 * @see DefaultStyle
 */
public final class ExtendedStyle extends DefaultStyle {
    /**
     * Level (property 10).
     */
    private Integer level = null;

    /**
     * Resets the {@link ExtendedStyle style}'s value.
     */
    @Override
    public final void reset() {
        super.reset();

        this.level = null;
    }

    /**
     * Defines a style's property's value.
     *
     * @param id    property identifier.
     * @param value the new value.
     */
    @Override
    public final void setProperty(int id, Object value) {
        switch (id) {
            case 10 :
                level = (Integer) value;
                break;
            default:
                super.setProperty(id,value);
                break;
        }
    }

    @Override
    public final Object getLocalProperty(int id) {
        Object value = null;
        switch (id) {
            case 10 :
                value = this.level;
                break;
            default:
                value = super.getLocalProperty(id);
                break;
        }
        return value;
    }

}
