// Plain stand-in for the Appnext creative type that a loaded ad reports.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC
}
