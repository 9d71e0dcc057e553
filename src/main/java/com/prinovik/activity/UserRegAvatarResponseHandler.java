/*
 * Receives the avatar image as raw bytes, dismissing the loading dialog first. When bytes arrive
 * it writes them to internal storage under DictionaryConfig.headFileName and keeps the returned
 * path in photoPath. It then decodes the same bytes into a bitmap for the photo view. A null
 * result leaves both photoPath and the view unchanged.
 */
package com.prinovik.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.DictionaryConfig;

class UserRegAvatarResponseHandler extends ResponseCallback {
    final UserReg1 owner;
    
    UserRegAvatarResponseHandler(UserReg1 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Object t) {
        owner.loadingDialog.dismiss();
        byte[] responseArray = (byte[]) t;
        if (responseArray != null) {
            owner.photoPath = PhotoFileUtils
                    .saveBytesToInternal(
                            owner,
                            responseArray,
                            DictionaryConfig.headFileName);
            // The bitmap is decoded from the in-memory array covering its full length, offset 0 up
            // to responseArray.length, not read back from the saved file.
            Bitmap bitmap = BitmapFactory
                    .decodeByteArray(
                            responseArray, 0,
                            responseArray.length);
            owner.photoView.setImageBitmap(bitmap);
        }
    }
}
