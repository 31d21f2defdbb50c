/*
 * Shows the member's calculated-value history in a list, with a placeholder view when there are no
 * records. onCreateView inflates the layout and binds the views. onActivityCreated requests the
 * records through mManager and attaches an adapter over the local list. The reply arrives through
 * update, which replaces the list contents and refreshes the list. onDestroyView unbinds and nulls
 * the views, so a reply handled afterwards only updates the data.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.fragment.base.BaseFragment;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetCalculatedRecordsBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetCalculatedRecordsResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */

public class CalculatedHistoryFragment extends BaseFragment {
    @Bind(R.id.lv_content)
    ListView lvContent;
    @Bind(R.id.view_empty)
    LinearLayout viewEmpty;
    private List<GetCalculatedRecordsBean> mGetCalculatedRecordsBeans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.block_fg_history_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The member id comes from the ApplicationLoginInfo singleton, and the fragment passes
        // itself so that the reply can reach update.
        mManager.getCalculatedRecords(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        lvContent.setEmptyView(viewEmpty);
        lvContent.setAdapter(new CommonAdapter<GetCalculatedRecordsBean>(mActivity, R.layout.block_history_calculeted_list_item, mGetCalculatedRecordsBeans) {

            @Override
            public void convert(ViewHolder holder, GetCalculatedRecordsBean o) {
                holder.setText(R.id.tv_title, o.getRuleName());
                // Each row shows the rule name, the value prefixed with a plus sign (5 becomes
                // "+5"), and the creation time parsed with pattern yyyy-MM-dd HH:mm:ss and
                // reformatted by DateTimeUtils.getWXChatTime.
                holder.setText(R.id.tv_count, "+"+o.getCalculatedValue());
                holder.setText(R.id.tv_time, DateTimeUtils.getWXChatTime(DateTimeUtils.getLongTime(o.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
            }
        });
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Only a non-null response with result code 200 counts as success; anything else,
        // including null, goes to ErrorResponseUtil. A successful response of another type is
        // ignored.
        if (null != response && response.getResultCode() == 200) {
            if (response instanceof GetCalculatedRecordsResponse) {
                GetCalculatedRecordsResponse mGetCalculatedRecordsResponse = (GetCalculatedRecordsResponse) response;
                // Clearing before addAll replaces the rows rather than appending, so repeated
                // replies do not duplicate them.
                mGetCalculatedRecordsBeans.clear();
                mGetCalculatedRecordsBeans.addAll(mGetCalculatedRecordsResponse.getData());
                // After onDestroyView the bound list view is null; the data is still stored, but
                // there is no adapter to notify.
                if (lvContent == null) {
                    return;
                }
                ((BaseAdapter) lvContent.getAdapter()).notifyDataSetChanged();
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mActivity, response);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
