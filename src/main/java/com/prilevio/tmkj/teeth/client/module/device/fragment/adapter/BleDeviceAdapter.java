/*
 * RecyclerView adapter that works directly on the caller's list, so append, appendToTop and clear
 * change that list in place. Positions 0 to size-1 are device rows on the two-line platform
 * layout. When hasFooter is set, one extra position equal to the list size is a one-line footer,
 * showing ... while hasMoreData holds and staying blank otherwise. Only the two footer setters
 * call notifyDataSetChanged themselves.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.zalbevik.android.bluetoothletutorial.model.BleDevice;

import java.util.List;

/**
 * 扫描到的蓝牙设备列表: one row per device (name, MAC, RSSI) and an optional footer row telling
 * whether more devices are coming. Changing the list does not notify; callers do.
 */
public class BleDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer type is chosen only by position == list size, so it appears only when hasFooter
     * adds that extra position.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context mContext;
    private List<BleDevice> mList;
    private boolean hasMoreData = true;
    private boolean hasFooter = true;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int ps);
    }

    /**
     * recyclerView, when given, is set to show this adapter.
     */
    public BleDeviceAdapter(Context context, RecyclerView recyclerView, List<BleDevice> list) {
        mContext = context;
        // The list is stored, not copied; later changes by the caller show up after a notify.
        mList = list;
        if (recyclerView != null) {
            recyclerView.setAdapter(this);
        }
    }

    public List<BleDevice> getList() {
        return mList;
    }

    public BleDevice getItem(int position) {
        // Valid only for device positions; the footer position is past the end of the list.
        return mList.get(position);
    }

    public void append(BleDevice device) {
        mList.add(device);
    }

    public void appendToTop(BleDevice device) {
        mList.add(0, device);
    }

    public void clear() {
        mList.clear();
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        notifyDataSetChanged();
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three devices with the footer give a count of 4, and position 3 is the footer.
        // Without the footer, position 3 is never requested.
        return position == mList.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mList.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both platform layouts contain text1; only the device layout has text2.
        int layout = viewType == TYPE_FOOTER ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2;
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView text1 = (TextView) holder.itemView.findViewById(android.R.id.text1);
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Shows an ellipsis while more devices are expected and is blank otherwise, so the row
            // stays in place either way.
            text1.setText(hasMoreData ? "..." : "");
            return;
        }
        BleDevice device = mList.get(position);
        // Devices with no advertised name show their address as the title.
        text1.setText(TextUtils.isEmpty(device.name) ? device.address : device.name);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(device.address + "  " + device.rssi + "dBm");
        // Set again on every bind, so the listener always belongs to the row's current holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, not at bind, so it stays right after
                    // rows move. While the adapter is updating it can be NO_POSITION (-1), which
                    // the callback receives unchanged.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }
}
