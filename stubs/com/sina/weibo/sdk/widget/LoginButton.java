// Stand-in for the Weibo SDK's LoginButton: a tap signs in as the account stub.auth.account names, or is cancelled.
package com.sina.weibo.sdk.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

/**
 * A tap answers the listener at once: the account named by the system property
 * {@code stub.auth.account} gets a numeric Weibo uid made from its name and a fresh access token;
 * with no account set the sign-in is cancelled. No Weibo app is started, so no activity result
 * carries a sign-in.
 */
public class LoginButton extends Button implements View.OnClickListener {
    private WeiboAuthListener listener;

    public LoginButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setWeiboAuthInfo(AuthInfo authInfo, WeiboAuthListener listener) {
        // The AuthInfo is not kept, since no sign-in page is ever opened with it here.
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        String account = System.getProperty("stub.auth.account");
        if (account == null || account.isEmpty()) {
            listener.onCancel();
            return;
        }
        Bundle values = new Bundle();
        values.putString("uid", uidOf(account));
        values.putString("access_token", UUID.randomUUID().toString());
        listener.onComplete(values);
    }

    /** Nothing arrives here: a tap has already answered the listener. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The Weibo uid the stand-ins give an account name. */
    public static String uidOf(String account) {
        return String.valueOf(account.hashCode() & 0x7fffffffL);
    }
}
