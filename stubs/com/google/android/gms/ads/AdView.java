// Stand-in for the mobile ads service, which is not served here: no ad is ever requested or loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: it takes no space and loadAd never fills it. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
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
