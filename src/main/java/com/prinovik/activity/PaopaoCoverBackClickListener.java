/*
 * A click calls close on the stored MeCoverChangeSelectPaopaoActivity_; the listener keeps that
 * single activity reference for its lifetime.
 */
package com.prinovik.activity;

import android.view.View;

class PaopaoCoverBackClickListener implements View.OnClickListener {
    final MeCoverChangeSelectPaopaoActivity_ activity;

    PaopaoCoverBackClickListener(MeCoverChangeSelectPaopaoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close();
    }
}
