/*
 * Immutable value holding one packed color int. Equality and hash depend only on that int, so two
 * instances with the same color are interchangeable as list content.
 */
package colorpicker;

public final class ColorContent {
    private final int color;

    public ColorContent(int color) {
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorContent)) return false;

        ColorContent color = (ColorContent) other;
        return this.color == color.color;
    }

    @Override
    public int hashCode() {
        // The color int itself is the hash, which stays consistent with equals.
        return color;
    }

    @Override
    public String toString() {
        return "ColorUI(color=" + color + ")";
    }
}
