/*
 * Click handler that calls the cover-selection screen's pickPhoto; the clicked view is ignored and
 * no state is kept here.
 */
package com.prinovik.activity;

import android.view.View;

class CoverGalleryClickListener implements View.OnClickListener {
    final MeCoverChangeSelectActivity_ activity;

    CoverGalleryClickListener(MeCoverChangeSelectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickPhoto();
    }
}
