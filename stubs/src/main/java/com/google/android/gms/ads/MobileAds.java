// Stand-in for the ads service's start-up (play-services-ads is not served here): it contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
