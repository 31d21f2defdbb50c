/*
 * A selection dialog that lists items of type T in a ListView, dismisses itself on a tap and
 * passes the tapped item to the listener. The inner adapter reads mData on every call, so setData
 * swaps the backing list and notifyDataSetChanged redraws it. Each row is filled through bindItem,
 * which by default treats the item as a GetDeviceListBean and shows only its note; subclasses with
 * another item type must override it. The listener is optional and may be set at any time before a
 * tap.
 */
package com.prilevio.tmkj.teeth.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.GetDeviceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择对话框：点选一项后关闭并回调 selectPerson。本类显示设备（GetDeviceListBean），
 * ListDeviceDialog 显示成员
 */
public class ListDialog<T> extends Dialog {

    /**
     * Starts as an empty list so the adapter reports zero rows before setData is called; later it
     * holds the caller's list by reference.
     */
    private List<T> mData = new ArrayList<>();
    private PersonSelectListener<T> mListener;

    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated only when the ListView has no recycled view, so bindItem must
                // reset every property it touches.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list_item, parent, false);
            }
            bindItem((ImageView) convertView.findViewById(R.id.iv_head),
                    (TextView) convertView.findViewById(R.id.tv_name), mData.get(position));
            return convertView;
        }
    };

    public ListDialog(Context context) {
        super(context, R.style.alertDialog);
        setContentView(R.layout.dialog_list);
        ListView listView = (ListView) findViewById(R.id.lv_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the callback runs, so the listener can open another
                // dialog or screen without this one still showing.
                dismiss();
                // With no listener set, a tap only closes the dialog.
                if (mListener != null) {
                    mListener.selectPerson(mData.get(position));
                }
            }
        });
    }

    /**
     * 列表直接使用传入的 List，之后对它的修改调用 change 即可显示
     */
    public void setData(List<T> data) {
        // No copy is made: the caller's later additions or removals show up after the next
        // refresh, and a null list makes getCount throw.
        mData = data;
        mAdapter.notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 刷新列表显示
     */
    protected void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 是否使用对话框的弹出/消失动画
     */
    public void setAnimationEnable(boolean enable) {
        // Passing 0 removes any window animation, so the dialog appears and disappears at once.
        getWindow().setWindowAnimations(enable ? android.R.style.Animation_Dialog : 0);
    }

    public void setPersionSelectListener(PersonSelectListener<T> listener) {
        mListener = listener;
    }

    /**
     * 设备列表只显示设备备注名
     */
    protected void bindItem(ImageView ivHead, TextView tvName, T item) {
        ivHead.setVisibility(View.GONE);
        // The unchecked cast means a plain ListDialog whose items are not GetDeviceListBean throws
        // ClassCastException while drawing a row.
        tvName.setText(((GetDeviceListBean) item).getDeviceNote());
    }

    public interface PersonSelectListener<T> {
        void selectPerson(T o);
    }
}
