package valmerel;

public abstract class ValmerelFragmentClassRefCopy {
    /**
     * Holds the same class name string as ValmerelFragmentClassRef.
     */
    public static String fragmentClassName = "com.evrevia.sgraffito.presentation.valmerel.c";
}
