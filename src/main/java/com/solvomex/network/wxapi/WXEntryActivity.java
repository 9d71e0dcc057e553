package com.solvomex.network.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信接入。
 */
public class WXEntryActivity extends WXCallbackActivity {

}
