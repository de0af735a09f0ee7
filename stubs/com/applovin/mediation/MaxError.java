/* Stand-in for the AppLovin MAX SDK, which reaches a service that can not run here: a no-fill error. */
package com.applovin.mediation;

public class MaxError {
}
