// Stand-in for the Audience Network ad SDK's AdView: no network and no ads; loadAd() fills the
// slot with a plain solid placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** A banner slot as wide as its parent and as high as its size. */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        int height = Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * The SDK requests an ad over the network here; this stub only paints the slot light grey.
     */
    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
    }

    /** Releases the banner: it leaves its slot. */
    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
