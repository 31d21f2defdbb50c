/*
 * Shows one brushing record as a web page, with a delete icon and a share button in the title bar.
 * onCreate reads the record, member and share details from the intent and decides which buttons to
 * show. When type is 1, confirm checks each URL it receives; on the record-info page it copies
 * recordId, score and date from the query into the fields that share and delete use. Deleting asks
 * for confirmation, then sends a server request. On success it posts an UploadMemberEvent and
 * closes the screen.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.event.core.UploadMemberEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.DeleteOneCountRecordResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.pop.PopHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class DeviceRecordDetailActivity extends HtmlActivity {

    public static String RECORD_ID = "record_id";
    public static String HEAD_PIC = "head_pic";
    public static String SHARE_SCORE = "score";
    public static String SHARE_NAME = "name";
    public static String SHARE_DATE = "date";
    public static String MEMBER_ID = "member_id";
    public static String IS_CHILD = "is_child";
    public static String TYPE = "type";
    public ImageView ivFunction;
    /**
     * A new dialog is built on every delete tap; this holds the most recent one.
     */
    ColorDialog deleteRecordDialog;
    private String recordId = "";
    /**
     * Read from the TYPE extra. Only the value 1 lets confirm change the title-bar buttons.
     */
    private int type;
    /**
     * These are share-popup values. The intent sets them first, and setFunctionBarVisible may
     * later overwrite score and date from the page URL.
     */
    public int score = 0;
    public String name = "";
    public String date = "";
    private String headPic = "";
    private String memberId = "";
    /**{@code -2: 未知身份},{@code -1: 管理员},{@code 0: 家人},{@code 1: 童伴}*/
    private int child = -2;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivFunction = (ImageView) findViewById(R.id.iv_function);
        ivFunction.setImageResource(R.drawable.brush_delete);
        ivFunction.setVisibility(View.VISIBLE);
        ivFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a record id is known, either from the intent or from a
                // parsed URL.
                if (!TextUtils.isEmpty(recordId)) {
                    deleteDevice(recordId);
                }
            }
        });
        // setCompoundDrawables draws with the drawable's own bounds, so a 22dp square, converted
        // to pixels, is set first.
        Drawable mDrawable = getResources().getDrawable(R.drawable.brush_share);
        mDrawable.setBounds(0, 0, DisplayUtil.dip2px(mContext, 22),
                DisplayUtil.dip2px(mContext, 22));
        tvFunction.setCompoundDrawables(null, null, mDrawable, null);
        tvFunction.setText("");
        tvFunction.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            memberId = getIntent().getStringExtra(MEMBER_ID);
            // A missing extra falls back to -2, the unknown identity.
            child = getIntent().getIntExtra(IS_CHILD, -2);
            headPic = getIntent().getStringExtra(HEAD_PIC);
            name = getIntent().getStringExtra(SHARE_NAME);
            date = getIntent().getStringExtra(SHARE_DATE);
            score = getIntent().getIntExtra(SHARE_SCORE, 0);
            type = getIntent().getIntExtra(TYPE, 0);
            recordId = getIntent().getStringExtra(RECORD_ID);
            // Example: child 1 viewing another member's record hides delete, while child 0 or -1,
            // or a matching logged-in member id, keeps it. With no record id, both buttons are
            // hidden.
            if (!TextUtils.isEmpty(recordId)) {
                if ( // family, manager or own record
                        child == -1 || child == 0 || TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), memberId)
                        ) {
                    ivFunction.setVisibility(View.VISIBLE);
                } else {
                    ivFunction.setVisibility(View.GONE);
                }
            } else {
                ivFunction.setVisibility(View.GONE);
                tvFunction.setVisibility(View.GONE);
            }
        }
        // Makes the WebView skip its cache, so each page load comes from the network.
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void confirm(final String url) {
        // For other types, the buttons keep the state set in onCreate.
        if (type == 1)
            setFunctionBarVisible(url.startsWith("http://brush.example/app/personal/brushinfotimes.html"), url);
    }

    /**
     * Shows or hides both buttons for the current page. When they are shown, it refreshes the
     * record fields from the URL query, and the delete rule matches the one in onCreate.
     */
    public void setFunctionBarVisible(boolean isVisible, String url) {
        if (isVisible) {
            tvFunction.setVisibility(View.VISIBLE);

            if (
             // family, manager or own record
             child == -1 || child == 0 || TextUtils.equals(ApplicationLoginInfo.getInstance().getMemberId(), memberId)
             ) {
                ivFunction.setVisibility(View.VISIBLE);
            } else {
                ivFunction.setVisibility(View.GONE);
            }
            Map<String, String> map = Util.urlSplit(url);
            // recordId may become null when the query has no recordId key, and the
            // TextUtils.isEmpty checks then block share and delete.
            recordId = map.get("recordId");
            // score and date keep their earlier values when the query lacks them. Example:
            // score=85 sets score to 85.
            if (!TextUtils.isEmpty(map.get("score")))
                score = Integer.parseInt(map.get("score"));
            try {
                // The date value is URL-decoded, so a%20b becomes a b.
                if (!TextUtils.isEmpty(map.get("date")))
                    date = URLDecoder.decode(map.get("date"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            tvFunction.setVisibility(View.GONE);
            ivFunction.setVisibility(View.GONE);
        }
    }

    /*
    显示分享弹窗
    * */
    private void share() {
        MobclickAgent.onEvent(mContext, "Status_Shareindex_Event");
        // Skips the call while a popup is already showing, so taps don't stack popups. The popup
        // is anchored to the delete icon.
        if (!PopHelper.getInstance(mContext).getIsPoping()) {
            PopHelper.getInstance(mContext).initNewSharePop(score, headPic, name, date);
            PopHelper.getInstance(mContext).showNew(ivFunction);
        }
    }

    /*
    有记录时分享
    * */

    @Override
    public void setTvFunction() {
        // Sharing needs a known record id; with none, the tap is ignored.
        if (!TextUtils.isEmpty(recordId)) {
            share();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result on to the UMeng share API.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for confirmation before deleting. The request uses the logged-in member id, not the
     * memberId extra, and this recordId parameter shadows the field.
     */
    public void deleteDevice(final String recordId) {
        deleteRecordDialog = new ColorDialog(mContext);
        deleteRecordDialog.setTitle(mContext.getString(R.string.delete_data));
        deleteRecordDialog.setAnimationEnable(false);
        deleteRecordDialog.setContentText(getString(R.string.delete_data_tip));
        deleteRecordDialog.setPositiveListener(getString(R.string.sure), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                HttpManager.getInstance().deleteOneCountRecord(mContext, ApplicationLoginInfo.getInstance().getMemberId(), recordId, new Observer() {
                    @Override
                    public void update(Observable observable, BaseResponse baseResponse) throws Exception {
                        // Success needs result code 200 and a DeleteOneCountRecordResponse. A 200
                        // of any other type does nothing, and any other reply, null included, goes
                        // to ErrorResponseUtil.
                        if (baseResponse != null && baseResponse.getResultCode() == 200) {
                            if (baseResponse instanceof DeleteOneCountRecordResponse) {
                                DeleteOneCountRecordResponse response = (DeleteOneCountRecordResponse) baseResponse;
                                showToast(baseResponse.getMsg());
                                // Posts UploadMemberEvent on the default EventBus before closing
                                // the screen with onBackPressed.
                                EventBus.getDefault().post(new UploadMemberEvent());
                                MobclickAgent.onEvent(mContext, "Status_Deleteindex_Event");
                                onBackPressed();
                            }
                        } else {
                            ErrorResponseUtil.showErrorMessage(mContext, baseResponse);
                        }
                    }
                });
                // The dialog closes as soon as the request is sent, without waiting for the reply.
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();

    }
}
