package com.prilevio.tmkj.teeth.net.request;

import com.prilevio.tmkj.teeth.util.MD5Util;

/**
 * Signed request for calls made before login, when there is no token yet: the phone number takes
 * the token's place in the signature. sign and timestamp are posted with the subclass's fields.
 */
public class SmsTokeRequest extends BaseRequest {

	private String sign;
	private String timestamp;

	public SmsTokeRequest(String telephone) {
		super();
		String sec = System.currentTimeMillis() + "";
		// 签名：接口路径 + 手机号 + 时间戳 的MD5（大写）
		sign = MD5Util.getMd5(this.fetchUrl().substring(this.fetchUrl().indexOf("/api/")) + telephone
				+ sec).toUpperCase();
		timestamp = sec;
	}
}
