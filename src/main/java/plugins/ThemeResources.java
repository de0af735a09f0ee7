/*
 * Holds a theme resource id as a constant assigned once in the static initializer.
 */
package plugins;

public abstract class ThemeResources {
    public static final int themeId;

    static {
        themeId = 2132017187;
    }
}
