// Stand-in for the ad service's SDK: no ad network is reached; it only lets the app's code run.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    /**
     * This constructor is private, unlike the SDK's public AdSize(width, height), so BANNER is the
     * only size here.
     */
    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
