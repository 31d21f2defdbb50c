package com.prilevio.tmkj.teeth.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信客户端回调activity
 * 
 */
public class WXEntryActivity extends WXCallbackActivity {

}
