// Stand-in for the mobile ads service, which is not served here: no ad is ever requested or loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: loadAd never fills it, so it stays gone and takes no space. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }
}
