package app.ads;

/**
 * Ad string resources
 */
public abstract class AdStrings {
    /**
     * Resource ids of the Chartboost app id and app signature.
     */
    public final static int chartboostAppIdRes = 0x7f140068;
    public final static int chartboostAppSignatureRes = 0x7f140069;
}
