// Stand-in for Umeng update's UmengUpdateListener: told how an update check ended (0 update, 1 none, 3 timeout).
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int status, UpdateResponse response);
}
