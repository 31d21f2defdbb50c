/*
 * Empty subclass of Umeng's WBShareCallBackActivity; all its behaviour is inherited from that
 * class.
 */
package com.prilevio.tmkj.teeth.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
