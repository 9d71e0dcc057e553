/*
 * Thin wrappers over TelephonyManager and the default SmsManager.
 */
package com.prinovik.android.utils;

import android.content.Context;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

/**
 * Recommending the app by text message.
 */
public class ShareUtils {

    /** True when the phone has a SIM card ready to send a text. */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Absent, locked and unknown SIM states all give false.
        return telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** Sends the text to the number, in as many parts as it needs. */
    public static void sendSms(String number, String text) {
        SmsManager sms = SmsManager.getDefault();
        // divideMessage splits text longer than one SMS into parts. The null arguments use the
        // default service centre and ask for no sent or delivery reports.
        sms.sendMultipartTextMessage(number, null, sms.divideMessage(text), null, null);
    }
}
