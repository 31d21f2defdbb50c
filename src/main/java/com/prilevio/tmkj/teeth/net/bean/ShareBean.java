package com.prilevio.tmkj.teeth.net.bean;

/**
 * 功能：分享的实体类
 */

public class ShareBean {
}
