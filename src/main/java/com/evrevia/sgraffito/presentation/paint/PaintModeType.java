package com.evrevia.sgraffito.presentation.paint;

/**
 * How the paint screen was opened; the suffix marks the saved files of each kind.
 */
public enum PaintModeType {
    /**
     * Paint and photo share a suffix, as do the two colouring modes, so a saved file does not
     * record which of each pair made it.
     */
    PAINT("_P"),
    PHOTO("_P"),
    COLORING("_C"),
    EDIT_COLORING("_C");

    private final String fileSuffix;

    PaintModeType(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }
}
