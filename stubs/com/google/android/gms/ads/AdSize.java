// Stand-in for the mobile ads service, which is not served here: no ad is ever requested or loaded.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
