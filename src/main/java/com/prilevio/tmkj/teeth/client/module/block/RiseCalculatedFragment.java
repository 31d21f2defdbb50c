/*
 * Lists rules fetched from the server, each row showing a name, an intro, a '+' value and an
 * action button. onActivityCreated requests the rules for the logged-in member, with this fragment
 * as observer, and attaches an adapter over calculatedRuleVoList. update refills that list from
 * the response, redraws the rows and passes the member's total and rank to the hosting
 * CalculatedStressActivity. Row buttons open the invite screen or call cameraTask, and geCameraDo
 * opens ScanActivity.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.BaseCameraFragment;
import com.prilevio.tmkj.teeth.client.module.mine.ScanActivity;
import com.prilevio.tmkj.teeth.config.ConfigCalculated;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetCalculatedRuleBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetCalculatedRuleResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:上升期的应算法
 */
public class RiseCalculatedFragment extends BaseCameraFragment {

    @Bind(R.id.lv_content)
    ListView lvContent;
    /**
     * The same list object backs the adapter for the fragment's whole life; update only clears and
     * refills it and never reassigns it.
     */
    private List<GetCalculatedRuleBean.CalculatedRuleVoListBean> calculatedRuleVoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.block_fg_rise_calculated_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The response is delivered to update; the adapter below starts out over the still empty
        // list.
        mManager.getCalculatedRule(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), this);
        lvContent.setAdapter(new CommonAdapter<GetCalculatedRuleBean.CalculatedRuleVoListBean>(mActivity, R.layout.block_rise_calculeted_list_item,
                calculatedRuleVoList) {
            @Override
            public void convert(ViewHolder holder, final GetCalculatedRuleBean.CalculatedRuleVoListBean bean) {
                holder.setText(R.id.tv_title, bean.getRuleName());
                holder.setText(R.id.tv_detail, bean.getIntro());
                TextView tvDetail = holder.getView(R.id.tv_detail);
                tvDetail.setTextColor(getResources().getColor(R.color.c64));
                holder.setText(R.id.tv_count, "+" + bean.getCalculatedValue());
                holder.setText(R.id.tv_state, "去分享");
                holder.setVisible(R.id.tv_detail, true);
                holder.setVisible(R.id.tv_state, true);
                holder.setVisible(R.id.iv_complete, false);
                // getActionType must be non-null, since equalsIgnoreCase is called on it. For
                // invite-register rows the detail reads intro, then complete/limit, and only the
                // complete count is colored: with a 5-character intro and completeCount 12, the
                // span covers characters 5 to 7, the '12'.
                if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_YAO_QING_RIGESTER)) {
                    holder.setText(R.id.tv_detail, bean.getIntro() + bean.getCompleteCount() + "/" + bean.getLimitCount());
                    Util.addFontSpanByColor(tvDetail, bean.getIntro().length(), bean.getIntro().length() + String.valueOf(bean.getCompleteCount()).length(),
                            getResources().getColor(R.color.c65), 12);
                    // Status 0 keeps the button; any other status hides it and shows the
                    // completion icon instead.
                    holder.setVisible(R.id.tv_state, bean.getStatus() == 0);
                    holder.setVisible(R.id.iv_complete, !(bean.getStatus() == 0));
                } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_SHARE_SCORE)) {
                    holder.setText(R.id.tv_state, "去分享");
                } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_SHARE_IMAGE)) {
                    holder.setText(R.id.tv_state, "去分享");
                } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_SHARE_VIDEO)) {
                    holder.setText(R.id.tv_state, "去分享");
                } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_SY_DATA)) {
                    holder.setText(R.id.tv_state, "去同步");
                } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_YAO_QING_BUY)) {
                } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_BIND_DEVICE)) {
                    holder.setText(R.id.tv_state, "去绑定");
                } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_REGISTER)) {
                    holder.setText(R.id.tv_state, "去注册");
                    // Register rows follow the same status rule as invite-register rows.
                    holder.setVisible(R.id.tv_state, bean.getStatus() == 0);
                    holder.setVisible(R.id.iv_complete, !(bean.getStatus() == 0));
                }
                // Only invite-register and bind-device rows act on a click; every other action
                // type falls through its branch with no effect.
                holder.setOnClickListener(R.id.tv_state, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_YAO_QING_RIGESTER)) {
                            Util.startActivity(mContext, RegisterInviteActivity.class);
                        } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_SHARE_SCORE)) {
                        } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_SHARE_IMAGE)) {
                        } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_SHARE_VIDEO)) {
                        } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_SY_DATA)) {
                        } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_YAO_QING_BUY)) {
                        } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_BIND_DEVICE)) {
                            // cameraTask comes from BaseCameraFragment; geCameraDo, overridden
                            // below, is where this class opens the scanner screen.
                            cameraTask();
                        } else if (bean.getActionType().equalsIgnoreCase(ConfigCalculated.ACTIONTYPE_REGISTER)) {
                        }
                    }
                });
            }
        });
    }

    @Override
    public void geCameraDo() {
        // ScanActivity is started before the base implementation runs.
        Util.startActivity(mActivity, ScanActivity.class);
        super.geCameraDo();
    }

    @Override
    public void update(Observable o, BaseResponse resp) {
        // A null response, or any result code other than 200, shows the error helper's message and
        // leaves the list unchanged.
        if (resp == null || resp.getResultCode() != 200) {
            ErrorResponseUtil.showErrorMessage(mActivity, resp);
            return;
        }
        if (resp instanceof GetCalculatedRuleResponse) {
            // Clearing before addAll keeps a repeated response from duplicating rows; getData must
            // be non-null.
            calculatedRuleVoList.clear();
            GetCalculatedRuleResponse mGetCalculatedRuleResponse = (GetCalculatedRuleResponse) resp;
            calculatedRuleVoList.addAll(mGetCalculatedRuleResponse.getData().getCalculatedRuleVoList());
            // The list is refilled even when the view has been destroyed (onDestroyView nulls
            // lvContent) or the fragment is detached, but then nothing is redrawn or reported.
            // Otherwise the adapter is notified and the host, which must be a
            // CalculatedStressActivity for the cast, receives the total and rank.
            if (lvContent == null || getActivity() == null) {
                return;
            }
            ((BaseAdapter) lvContent.getAdapter()).notifyDataSetChanged();
            ((CalculatedStressActivity) getActivity()).initData(mGetCalculatedRuleResponse.getData().getMyCalculated(), mGetCalculatedRuleResponse.getData().getMyCalculatedRank());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls lvContent, which is why update checks it before touching the list view.
        ButterKnife.unbind(this);
    }
}
