package com.prinovik.activity;

import android.content.DialogInterface;

class MeDialogClickListener implements DialogInterface.OnClickListener {
    
    private final MeActivity activity;

    MeDialogClickListener(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openPhotoChooser();
        activity.faceVerifyDialog.dismiss();
    }
    
}
