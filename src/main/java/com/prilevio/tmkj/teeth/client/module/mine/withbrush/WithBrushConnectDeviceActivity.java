/*
 * An activity that adds nothing to TitleBarActivity.
 */
package com.prilevio.tmkj.teeth.client.module.mine.withbrush;

import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;

public class WithBrushConnectDeviceActivity extends TitleBarActivity {

}
