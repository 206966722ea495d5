// Stand-in for the Facebook Audience Network banner: an empty View that loads no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /**
     * Loads nothing; the real banner requests an ad.
     */
    public void loadAd() {
    }
}
