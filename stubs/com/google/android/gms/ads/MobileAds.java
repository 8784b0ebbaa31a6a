// Stand-in for the ad service's SDK: no ad network is reached; it only lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
