/*
 * Shows a challenge's detail web page in the inherited web view, loading a URL built from the
 * logged-in member's id and token plus the challenge id passed in the intent, then sets the title
 * bar from another intent extra.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.net.Uri;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

/**
 * Describe 挑战详情页
 * <p>
 * 包名 com.prilevio.tmkj.teeth.client.module.mine.doctor
 */

public class HtmlMissionActivity extends HtmlActivity {


    /**
     * Intent extra key under which the caller passes the challenge id.
     */
    public static final String CHALLENGE_ID = "goToId";

    @Override
    public void initData() {
        // With no extras, no page loads and the title stays unchanged.
        if(getIntent().getExtras()!=null){
            // The inherited map is sent as extra HTTP request headers with the page load.
            m.put("32teeth", "demoapp");
            wv.loadUrl(getHtmlUrl(getIntent().getStringExtra(CHALLENGE_ID)),m);
            // The extra's key is the text of the mission_detail string resource.
            String title=getIntent().getStringExtra(getResources().getString(R.string.mission_detail));
            getTitleBarTitleTextView().setText(title);
        }
    }
    private String getHtmlUrl(String id) {
        String url= "https://app.example/mallv1/challenge/challenge_detail.html";
        StringBuffer sb =new StringBuffer(url);
        sb.append("?");
        // String.valueOf makes null values the text "null", and Uri.encode percent-escapes each
        // value; id "12" yields "&challengeId=12".
        sb.append("memberId="+ Uri.encode(String.valueOf(ApplicationLoginInfo.getInstance().getMemberId())));
        sb.append("&token="+Uri.encode(String.valueOf(ApplicationLoginInfo.getInstance().getToken())));
        sb.append("&challengeId="+Uri.encode(String.valueOf(id)));
        return sb.toString();
    }
}
