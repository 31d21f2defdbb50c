/*
 * An activity subclass that takes all its behaviour from the Umeng Weibo share callback activity.
 */
package com.prilevio.tmkj.teeth;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
