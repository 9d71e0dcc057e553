// Stand-in for Umeng social's UMImage: an image, from a drawable resource, to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
    final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
