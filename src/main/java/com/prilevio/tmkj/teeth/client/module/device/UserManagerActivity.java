/*
 * Lists the connected devices passed in the launching Intent and returns the tapped one to the
 * caller. onCreate inflates the layout, binds lvUser and builds the adapter over mDevicesList,
 * then initData fills that list and refreshes the adapter. A tap puts the chosen entry in the
 * result under DEVICE_USER_BEAN.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;

import java.util.ArrayList;
import java.util.List;

public class UserManagerActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {
    public static final String DEVICE_LIST = "DeviceList";
    public static final String DEVICE_USER_BEAN = "deviceUserBean";
    @Bind(R.id.lv_user)
    ListView lvUser;
    UserAdapter mUserAdapter;

    /**
     * Passed to the adapter while still empty; initData adds to it in place rather than replacing
     * it.
     */
    List<ConnectedDevicesList> mDevicesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_user);
        ButterKnife.bind(this);
        mUserAdapter = new UserAdapter(mContext, mDevicesList);
        lvUser.setAdapter(mUserAdapter);
        lvUser.setOnItemClickListener(this);
        initData();
    }

    private void initData() {
        // With no extras the list stays empty. With extras but no DEVICE_LIST, the refresh still
        // runs on an empty list.
        if (getIntent().getExtras() != null) {
            List<ConnectedDevicesList> mList = getIntent().getParcelableArrayListExtra(DEVICE_LIST);
            if (mList != null) {
                mDevicesList.addAll(mList);
            }
            mUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra(DEVICE_USER_BEAN, mDevicesList.get(position));
        // The result is set but finish isn't called here, so it reaches the caller only when this
        // activity ends.
        setResult(RESULT_OK, intent);
    }
}
