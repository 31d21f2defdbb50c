/*
 * Shows a child member's profile (name, avatar, coin total and brushing method) and lets the user
 * open the brushing-method and profile screens or replace the avatar. Requests go through mManager
 * with this activity as listener, and each reply arrives in update, which branches on the response
 * type. A member-info reply fills the views and records the current method id. A method-list reply
 * fills methodListBeanList and the brushMethodAS name array. An update reply shows a toast and
 * closes the screen. memberId, read from the launching intent, is passed to getMemberInfo and
 * updateMemberInfo and handed on to the screens opened from onClick.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.UploadPhotoActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.FamilyBean;
import com.prilevio.tmkj.teeth.net.bean.GetBrushMethodListBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingMethodListResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberInfoResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateMemberInfoResponse;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChildSettingActivity extends UploadPhotoActivity {
    @Bind(R.id.tv_child_brush_method)
    TextView tvChildBrushMethod;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.iv_user_head)
    ImageView ivUserHead;
    @Bind(R.id.rl_select_information)
    RelativeLayout rlSelectInformation;
    @Bind(R.id.tv_coin)
    TextView tvCoin;
    @Bind(R.id.tv_name)
    TextView tvName;

    /**
     * Child's id from the "member_id" extra; it stays null when the activity starts without extras
     * and is then passed on as null.
     */
    private String memberId;
    /**
     * Bundle key under which memberId is handed to the brushing-method and profile screens.
     */
    public static String MEMBER_ID = "member_id";
    /**
     * The list and brushMethodAS are kept aligned by position: entry i of the array is the name of
     * entry i of the list, so a dialog choice maps back to its method id.
     */
    List<GetBrushMethodListBean> methodListBeanList = new ArrayList<GetBrushMethodListBean>();
    String[] brushMethodAS;
    /**
     * Chosen position in brushMethodAS; it is reset to 0 on each method-list reply, and brush()
     * builds its dialog only while it is non-negative.
     */
    public int index;
    private int brushCode;
    private int myBrushMethodId;
    /**
     * Brushing-method id from the latest member-info reply, forwarded as "method_id" to the method
     * screen; it is empty until that reply arrives.
     */
    private String method = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mine_child_setting);
        ButterKnife.bind(this);


        // A fresh FamilyBean lets the null check in upMemberInfo pass.
        mFamilyBean = new FamilyBean();

        // This list request uses the logged-in account's member id, and a second request below
        // uses the child's id; whichever reply update handles last decides the list contents.
        mManager.getBrushingMethodList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);

        // Values from the intent show at once; the member-info request in onResume later
        // overwrites them with data from the server.
        if (getIntent().getExtras() != null) {
            tvTitle.setText(getIntent().getStringExtra("name"));
            tvName.setText(getIntent().getStringExtra("name"));
            String url = getIntent().getStringExtra("header_url");
            memberId = getIntent().getStringExtra("member_id");
            ImageLoader.getInstance().displayImage(url, ivUserHead, Options.getListCirCleOptions());
        }
        mManager.getBrushingMethodList(mContext, memberId, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the views are fetched again each time the screen
        // returns to the front, including after the screens opened from onClick close.
        mManager.getMemberInfo(mContext, ApplicationLoginInfo.getInstance().getMemberId(), memberId, this);

    }

    @Override
    public void update(Observable o, BaseResponse response) {

        // A null response or any result code other than 200 goes to ErrorResponseUtil; only code
        // 200 reaches the type checks.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetMemberInfoResponse) {

                GetMemberInfoResponse mGetMemberInfoResponse = (GetMemberInfoResponse) response;
                tvChildBrushMethod.setText(mGetMemberInfoResponse.getData().getBrushingMethodName());
                method = mGetMemberInfoResponse.getData().getBrushingMethodId();
                ImageLoader.getInstance().displayImage(mGetMemberInfoResponse.getData().getHeadPic(), ivUserHead, Options.getListCirCleOptions());
                tvTitle.setText(mGetMemberInfoResponse.getData().getName());
                tvName.setText(mGetMemberInfoResponse.getData().getName());
                // Concatenating with "" turns the total into a String, so setText shows it as
                // text; an int passed directly would be read as a string resource id.
                tvCoin.setText("" + mGetMemberInfoResponse.getData().getTotalGold());
            } else if (response instanceof UpdateMemberInfoResponse) {
                // A successful save, whether from upMemberInfo or from the dialog choice, shows a
                // toast and closes the screen.
                showToast(R.string.save_information_success);
                finish();
            } else if (response instanceof GetBrushingMethodListResponse) {

                GetBrushingMethodListResponse mGetBrushingMethodListResponse = (GetBrushingMethodListResponse) response;
                // Clearing first stops entries from piling up when both list requests reply.
                methodListBeanList.clear();
                methodListBeanList.addAll(mGetBrushingMethodListResponse.getData());
                // For example, a reply with three methods gives an array of length 3, with names
                // at positions 0 to 2 in list order.
                brushMethodAS = new String[methodListBeanList.size()];

                for (int i = 0; i < methodListBeanList.size(); i++) {

                    brushMethodAS[i] = methodListBeanList.get(i).getName();
                }

                // The dialog therefore always opens on the first method, not on the child's
                // current one.
                index = 0;
            } else if (response instanceof UpdateMemberInfoResponse) {
                ToastManager.showShort(mContext, response.getMsg());
            }

        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled, and of those only request code 100: its "name" extra
        // goes into etPhone when it is non-empty, and a cancelled edit leaves the field as it was.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 100:
                        if (data != null && data.getExtras() != null) {
                            String name = data.getStringExtra("name");
                            if (name != null && !TextUtils.isEmpty(name)) {
                                etPhone.setText(name);
                            }
                        }
                        break;

                }

        }

    }


    @Override
    public void headOnClick() {
        // Crop setup runs first, then the picture chooser opens with this activity as its
        // listener.
        initCropPhoto();
        DialogManager.showPictureChoose(this, this);
    }

    @OnClick({R.id.et_phone, R.id.rl_select_information, R.id.rl_child_brush_method, R.id.rl_phone_no})
    @Override
    public void onClick(View v) {
        // The parent's onClick sees every click first; the switch handles only the brushing-method
        // row and the information row, and clicks on et_phone and rl_phone_no match no case.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.et_brush_method:
            case R.id.rl_child_brush_method:

                // The method screen receives the child's id and the method id from the latest
                // member-info reply.
                Bundle bundle = new Bundle();
                bundle.putString(MEMBER_ID, memberId);
                bundle.putString("method_id", method);
                Util.startActivity(mContext, MineChildBrushMethodActivity.class, bundle);
                break;

            case R.id.rl_select_information:

                Bundle bundle2 = new Bundle();
                bundle2.putString(MEMBER_ID, memberId);
                Util.startActivity(mContext, OtherUserInfoActivity.class, bundle2);
                break;
        }
    }

    /**
     * Builds a single-choice dialog over brushMethodAS that opens at index. Confirming shows the
     * chosen name at once and sends only its method id through updateMemberInfo, whose success
     * reply then closes the screen.
     */
    private void brush() {
        AlertDialog.Builder builder;

        // From Lollipop on, the dialog uses R.style.DialogTheme; older versions get the default
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);

        } else {

            builder = new AlertDialog.Builder(mContext);
        }

        builder.setTitle(getString(R.string.choose_brush_method));

        if (index >= 0) {

            // A tap only moves index; nothing is saved until the positive button is pressed.
            builder.setSingleChoiceItems(brushMethodAS, index, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    index = which;
                }
            });

            // Cancel just dismisses, but index keeps the last tapped position for the next time
            // the dialog opens.
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (index >= 0) {
                        String selected = brushMethodAS[index];
                        tvChildBrushMethod.setText(selected);
                        // The method id comes from methodListBeanList at the same position as the
                        // name shown; every other update argument is null.
                        mManager.updateMemberInfo(mContext, memberId, null, null, null, null, null, null, null, methodListBeanList.get(index).getBrushingMethodId(), null, ChildSettingActivity.this);
                    }
                }
            });
            builder.show();
        }
    }


    @Override
    public void upMemberInfo() {
        super.upMemberInfo();
        // The toast shows before the request is sent, because the reply arrives later in update.
        showToast(R.string.saving_infor);
        if (mFamilyBean != null) {
            String photo = "";
            if (!TextUtils.isEmpty(mFamilyBean.getHeadPic())) {
                // Keeps only the text after the last '/', for example "a/b/c.jpg" becomes "c.jpg";
                // with no '/', lastIndexOf gives -1 and the whole string is kept, and an empty
                // head picture leaves photo as "".
                photo = mFamilyBean.getHeadPic().substring(mFamilyBean.getHeadPic().lastIndexOf("/") + 1);
            }
            // Only the photo argument is filled here, and the brushing-method argument stays null,
            // so this save changes the avatar alone.
            mManager.updateMemberInfo(mContext, memberId, photo, null, null, null, null, null, null, null, null, this);
        }
    }


}
