/*
 * Adds a signature and timestamp to each request instance: the constructor hashes the endpoint's
 * "/api/..." path, the stored login token and the current millisecond time.
 */
package com.prilevio.tmkj.teeth.net.request;

import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.MD5Util;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class BaseTokenRequest extends BaseRequest {

	private String sign;
	private String timestamp;
	/**
	 * Runs before any subclass field is assigned, so an overriding fetchUrl must return a constant
	 * URL containing "/api/"; without it indexOf gives -1 and substring throws.
	 */
	public BaseTokenRequest() {
		super();
		String action = (this.fetchUrl().substring(this.fetchUrl().indexOf("/api/")));
		LogUtils.i("postUrlName:" +action);
		// One value feeds both sign and timestamp so they match; e.g. time 12345 for
		// AddAdvisoryRequest gives the uppercase MD5 of "/api/addAdvisory" + token + "12345", and
		// timestamp "12345".
		String sec = System.currentTimeMillis()+"";
		// 签名：接口路径 + token + 时间戳 的MD5（大写）
		sign=MD5Util.getMd5(this.fetchUrl().substring(this.fetchUrl().indexOf("/api/")) + ApplicationLoginInfo.getInstance().getToken()
				+ sec).toUpperCase();
		timestamp=sec;
	}
}
