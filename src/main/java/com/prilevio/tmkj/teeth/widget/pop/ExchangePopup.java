/*
 * Full-screen popup showing a tip, a title and a bracketed content line, with a button that opens
 * an in-app web page and a close icon. The button logs an analytics event and builds a query
 * carrying the member id, token, and last known longitude and latitude. It then starts
 * HtmlActivity with that URL and a title in a Bundle. Both the button and the icon close the popup
 * through the animated dismiss in BasePopup.
 */
package com.prilevio.tmkj.teeth.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.application.TeethApp;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;

public class ExchangePopup extends BasePopup {

	@Bind(R.id.iv_delete)
	ImageView ivDelete;
	@Bind(R.id.tv_tip)
	TextView tvTip;
	@Bind(R.id.tv_exchange)
	RoundTextView tvExchange;
	@Bind(R.id.linear_background)
	LinearLayout linearBackground;
	@Bind(R.id.tv_exchange_title)
	TextView tvExchangeTitle;
	@Bind(R.id.tv_exchange_content)
	TextView tvExchangeContent;

	public ExchangePopup(final Activity context,String tip,String title,String content) {
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
				.layout.pop_teeth_doctor, null);

		// Fills the annotated fields from the inflated view; they are null until this runs, so it
		// must come before the setText calls below.
		ButterKnife.bind(this, contentView);
		this.setContentView(contentView);

		this.setFocusable(true);
		// Focusable and outside-touchable, so the popup takes key input and reacts to touches
		// outside its content.
		this.setOutsideTouchable(true);

		tvTip.setText(tip);
		tvExchangeTitle.setText(title);
		// Example: content "A" is displayed as "(A)".
		tvExchangeContent.setText("("+content+")");
		tvExchange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MobclickAgent.onEvent(context, "My_FamilyDentist_Event");
				String url = "https://app.example"+"/Doctor";
				StringBuffer sb = new StringBuffer(url);
				sb.append("?");
				sb.append("uid=");
				sb.append(ApplicationLoginInfo.getInstance().getMemberId());
				sb.append("&token=");
				sb.append(ApplicationLoginInfo.getInstance().getToken());
				sb.append("&x=");
				// Coordinates come from the application's stored location; when it is absent, x
				// and y stay empty, for example ?uid=42&token=t&x=&y=.
				if (((TeethApp) context.getApplication()).getBdLocation() != null) {
					sb.append("" + ((TeethApp) context.getApplication()).getBdLocation().getLongitude());
				}
				sb.append("&y=");
				if (((TeethApp) context.getApplication()).getBdLocation() != null) {
					sb.append("" + ((TeethApp) context.getApplication()).getBdLocation().getLatitude());
				}
				Bundle b = new Bundle();
				b.putString("work_url", sb.toString());
				b.putString("work_title", context.getString(R.string.home_oral_consultant));
				Util.startActivity(context, HtmlActivity.class, b);
				// Closes only after the page has been started, so the exit animation plays over
				// the new screen's launch.
				dismiss();
			}
		});
		// Sized to the full display in pixels, so the colored backdrop covers everything behind
		// the content.
		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		this.setWidth(w);
		this.setHeight(h);
		this.context = context;
		this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#89000000")));
		ivDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
