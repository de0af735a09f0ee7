/*
 * Holds a fully qualified class name in a non-final static string.
 */
package valmerel;

public abstract class ValmerelFragmentClassRef {
    public static String fragmentClassName = "com.evrevia.sgraffito.presentation.valmerel.c";
}
