/* Stand-in for Google Mobile Ads, which reaches a service that can not run here: an empty request. */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
