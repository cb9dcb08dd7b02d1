/*
 * Builder calls discard their arguments, unlike the real SDK's builder.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request: it carries nothing, since no ad service is rebuilt.
 */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
