/* Stand-in for Google Mobile Ads, which reaches a service that can not run here: a failed load. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
