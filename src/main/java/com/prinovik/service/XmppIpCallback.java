/*
 * Takes the API's XMPP server-address reply and records when it arrived. On a success status with
 * non-empty data, it stores that data as the current user's new XMPP server.
 */
package com.prinovik.service;

import android.util.Log;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import org.common.lang.util.StringUtils;

class XmppIpCallback extends ResponseCallback
{
	XmppIpCallback(PaopaoService.XmppThread xmppThread_)
	{
		xmppThread = xmppThread_;
	}

	final PaopaoService.XmppThread xmppThread;

	@Override
	public void onResponse(Object resp)
	{
		// Stamped for every reply, so the run loop waits a further 120 seconds before requesting
		// again.
		xmppThread.lastIpFetchTime = System.currentTimeMillis();
		ApiJsonResponse<String> json = (ApiJsonResponse<String>) resp;
		if (json != null && "success".equalsIgnoreCase(json.getStatus()))
		{
			Log.i("tag", "getXmppIp:" + json.getData());
			if (!StringUtils.isEmpty(json.getData()) && xmppThread.app.getCurrentUser() != null)
			{
				xmppThread.app.getCurrentUser().setNewXmppServer(json.getData());
			}
		}
	}
}
