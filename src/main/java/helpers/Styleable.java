package helpers;

import app.di.ThemeManager;

/** A preference row that takes the colours of the chosen theme. */
public interface Styleable {
    /**
     * Called with the chosen theme; implementers take their colours from it.
     */
    void applyStyle(ThemeManager theme);
}
