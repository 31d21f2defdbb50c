package com.prilevio.tmkj.teeth.net.bean;

/**
 * 获取验证码的返回数据；调用方只判断是否为空。
 */
public class ValidCodeBean {
}
