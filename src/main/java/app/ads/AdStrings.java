package app.ads;

/**
 * Ad string resources
 */
public abstract class AdStrings {
    /**
     * Resource ids for the consent dialog title and message.
     */
    public final static int consentTitleRes = 0x7f140068;
    public final static int consentMessageRes = 0x7f140069;
}
