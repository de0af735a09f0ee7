package app.resourceids;

// Layout resource ids of this module
public abstract class LayoutIds {
    /**
     * Fixed values; they must stay equal to the generated layout ids.
     */
    public static final int LAYOUT_1 = 2131427372;
    public static final int LAYOUT_2 = 2131427385;
}
