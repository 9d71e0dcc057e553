/*
 * Clears cached message data for MeSettingActivity. It sends the unread broadcast, deletes local
 * files whose paths are stored in the loaded messages' titles, and wipes the DAO session. It then
 * signals clearCacheHandler with message 400.
 */
package com.prinovik.activity;

import com.prinovik.dao.gen.Message2;

import java.io.File;
import java.util.List;
import org.common.lang.util.StringUtils;

class ClearCacheTask implements Runnable {
	final MeSettingActivity activity;

	ClearCacheTask(MeSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.sendUnreadBroadcast(1000);
		
		// 删除消息对应的本地文件
		List<Message2> imageMessages = activity.app.getDaoSession(activity)
				.loadMessages(0L);
		// Files are deleted first because their paths live in the records that clearAll() removes.
		// Empty titles and missing files are skipped.
		for (Message2 message : imageMessages) {
			if (StringUtils.isEmpty(message.getTitle()) == false) {
				File f = new File(message.getTitle());
				if (f.exists() == true) {
					f.delete();
				}
			}
		}
		activity.app.getDaoSession(activity).clearAll();

		activity.clearCacheHandler.sendEmptyMessage(400);
	}
}
