package com.prinovik.activity;

import android.os.Environment;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.AudioPlayer;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.DictionaryConfig;

class MeVoiceDownloadCallback extends ResponseCallback {
    
    private final MeActivity activity;

    MeVoiceDownloadCallback(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object obj) {
        activity.soundPlayer.dismiss();
        if (obj == null) {
        	ToastUtil.makeToast(activity.getApplicationContext(),
        			"下载播放失败,请重试...", Toast.LENGTH_SHORT).show();
            
        } else {
            byte[] bytes = (byte[]) obj;
            try {
                
                if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                    
                    // 保存文件到本地，然后交给播放器
                    
                    activity.saveFile(activity.soundFileName, bytes);
                    
                    AudioPlayer.getInstance().play(
                            DictionaryConfig.messageFileDir + activity.soundFileName);
                    activity.soundDuration = AudioPlayer.getInstance().getPlayer().getDuration() / 1000;
                    
                    activity.progressHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                	ToastUtil.makeToast(activity.getApplicationContext(),
                			"SD卡不可用", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            	ToastUtil.makeToast(activity.getApplicationContext(),
            			"file do fail...", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
}
