/* Stand-in for the Chartboost SDK, which reaches a service that can not run here: an event value without content. */
package com.chartboost.sdk.events;

public class CacheError {
}
