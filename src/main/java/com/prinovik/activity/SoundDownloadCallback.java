/*
 * Receives the viewed user's downloaded voice clip. When external storage is mounted it saves the
 * clip to the cache, plays it and starts a countdown of its length, one tick per second.
 */
package com.prinovik.activity;

import android.os.Environment;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.AudioPlayer;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.DictionaryConfig;

class SoundDownloadCallback extends ResponseCallback {
	
	final UserInfoActivity owner;
	
	SoundDownloadCallback(UserInfoActivity owner){
		this.owner = owner;
	}
	

	@Override
	public void onResponse(Object obj) {
		owner.waitingDialog.dismiss();
		// A null result counts as a failed download; the waiting dialog above is dismissed either
		// way.
		if (obj == null) {
			ToastUtil.makeToast(owner.getApplicationContext(), "下载播放失败,请重试...", Toast.LENGTH_SHORT)
					.show();
		} else {
			try {
				byte[] soundFileByte = (byte[]) obj;
				// 将下载的字节数组保存为缓存文件后播放
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// The cache name is the sound path with every '/' removed, so "a/b.amr"
					// becomes "ab.amr". The play path below joins the same stripped name to
					// messageFileDir.
					owner.saveFileToCache(owner.userHome.getUser().getSound()
					.replaceAll("\\/", ""), soundFileByte);
					AudioPlayer.getInstance().play(
							DictionaryConfig.messageFileDir
									+ owner.userHome.getUser().getSound()
											.replaceAll("\\/", ""));
					
					// getDuration is in milliseconds and integer division truncates, so 4500 ms
					// becomes 4 seconds; the first tick follows one second later.
					owner.soundDuration = AudioPlayer.getInstance().getPlayer()
							.getDuration() / 1000;
					owner.progressHandler.sendEmptyMessageDelayed(0, 1000);
				} else {
					ToastUtil.makeToast(owner.getApplicationContext(), "SD卡不可用",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				ToastUtil.makeToast(owner.getApplicationContext(), "file on fail...",
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
	}

}
