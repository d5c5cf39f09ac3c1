/*
 * Stand-in for the Google Mobile Ads request, which no registry here serves: it carries nothing,
 * since the stand-in AdView loads no ad.
 */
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
