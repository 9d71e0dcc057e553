/*
 * Serializable base for request objects that carry an app key and a signature in protected fields.
 */
package com.prinovik.api.dto.dianping;

import java.io.Serializable;

public class RequestBaseDianping implements Serializable {

	private static final long serialVersionUID = 135800874918203679L;
	
	private static final String dianpingKey = "YOUR_DIANPING_APP_KEY";
	private static final String dianpingSign = "YOUR_DIANPING_APP_SECRET";
	
	protected String appkey;

	protected String sign;

	/**
	 * Returns the class constant, not the appkey field that setAppkey writes; getSign likewise
	 * returns its constant and ignores setSign.
	 */
	public String getAppkey() {
		return dianpingKey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getSign() {
		return dianpingSign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
