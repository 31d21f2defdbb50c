/*
 * Shows the rank rooms the logged-in member has joined and lets the user search for a room by its
 * id. Data come from mManager requests; first-page and search responses return to update, and
 * later pages return to an inline observer in loadMore. The inherited curPageNo and isAll track
 * paging, and they go back to page 1 with isAll false on refresh and on EventBus room events. Two
 * adapters fill two containers, llRoom for joined rooms and llSearch for search results, and the
 * code switches which one is visible. Tapping an item in either list opens GamePersonRankActivity
 * with that room's fields in a Bundle.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.BaseLoadMoreActivity;
import com.prilevio.tmkj.teeth.event.core.CreateRoomSucEvent;
import com.prilevio.tmkj.teeth.event.core.RoomRefreshEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetMemberJoinBrushingActivityListBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.FindBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.GetMemberJoinBrushingActivityListResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.DeleteEditText;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/**
 * Receives EventBus events between onCreate and onDestroy, and it is also the observer for its own
 * first-page and search requests through update.
 */
public class GameRankRoomActivity extends BaseLoadMoreActivity
        implements SwipyRefreshLayout.OnRefreshListener {
    @Bind(R.id.et_search)
    DeleteEditText etSearch;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.tv_rank_ing)
    TextView tvRankIng;
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.room_empty)
    LinearLayout roomEmpty;
    @Bind(R.id.ll_room)
    LinearLayout llRoom;
    @Bind(R.id.search_empty)
    LinearLayout searchEmpty;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.swipe_refresh_layout)
    SwipyRefreshLayout swipeRefreshLayout;
    /**
     * rankRoomAdapter shows memberJoinBrushingActivityListBeanList and searchAdapter shows
     * searchBeanList; the lists are given to the adapters once in onCreate and are then changed
     * only in place, never reassigned.
     */
    GameRankRoomAdapter rankRoomAdapter;
    GameRankRoomAdapter searchAdapter;
    private List<GetMemberJoinBrushingActivityListBean>
            memberJoinBrushingActivityListBeanList = new ArrayList<>();
    private List<GetMemberJoinBrushingActivityListBean>
            searchBeanList = new ArrayList<>();
    public int PAGE_COUNT =10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_game);
        ButterKnife.bind(this);
        // The room list isn't one of the bound fields, so it is looked up here and stored in the
        // inherited listView field, before initList() runs.
        listView = (ListView) findViewById(R.id.lv_room);
        initList();
        // Registration here is paired with the unregister in onDestroy; without it, the
        // onEventMainThread methods would never be called.
        EventBus.getDefault().register(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.c4));
        swipeRefreshLayout.setOnRefreshListener(this);
        rankRoomAdapter = new GameRankRoomAdapter(mContext, memberJoinBrushingActivityListBeanList);
        searchAdapter=new GameRankRoomAdapter(mContext,searchBeanList);
        lvSearch.setAdapter(searchAdapter);
        // The ListView shows searchEmpty whenever searchAdapter has no items.
        lvSearch.setEmptyView(searchEmpty);
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into searchBeanList, the list that backs
                // searchAdapter.
                goToPersonRank(searchBeanList.get(position));
            }
        });
        listView.setAdapter(rankRoomAdapter);
        // The placeholder stays hidden until update first succeeds and sets it as listView's empty
        // view, so it doesn't show while page 1 is still loading.
        roomEmpty.setVisibility(View.GONE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goToPersonRank(memberJoinBrushingActivityListBeanList.get(position));
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key; for IME
                // actions event can be null, which is why it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Both branches return true, so the action is consumed and the default editor
                    // handling doesn't run; empty text only shows a hint.
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        showToast(R.string.please_input_your_search_room_id);
                        return true;
                    } else {
                        // The result comes back to update as a FindBrushingActivityResponse.
                        mManager.findBrushingActivity(mContext
                                , ApplicationLoginInfo.getInstance().getMemberId()
                                ,etSearch.getText().toString(), GameRankRoomActivity.this);
                        return true;
                    }
                }
                return false;
            }
        });
        // After a room is joined from either list, the screen goes back to the room list and
        // paging restarts at page 1; both listeners do exactly the same.
        rankRoomAdapter.setJoinSucListener(new GameRankRoomAdapter.JoinSucListener() {
            @Override
            public void joinSuc() {
                llSearch.setVisibility(View.GONE);
                llRoom.setVisibility(View.VISIBLE);
                curPageNo=1;
            }
        });
        searchAdapter.setJoinSucListener(new GameRankRoomAdapter.JoinSucListener() {
            @Override
            public void joinSuc() {
                llSearch.setVisibility(View.GONE);
                llRoom.setVisibility(View.VISIBLE);
                curPageNo=1;
            }
        });
        // Clicks go to onClick, where btn_cancel starts a search with the typed text.
        btnCancel.setOnClickListener(this);
        // The title-bar function button is labelled as the create action, and its click runs
        // setTvFunction.
        tvFunction.setVisibility(View.VISIBLE);
        tvFunction.setText(R.string.create_rank);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text becomes empty, whether by hand or through onResume, the screen
                // switches from search results back to the room list; typing by itself never
                // starts a search.
                if(s.length()==0){
                    llSearch.setVisibility(View.GONE);
                    llRoom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * If the event's room is in the loaded list, handlerRankList updates it; if not, paging only
     * goes back to page 1 with isAll false.
     */
    public void onEventMainThread(RoomRefreshEvent event) {
        if(!handlerRankList(event)){
            isAll=false;
            curPageNo=1;
        }
    }
    /**
     * After a room is created, this shows the spinner and asks for page 1 again; the response
     * arrives in update, which stops the spinner.
     */
    public void onEventMainThread(CreateRoomSucEvent event) {
        swipeRefreshLayout.setRefreshing(true);
        isAll=false;
        curPageNo=1;
        mManager.getMemberJoinBrushingActivityList(mContext
                , ApplicationLoginInfo.getInstance().getMemberId(),curPageNo,1,this);
    }

    /**
     * Returns true if the event's room is in the list; the room is removed unless its state is 1.
     */
    public boolean handlerRankList(RoomRefreshEvent event){
        // Each room number is turned into text and compared with the event's id, so room number
        // 1024 matches id "1024". Removing inside the for-each loop works only because the method
        // returns right after; going on with the loop after remove would throw
        // ConcurrentModificationException.
        for (GetMemberJoinBrushingActivityListBean mBean:memberJoinBrushingActivityListBeanList){
            if(TextUtils.equals(event.getRoomId(),mBean.getRoomNumber()+"")){
                if(event.getState()!=1){
                    memberJoinBrushingActivityListBeanList.remove(mBean);
                    rankRoomAdapter.notifyDataSetChanged();
                }
                return true;
            }
        }
        return false;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Setting empty text fires afterTextChanged, so each return to this screen shows the room
        // list instead of old search results.
        etSearch.setText("");
        etSearch.clearFocus();
    }

    private void goToPersonRank(GetMemberJoinBrushingActivityListBean mBean) {
        if(llRoom.getVisibility()==View.VISIBLE){

        }
        Bundle mBundle = new Bundle();
        // Values are turned into strings with + "", so a null name is sent as the text "null".
        mBundle.putString("room_id", mBean.getRoomNumber() + "");
        mBundle.putString("rank_name", mBean.getName() + "");
        mBundle.putString("activity_id", mBean.getActivityId() + "");
        mBundle.putInt("state", mBean.getIsStatus());
        mBundle.putInt("startBrush", mBean.getIsStart());
        mBundle.putInt("is_join",mBean.getIsJoin());
        Util.startActivity(mContext, GamePersonRankActivity.class, mBundle);
    }

    /**
     * update is the shared callback for the first-page list request and the room search. The
     * spinner stops only for list responses, and this happens before the result check, so it stops
     * on failure too. A null response also goes to the error helper.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        if (response instanceof GetMemberJoinBrushingActivityListResponse) {
            stopRefresh();
        }
        if (response == null || response.getResultCode() != 200) {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        } else {
            // Only after a request succeeds does the empty placeholder become listView's empty
            // view.
            listView.setEmptyView(roomEmpty);
            if(response instanceof GetMemberJoinBrushingActivityListResponse){
                GetMemberJoinBrushingActivityListResponse mGetMemberJoinBrushingActivityListResponse=
                        (GetMemberJoinBrushingActivityListResponse)response;
                if( mGetMemberJoinBrushingActivityListResponse.getData()!=null){
                    memberJoinBrushingActivityListBeanList.clear();
                    rankRoomAdapter.notifyDataSetChanged();
                    addFooterView();
                }else {
                    memberJoinBrushingActivityListBeanList.clear();
                    rankRoomAdapter.notifyDataSetChanged();
                }
            }else if(response instanceof FindBrushingActivityResponse){
                FindBrushingActivityResponse findResponse=(FindBrushingActivityResponse)response;
                searchBeanList.clear();
                searchAdapter.notifyDataSetChanged();
                // Any successful search result swaps the visible container from the room list to
                // the search results.
                llSearch.setVisibility(View.VISIBLE);
                llRoom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, and only btn_cancel is handled here. Its empty-text check
        // matches the editor-action path but calls ToastManager directly.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastManager.showShort(mContext, R.string.please_input_your_search_room_id);
                } else {

                    mManager.findBrushingActivity(mContext
                            , ApplicationLoginInfo.getInstance().getMemberId()
                            ,etSearch.getText().toString(), this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden and EventBus unregistered before super.onDestroy, while the view
        // and this object are still usable; keeping the registration would send events to a
        // destroyed activity.
        hideSoftInput(etSearch);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setTvFunction() {
        super.setTvFunction();
        // This logs an analytics event and then opens GameCreateActivity; a CreateRoomSucEvent,
        // when posted, reloads page 1 here.
        MobclickAgent.onEvent(mContext, "Family_Create_Event");
        Util.startActivity(mContext, GameCreateActivity.class);
    }

    @Override
    public void loadMore() {
        // curPageNo moves forward before the request and steps back on failure, so the failed page
        // is asked for again next time. For example, at page 2 a request for page 3 fails,
        // curPageNo drops back to 2, and the next loadMore asks for page 3 again.
        if(!isAll){
            curPageNo=curPageNo+1;
            LogUtils.i("curPageNo:"+curPageNo);
            mManager.
                    getMemberJoinBrushingActivityList(mContext
                            , ApplicationLoginInfo.getInstance().getMemberId(),curPageNo,1,new Observer() {
                        @Override
                        public void update(Observable o, BaseResponse response) throws Exception {
                            if (response == null || response.getResultCode() != 200) {
                                curPageNo=curPageNo-1;
                                ErrorResponseUtil.showErrorMessage(mContext, response);
                            } else {
                                if (response instanceof GetMemberJoinBrushingActivityListResponse) {
                                    GetMemberJoinBrushingActivityListResponse rankList = (GetMemberJoinBrushingActivityListResponse) response;
                                } else {
                                    ToastManager.showShort(mContext, R.string.loading_all);
                                    setFooterViewTextNoMoreData();
                                }
                            }
                        }
                    });
        }

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull to refresh only resets paging state here, to page 1 with more pages allowed.
        isAll=false;
        curPageNo=1;
    }

    public void startRefresh() {

        // The Handler uses the looper of the calling thread. After 500 ms the change is posted to
        // the UI thread, and the null check covers a layout field that has been cleared by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    }
                });
            }
        }, 500);
    }

    public void stopRefresh() {

        // Because of the 500 ms delay, the spinner stays up for half a second after each list
        // response, even a fast one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
            }
        }, 500);
    }
}
