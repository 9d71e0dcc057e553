/*
 * Handles the reply to a photo delete. Any non-null reply shows its message. On success the photo
 * at the current position is removed and the position is clamped to the new last index. The
 * activity then either finishes with a result, when no photos remain, or rebuilds the pager at the
 * adjusted position.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class ZoomViewPagerDeleteResponseHandler extends ResponseCallback {
    final ZoomViewPagerDeleteClickListener owner;
    
    ZoomViewPagerDeleteResponseHandler(ZoomViewPagerDeleteClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Object t) {
        ApiJsonResponse response = (ApiJsonResponse) t;
        if (response != null) {
            ToastUtil.makeToast(owner.activity, response.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
        if (response != null
                && "success".equalsIgnoreCase(response
                        .getStatus())) {
            owner.activity.needsResult = true;
            owner.activity.photos.remove(owner.activity.position);
            // Example: three photos with position 2 leave two photos, so the position becomes 1. A
            // lower position is kept and now points at the photo that followed the deleted one.
            if (owner.activity.position >= owner.activity.photos.size()) {
                owner.activity.position = owner.activity.photos
                        .size() - 1;
            }
            // The position reaches -1 only when the last remaining photo was deleted, since size 0
            // minus 1 gives -1.
            if (owner.activity.position == -1) {
                owner.activity.finishWithResult();
            } else {
                // Setting the adapter again makes the pager repopulate from the shortened list. It
                // then jumps to the position without animation, and onPageSelected refreshes the
                // page state for it.
                owner.activity.viewPager
                        .setAdapter(owner.activity.pagerAdapter);
                owner.activity.viewPager.setCurrentItem(
                        owner.activity.position, false);
                owner.activity
                        .onPageSelected(owner.activity.position);
            }
        }
    }
}
