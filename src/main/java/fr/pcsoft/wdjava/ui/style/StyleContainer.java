package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.color.StyleColor;

/**
 * Contract of a property container supporting inheritance
 * (used in the style cascade).
 */
public interface StyleContainer {
    /** Sentinel replaced by the default color when inherited values are requested. */
    StyleColor EMPTY = new StyleColor(0);

    /**
     * Returns the value of a property.
     *
     * @param id      property identifier.
     * @param inherit whether missing values are taken from the defaults.
     * @return the property value, {@code null} when unset.
     */
    Object getProperty(int id, boolean inherit);

    /**
     * Defines a property's value.
     *
     * @param id    property identifier.
     * @param value the new value.
     */
    void setProperty(int id, Object value);
}
