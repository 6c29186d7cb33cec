// Stand-in for the mobile ads service, which is not served here: no ad is ever requested or loaded.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
