/*
 * Full-screen popup announcing an activity from a doctor. It fills title, time and rule text from
 * a DoctorMessage, shows the doctor's name and round photo, and offers a detail button and a later
 * button. The message type picks both the button label and the page the button opens: type 1 opens
 * a game page in HtmlShareActivity, and type 2 opens a challenge page in HtmlActivity. Every click
 * ends in the animated dismiss inherited from BasePopup.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.HtmlShareActivity;
import com.prilevio.tmkj.teeth.dao.DoctorMessage;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GameFormDoctorPopup extends BasePopup {
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_date)
	TextView tvDate;
	@Bind(R.id.tv_rule)
	TextView tvRule;
	@Bind(R.id.tv_look_detail)
	RoundTextView tvLookDetail;
	@Bind(R.id.tv_see_after)
	TextView tvSeeAfter;

	@Bind(R.id.iv_tail)
	ImageView ivHeader;
	@Bind(R.id.tv_name)
	TextView tvName;


	public GameFormDoctorPopup(final Activity context, final DoctorMessage message,String doctorPic,String doctorName) {
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
				.layout.pop_game_from_doctor, null);
		// Fills the annotated fields; initPopViewData below writes to them, so binding must happen
		// first.
		ButterKnife.bind(this, contentView);
		this.setContentView(contentView);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		initPopViewData(context, message,doctorPic,doctorName);
		this.setWidth(w);
		this.setHeight(h);
		this.context = context;
		this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#89000000")));
	}

	@Override
	public boolean isNeedAnimate() {
		return super.isNeedAnimate();
	}

	/**
	 * Each text line is made by inserting one message field into a string resource template; the
	 * image loads asynchronously into the round header view.
	 */
	public void initPopViewData(final Activity context, final DoctorMessage message,String doctorPic,String doctorName) {
		tvTitle.setText(String.format(context.getString(R.string.invite_to_join_game), message
				.getActivityTitle()));
		tvDate.setText(String.format(context.getString(R.string.time), message.getActivityTime()));
		tvRule.setText(String.format(context.getString(R.string.rule), message.getActivityRule()));
		tvName.setText(doctorName);
		ImageLoader.getInstance().displayImage(doctorPic, ivHeader, Options.getListCirCleOptions());
		// A null type counts as 0, so only type 1 gets the game label; 0, 2, null or any other
		// value shows the task-detail label.
		tvLookDetail.setText((message.getType() == null ? 0 : message.getType()) == 1 ? R.string
				.look_game_information : R.string.look_task_detail);
		tvLookDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Member id and token come from the shared login singleton, read at click time
				// rather than when the popup is built; the query ends with a trailing ampersand.
				if (message.getType() != null && message.getType() == 1) {
					StringBuffer sb = new StringBuffer("https://app.example/mallv1/Game/game_detailv2.html");
					sb.append("?");
					sb.append("memberId=");
					sb.append(ApplicationLoginInfo.getInstance().getMemberId());
					sb.append("&token=");
					sb.append(ApplicationLoginInfo.getInstance().getToken());
					sb.append("&activityId=");
					sb.append(message.getActivityId());
					sb.append("&");
					Bundle b = new Bundle();
					b.putString("work_url", sb.toString());
					b.putString("work_title", context.getString(R
                            .string.rank_detail));
					Util.startActivity(context, HtmlShareActivity.class, b);
				}else if(message.getType() != null && message.getType()==2){
					StringBuffer sb = new StringBuffer("https://app.example/mallv1/challenge/challenge_detail.html");
					sb.append("?");
					sb.append("memberId=");
					sb.append(ApplicationLoginInfo.getInstance().getMemberId());
					sb.append("&token=");
					sb.append(ApplicationLoginInfo.getInstance().getToken());
					sb.append("&challengeId=");
					sb.append(message.getActivityId());
					sb.append("&challengeMemberId=");
					sb.append(ApplicationLoginInfo.getInstance().getMemberId());
					sb.append("&");
					Bundle b = new Bundle();
					b.putString("work_url", sb.toString());
					b.putString("work_title", context.getString(R
							.string.challenge_detail));
					Util.startActivity(context, HtmlActivity.class, b);
				}
				// Reached for every type; a null type or a type other than 1 or 2 opens no page
				// and only closes the popup.
				dismiss();
			}
		});

		tvSeeAfter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes without opening anything, still using the exit animation when it is
				// enabled.
				dismiss();
			}
		});
	}
}
