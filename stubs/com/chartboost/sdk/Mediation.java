/* Stand-in for the Chartboost SDK, which reaches a service that can not run here: the mediation label only. */
package com.chartboost.sdk;

public final class Mediation {
    public Mediation(String mediationType, String libraryVersion, String adapterVersion) {
    }
}
