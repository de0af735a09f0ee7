package app.resourceids;

// Style resource id of this module
public abstract class StyleIds {
    /**
     * Fixed value; it must stay equal to the generated style id.
     */
    public static final int STYLE_1 = 2131886080;
}
