/*
 * Reports whether a user is logged in by asking the ApplicationLoginInfo singleton.
 */
package com.prilevio.tmkj.teeth.util;

import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

public class LoginUtils {
	
	public static boolean isLogin(){
		return ApplicationLoginInfo.getInstance().isLogin();
	}

}
