package app.resourceids;

// Drawable resource ids of this module
public abstract class DrawableIds {
    /**
     * Fixed values; they must match the ids the resource build assigns, or lookups hit the wrong
     * drawable.
     */
    public static final int DRAWABLE_1 = 2130837540;
    public static final int DRAWABLE_2 = 2130837541;
    public static final int DRAWABLE_3 = 2130837542;
    public static final int DRAWABLE_4 = 2130837543;
}
