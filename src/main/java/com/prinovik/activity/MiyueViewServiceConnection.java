/*
 * Service connection that stores the bound service's local binder on the view activity. The join
 * callback later uses that binder to send chat messages.
 */
package com.prinovik.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinovik.service.PaopaoService;

class MiyueViewServiceConnection
  implements ServiceConnection
{

  final MiyueViewActivity activity;

  MiyueViewServiceConnection(MiyueViewActivity activity)
  {
    this.activity = activity;
  }

  public void onServiceConnected(ComponentName name, IBinder service)
  {
    this.activity.serviceBinder = ((PaopaoService.LocalBinder)service);
  }

  /**
   * Disconnection leaves the stored binder in place.
   */
  public void onServiceDisconnected(ComponentName name)
  {
  }
}
