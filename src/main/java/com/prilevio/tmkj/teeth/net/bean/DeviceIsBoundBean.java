/*
 * Holds a single int flag, isBound, where 1 means bound and 0 not.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class DeviceIsBoundBean {

	/**
	 * isBound	:1	1是 0否
	 */

	private int isBound;

	public int getIsBound() {
		return isBound;
	}

	public void setIsBound(int isBound) {
		this.isBound = isBound;
	}
}
