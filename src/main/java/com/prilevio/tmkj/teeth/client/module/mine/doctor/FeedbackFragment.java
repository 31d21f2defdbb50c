/*
 * Shows the logged-in member's dental method list as a paged list that grows as the user scrolls.
 * Page 1 is requested when the activity is created and on every refresh, with the fragment itself
 * as observer, and update replaces the list with that page. loadMore appends later pages through
 * its own observer. isLoading keeps two page requests from running at once. requestGeneration lets
 * a refresh make any load-more reply still in flight be dropped. isAll stops paging once a page
 * comes back shorter than PAGE_COUNT, and only a refresh clears it.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetDentalMethodListResponse;
import com.prilevio.tmkj.teeth.net.response.GetDentalMethodListResponse.GetDentalMethodBean;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/**
 * 报告反馈
 *
 */
public class FeedbackFragment extends BaseDoctorLoadMoreFragment {


	public FeedbackFragment() {

	}

	/**
	 * Built over mDentalBeanList, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	FeedbackHistoryAdapter mFeedbackHistoryAdapter;

	/**
	 * Owned by this fragment and read by the adapter; it is cleared and refilled in place so the
	 * adapter keeps the same reference.
	 */
	List<GetDentalMethodBean> mDentalBeanList = new ArrayList<GetDentalMethodListResponse.GetDentalMethodBean>();

	/**
	 * Page size. A page with fewer rows than this is taken as the last one.
	 */
	public int PAGE_COUNT = 10;
	private boolean isLoading;
	/**
	 * Bumped by each refresh. A load-more callback compares it with the value captured when its
	 * request started.
	 */
	private int requestGeneration;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mFeedbackHistoryAdapter = new FeedbackHistoryAdapter(mActivity, mDentalBeanList);
		listView.setAdapter(mFeedbackHistoryAdapter);
		listView.setOnItemClickListener(this);
		tvEmpty.setText(R.string.no_feedback);
		// curPageNo comes from the base class. The reply goes to update below, which handles only
		// page-1 style replace results.
		mManager.getDentalMethodList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
	}

	@Override
	public void update(Observable o, BaseResponse t) {
		// Runs for every reply, including errors. That way a failed refresh still ends the spinner
		// and clears isLoading.
		stopRefresh();
		isLoading = false;
		if (t != null && t.getResultCode() == 200) {
			if (t instanceof GetDentalMethodListResponse) {
				// Set only after a successful reply, so the empty text does not appear before the
				// first page has arrived.
				listView.setEmptyView(tvEmpty);
				GetDentalMethodListResponse mGetDentalMethodListResponse = (GetDentalMethodListResponse)t;
				if (mGetDentalMethodListResponse.getData() != null && !mGetDentalMethodListResponse.getData().isEmpty()) {//有数据
					for (GetDentalMethodBean bean : mGetDentalMethodListResponse.getData()) {
					}

					initViewData(mGetDentalMethodListResponse.getData());
					addFooterView();
					// For example, 7 rows with a page size of 10 means everything is loaded. The
					// footer then says so, and loadMore stays idle until a refresh.
					if (mGetDentalMethodListResponse.getData().size() < PAGE_COUNT) {
						ToastManager.showShort(mActivity, R.string.loading_all);
						setFooterViewTextNoMoreData();
						isAll = true;
					}
				}
			}
		} else {
			ErrorResponseUtil.showErrorMessage(mActivity, t);
		}
	}


	private void initViewData(List<GetDentalMethodBean> data) {
		// Replaces rather than appends, because update only receives page-1 results from
		// onActivityCreated and the refresh paths.
		mDentalBeanList.clear();
		mDentalBeanList.addAll(data);
		mFeedbackHistoryAdapter.notifyDataSetChanged();

	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the footer view reports a position past the end of the list
		if (position < 0 || position > mDentalBeanList.size() - 1) {return;}
		Bundle b = new Bundle();
		// The bean is passed whole as a Parcelable under the detail activity's key.
		b.putParcelable(DoctorTreatmentActivity.TREATMENT_DETAIL, mDentalBeanList.get(position));
		Util.startActivity(mActivity, DoctorTreatmentActivity.class,b);
	}


	@Override
	public void loadMore() {
		if (!isAll && !isLoading) {
			isLoading = true;
			// Captured before the request so the callback can tell whether a refresh has happened
			// since.
			final int generation = requestGeneration;
			// The next page is derived from the rows held. For example, 20 rows with a page size
			// of 10 gives 20/10+1 = 3.
			curPageNo = mDentalBeanList.size() / PAGE_COUNT + 1;
			LogUtils.i("curPageNo:" + curPageNo);
			mManager.getDentalMethodList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, new Observer() {
				@Override
				public void update(Observable o, BaseResponse response) throws Exception {
					stopRefresh();
					// A stale reply is dropped before isLoading is touched, because the newer
					// refresh now owns that flag and clears it in update.
					if (generation != requestGeneration) {
						return;
					}
					isLoading = false;
					// Success here needs both errorCode and the result code to be 200.
					if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
						if (response instanceof GetDentalMethodListResponse) {
							GetDentalMethodListResponse mGetDentalMethodListResponse = (GetDentalMethodListResponse)response;
							// An empty page shows the all-loaded toast and footer but leaves the
							// list unchanged.
							if (mGetDentalMethodListResponse == null || mGetDentalMethodListResponse.getData() == null || mGetDentalMethodListResponse.getData().isEmpty()) {
								ToastManager.showShort(mActivity, R.string.loading_all);
								setFooterViewTextNoMoreData();
							} else {//有数据
								mDentalBeanList.addAll(mGetDentalMethodListResponse.getData());
								mFeedbackHistoryAdapter.notifyDataSetChanged();
								if (mGetDentalMethodListResponse.getData().size() < PAGE_COUNT) {
									ToastManager.showShort(mActivity, R.string.loading_all);
									isAll = true;
									setFooterViewTextNoMoreData();
								}
							}
						}
					} else {
						ErrorResponseUtil.showErrorMessage(mActivity, response);
					}
					mFeedbackHistoryAdapter.notifyDataSetChanged();
				}
			});
		}
	}


	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		// Makes any pending load-more reply stale. Setting isLoading blocks new loadMore calls
		// until update runs.
		requestGeneration++;
		isLoading = true;
		isAll = false;
		curPageNo = 1;
		mManager.getDentalMethodList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
	}

	@Override
	public void onRefresh() {
		requestGeneration++;
		isLoading = true;
		isAll = false;
		curPageNo = 1;
		mManager.getDentalMethodList(mActivity, ApplicationLoginInfo.getInstance().getMemberId(), curPageNo, this);
	}

	@Override
	public void startRefresh() {
		// Waits 500 ms, then switches to the UI thread. The null checks skip the call once the
		// fragment is detached or the view is gone.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						public void run() {
							if (swipeRefreshLayout != null) {
								swipeRefreshLayout.setRefreshing(true);
							}
						}
					});
				}
			}
		}, 500);

	}

	@Override
	public void stopRefresh() {
		// Same 500 ms delayed, null-checked path as startRefresh, but turns the spinner off.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						public void run() {
							if (swipeRefreshLayout != null) {
								swipeRefreshLayout.setRefreshing(false);
							}
						}
					});
				}
			}
		}, 500);
	}

}
