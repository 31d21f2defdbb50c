/*
 * Shows three privacy switches whose starting states come from stored preferences, and sends each
 * toggle to the server as a privacy change. A toggle disables its box and remembers it in
 * buttonView; the reply in update stores that box's new state under its preference on success,
 * shows an error otherwise, and then re-enables all three boxes.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.config.Constants;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.ChangePrivacyResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;

public class PrivateSettingActivity extends TitleBarActivity implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.cb_family_see_my_data)
    CheckBox cbFamilySeeMyData;
    @Bind(R.id.cb_neighbor_see_my_data)
    CheckBox cbNeighborSeeMyData;
    @Bind(R.id.cb_switch_message_push)
    CheckBox cbSwitchMessagePush;
    CompoundButton buttonView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_setting);
        ButterKnife.bind(this);
        // Each preference defaults to true when nothing is stored yet, so a fresh install shows
        // all three boxes checked.
        cbFamilySeeMyData.setChecked(PreferenceUtils.getPrefBoolean(mContext, PreferenceUtilConstants.SP_VISIBLE_FAMILY, true));
        cbNeighborSeeMyData.setChecked(PreferenceUtils.getPrefBoolean(mContext, PreferenceUtilConstants.SP_VISIBLE_NEIGHBOR, true));
        cbSwitchMessagePush.setChecked(PreferenceUtils.getPrefBoolean(mContext, PreferenceUtilConstants.SP_FRIENDS_VERIFICATION, true));

        // Listeners are attached only after the initial setChecked calls; attached earlier,
        // restoring a state that differs from the layout default would fire onCheckedChanged and
        // send a needless request.
        cbFamilySeeMyData.setOnCheckedChangeListener(this);
        cbNeighborSeeMyData.setOnCheckedChangeListener(this);
        cbSwitchMessagePush.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The box decides the index into Constants.TYPE_ARRAY_PRIVATE_SETTING: family is 0,
        // neighbor 1, message push 2.
        if (buttonView == cbFamilySeeMyData) {
            postVisiable(0, isChecked);
        } else if (buttonView == cbNeighborSeeMyData) {
            postVisiable(1, isChecked);
        } else if (buttonView == cbSwitchMessagePush) {
            postVisiable(2, isChecked);
        }
        // Only the last toggled box is remembered. Every box is re-enabled when a reply arrives.
        this.buttonView = buttonView;
        buttonView.setEnabled(false);
    }

    private void postVisiable(int type, boolean isChecked) {
        String typePrivate = Constants.TYPE_ARRAY_PRIVATE_SETTING[type];
        // The checked state travels as 1 for checked and 0 for unchecked, with the current member
        // id; the reply comes back through update on this activity.
        mManager.changePrivacy(this, ApplicationLoginInfo.getInstance().getMemberId(), typePrivate, isChecked ? 1 : 0, this);
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Failure covers a null reply or a code other than 200 in either errorCode or the result
        // code; the box then keeps its toggled look while its preference keeps the old value.
        if (response == null || response.errorCode != 200 || response.getResultCode() != 200) {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        } else if (response instanceof ChangePrivacyResponse) {
            showToast(R.string.update_success);
            // The accepted state is stored under the toggled box's preference, which onCreate reads.
            PreferenceUtils.setPrefBoolean(mContext, buttonView == cbFamilySeeMyData ? PreferenceUtilConstants.SP_VISIBLE_FAMILY
                    : buttonView == cbNeighborSeeMyData ? PreferenceUtilConstants.SP_VISIBLE_NEIGHBOR
                    : PreferenceUtilConstants.SP_FRIENDS_VERIFICATION, buttonView.isChecked());
        }
        // The boxes are re-enabled on both success and failure.
        cbFamilySeeMyData.setEnabled(true);
        cbNeighborSeeMyData.setEnabled(true);
        cbSwitchMessagePush.setEnabled(true);
    }
}
