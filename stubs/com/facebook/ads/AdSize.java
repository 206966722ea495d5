// Stand-in for the Facebook Audience Network banner size: the ad service is not rebuilt.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_90
}
