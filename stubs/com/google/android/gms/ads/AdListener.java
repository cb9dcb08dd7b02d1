/*
 * Declares only onAdClosed, whose body does nothing.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener. No ad loads, so it is never called by the stand-in.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
