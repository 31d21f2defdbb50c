/*
 * Reuses HtmlActivity's behaviour unchanged as a separately declared activity type.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import com.prilevio.tmkj.teeth.activity.HtmlActivity;

public class TrackingFeedbackActivity extends HtmlActivity {
}
