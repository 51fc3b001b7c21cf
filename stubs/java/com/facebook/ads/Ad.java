// Plain stand-in for the Facebook Audience Network ad type; the ad service is not rebuilt.
package com.facebook.ads;

/**
 * Empty here; the Audience Network Ad declares methods such as destroy() and getPlacementId().
 */
public interface Ad {
}
