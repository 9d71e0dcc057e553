/*
 * Reads the OS release, the model, ANDROID_ID and the IMEI from the system on every call and packs
 * them into a new LinkInfo.
 */
package com.prinovik.android.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.prinovik.android.model.LinkInfo;

/**
 * What the login and registration requests tell the server about this device, in the LinkInfo
 * fields they read: iconUrl the system, subtitle the model, linkUrl the device id, title the IMEI.
 */
public class DeviceHelper {

    private final Context context;

    public DeviceHelper(Context context) {
        this.context = context;
    }

    public LinkInfo getLinkInfo() {
        LinkInfo info = new LinkInfo();
        info.iconUrl = "android " + Build.VERSION.RELEASE;
        info.subtitle = Build.MODEL;
        // Read fresh from the secure settings each time; nothing here stores it.
        info.linkUrl = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.title = getImei();
        return info;
    }

    /** The phone's IMEI, or "" where the system keeps it from apps. */
    private String getImei() {
        try {
            // getDeviceId needs the phone-state permission. Without it, a SecurityException is
            // thrown and caught below; a missing telephony service or an absent id also yields "".
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null : telephony.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
