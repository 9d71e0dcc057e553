// Stand-in for the Weibo SDK's ImageObject: the picture of a Weibo message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    Bitmap image;

    public void setImageObject(Bitmap image) {
        this.image = image;
    }
}
