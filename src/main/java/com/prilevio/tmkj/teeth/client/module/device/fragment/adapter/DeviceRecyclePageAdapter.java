/*
 * Shows one card per known device in a RecyclerView, with an extra splash card always at position
 * 0, and also serves page indicator icons. Every list position creates the same item layout, and
 * bindData chooses which parts to show. The splash card shows one of two sub-layouts by the
 * isNormal flag. An unconnected device gets a search card with MAC, colour tail and signal level.
 * A connected device gets name, owner, status, battery and firmware details, plus click handlers
 * that open a rename dialog or a firmware-update dialog. Firmware checks and listener callbacks go
 * through the optional bleImplWrapper, and each step that needs it is skipped while it is null.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.ble.core.base.DeviceStatusEnum;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.impl.ble.BleImplWrapper;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.BatteryView;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class DeviceRecyclePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IconPagerAdapter {
    public BleImplWrapper bleImplWrapper;
    Context ctx;
    /**
     * Holds only real devices; adapter position p shows mDatas.get(p - 1) because position 0 is
     * the splash card.
     */
    private List<ConnectedDevicesList> mDatas = new ArrayList<>();
    private LayoutInflater mInflater;
    OnItemClickListener mOnItemClickListener;
    /**
     * Both entries are the same drawable, so every indicator index gets the same icon.
     */
    private Integer[] iconInt = {R.drawable.indicator_state, R.drawable.indicator_state};
    private boolean isNormal = true;

    /**
     * Tail colours in order: a MAC digit of 1, 2 or 3 selects index 0, 1 or 2. Index 2 is also the
     * fallback.
     */
    private Integer[] drawableRes = {R.drawable.pink, R.drawable.yellow, R.drawable.blue};

    /**
     * The given list is stored as is, not copied, so the caller's later changes to it show up
     * here. A null list becomes an empty one, so the splash card is still counted.
     */
    public DeviceRecyclePageAdapter(Context ctx, List<ConnectedDevicesList> datas) {
        mInflater = LayoutInflater.from(ctx);
        mDatas = datas;
        this.ctx = ctx;
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }

    }

    public BleImplWrapper getBleImplWrapper() {
        return bleImplWrapper;
    }

    public void setBleImplWrapper(BleImplWrapper bleImplWrapper) {
        this.bleImplWrapper = bleImplWrapper;
    }


    @Override
    public int getCount() {
        // Same as getItemCount: devices plus the splash card, so an empty list still gives 1.
        return mDatas.size() + 1;
    }


    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.device_information, parent, false);
        // The holder gets the listener present right now; a later setOnItemClickListener call only
        // reaches holders created after it.
        DeviceViewHolder holder = new DeviceViewHolder(view, mOnItemClickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((DeviceViewHolder) holder, position);
    }

    public boolean isNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    /**
     * Holders are recycled, so each branch sets the visibility of the splash, search and detail
     * areas itself rather than relying on earlier state.
     */
    private void bindData(final DeviceViewHolder holder, final int position) {
        if (position == 0) {
            showFirstSplashView(holder);
            return;
        } else if (position < 0) {
            return;
        }
        // For example, position 3 shows mDatas.get(2).
        ConnectedDevicesList mDevice = getItem(position - 1);
        holder.llSplash.setVisibility(View.GONE);
        holder.llHisLayout.setVisibility(mDevice.isNotConnectDevice() ? View.GONE : View.VISIBLE);
        holder.llDisLayout.setVisibility(mDevice.isNotConnectDevice() ? View.VISIBLE : View.GONE);

        if (mDevice.isNotConnectDevice()) {
            showSearchingCardView(holder, mDevice);
            return;
        }

        // temp is the connected state and drives the selected look, the card image and the status
        // text below.
        boolean temp = mDevice.isState();
        holder.tvName.setSelected(temp);
        holder.tvModel.setSelected(temp);
        holder.tvFwVersion.setSelected(temp);
        holder.tvName.setSelected(temp);
        holder.ivBLevel.setCanAble(temp);
        holder.ivNameEdit.setVisibility(temp ? View.VISIBLE : View.INVISIBLE);
        holder.tvBLevel.setVisibility(temp ? View.VISIBLE : View.VISIBLE);
        holder.llHisLayout.setSelected(temp);
        holder.ivNameEdit.setVisibility(View.GONE);

        holder.ivNameEdit.setOnClickListener(new EditNameOnClickListener(holder, mDevice));

        holder.image.setImageResource(temp ? R.drawable.card_light : R.drawable.card_grey);
        // The battery view is only updated when a power value exists, so a null power leaves
        // whatever a recycled holder last showed.
        if (mDevice.getPower() != null)
            holder.ivBLevel.setPercentage(mDevice.getPower());

        if (!TextUtils.isEmpty(mDevice.getDeviceName()))
            holder.tvName.setText(ctx.getResources().getString(R.string.device_name) + "" + mDevice.getDeviceName());

        // A new listener is attached on every bind; it reads ctx and bleImplWrapper at click time,
        // not at bind time.
        holder.tvOtaUpdate.setOnClickListener(new UpdateOtaVersionListener());


        judgeUpdate(holder, mDevice);



        if (mDevice.isState()) {
            LogUtils.i("Device.getStatus():" + mDevice.getStatus() + DeviceStatusEnum.getName(mDevice.getStatus(), Util.getCurrentLanguage(ctx)));
            holder.tvStatus.setText(DeviceStatusEnum.getName(mDevice.getStatus(), Util.getCurrentLanguage(ctx)));
        } else {
            // A device that is not connected always shows the name for status code 0, whatever
            // status it reports.
            holder.tvStatus.setText(DeviceStatusEnum.getName(0, Util.getCurrentLanguage(ctx)));
        }
        holder.tvStatus.setSelected(temp);
        holder.tvModel.setText(ctx.getResources().getString(R.string.host) + "" + mDevice.getBoundMemberName());

        if (!mDevice.isState())
            holder.tvOtaUpdate.setVisibility(View.GONE);
        if (mDevice.getPower() != null) {

            // A reading of 0 is shown as "5%", but the text colour below is still computed from
            // the raw value 0.
            int power = mDevice.getPower();
            if (power == 0) {
                power = 5;
            }
            holder.tvBLevel.setText(power + "%");
            holder.tvBLevel.setTextColor(holder.ivBLevel.getPaintPercentColor(mDevice.getPower()));

        }
        // The charging label shows only for a connected device with power from 0 to 25 inclusive;
        // for example 25 shows it and 26 hides it.
        if (mDevice.isState() && mDevice.getPower() != null && mDevice.getPower() >= 0 && mDevice.getPower() <= 25)
            holder.tvCharging.setVisibility(View.VISIBLE);
        else
            holder.tvCharging.setVisibility(View.GONE);

    }

    /**
     * With a version such as "abc_1.2", the part after the first underscore, "1.2", is displayed
     * and passed to isNeedUpdate. Without an underscore the whole string is used. An empty version
     * changes neither view.
     */
    private void judgeUpdate(DeviceViewHolder holder, ConnectedDevicesList mDevice) {
        if (!TextUtils.isEmpty(mDevice.getVersion())) {
            if (mDevice.getVersion().indexOf("_") != -1) {
                String[] string = mDevice.getVersion().split("_");
                holder.tvFwVersion.setText(ctx.getResources().getString(R.string.firmware_version) + "" + string[1]);
                if (mDevice.isState()) {
                    // A null wrapper leaves the update button's visibility as it was.
                    if (bleImplWrapper != null)
                        holder.tvOtaUpdate.setVisibility(bleImplWrapper.isNeedUpdate(string[1]) ? View.VISIBLE : View.GONE);
                } else {
                    holder.tvOtaUpdate.setVisibility(View.GONE);
                }
            } else {

                holder.tvFwVersion.setText(ctx.getResources().getString(R.string.firmware_version) + "" + mDevice.getVersion());
                if (mDevice.isState()) {
                    if (bleImplWrapper != null && !TextUtils.isEmpty(mDevice.getVersion()))
                        holder.tvOtaUpdate.setVisibility(bleImplWrapper.isNeedUpdate(mDevice.getVersion()) ? View.VISIBLE : View.GONE);
                } else {
                    holder.tvOtaUpdate.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills the card for a device that is not connected: its name, the MAC shown as "MAC:" plus
     * the address, a tail colour picked from the MAC, and a signal icon level.
     */
    private void showSearchingCardView(DeviceViewHolder holder, ConnectedDevicesList mDevice) {
        String mac = "MAC:";
        holder.tvDisName.setText(mDevice.getDeviceName());
        holder.tvMacName.setText(mac + "" + mDevice.getMacAddress());
        // Colons are removed first, so the character index used in setImageDevice counts hex
        // digits only.
        setImageDevice(holder.ivTail, mDevice.getMacAddress().replace(":", ""), mDevice.getDeviceName());

        long unmber = System.currentTimeMillis() - mDevice.updateTime;

        // the signal strength only counts if the device was seen within the last minute
        boolean isState = unmber < 60000;
        setBleValue(holder.ivRssi, mDevice.getRssi(), isState);
    }

    private void showFirstSplashView(DeviceViewHolder holder) {
        holder.llSplash.setVisibility(View.VISIBLE);
        holder.llHisLayout.setVisibility(View.GONE);
        holder.llDisLayout.setVisibility(View.GONE);
        // Exactly one of the two splash sub-layouts is visible, chosen by isNormal; changing the
        // flag only shows after position 0 is bound again.
        holder.rlNormalState.setVisibility(isNormal ? View.VISIBLE : View.GONE);
        holder.rlSearchState.setVisibility(isNormal ? View.GONE : View.VISIBLE);
    }

    private ConnectedDevicesList getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getIconResId(int index) {
        // The modulo keeps any non-negative index inside the two-entry array; for example index 5
        // reads entry 1.
        return iconInt[index % iconInt.length];
    }

    /**
     * Maps RSSI to an image level, where a stronger signal gives a lower level. For example, -45
     * gives 50, -65 gives 70, -85 gives 90, and -95 gives 100. A device seen too long ago also
     * gets 100.
     */
    private void setBleValue(ImageView img, int rssi, boolean enable) {
        int percent = 100;
        if (!enable) {
            percent = 100;
        } else if (rssi > -50) {
            percent = 50;
        } else if (rssi > -70) {
            percent = 70;
        } else if (rssi > -90) {
            percent = 90;
        } else {
            percent = 100;
        }
        img.setImageLevel(percent);
    }


    @Override
    public int getItemCount() {
        return mDatas.size() + 1;
    }

    /**
     * @param macString `device Mac `
     */
    private void setImageDevice(ImageView imageView, String macString, String name) {


        // The name must be at least five characters long, so substring(5) below cannot fail.
        try {
            if (name == null || name.length() < 5) {
                imageView.setImageResource(drawableRes[2]);
                return;
            }
            // Reads the seventh hex digit of the colon-free MAC. For example "AABBCC2D0011" gives
            // '2'.
            char macCharColor = macString.charAt(6);
            LogUtils.i("macCharColor:" + macCharColor + "name:" + name.substring(5).toLowerCase());


            // The blue fallback is used unless the name from its sixth character on starts with
            // "dd5411" (ignoring case) and the digit is 1 to 3. isDigitB runs before parseInt, so
            // the parse only sees a digit.
            if (!name.substring(5).toLowerCase().startsWith("dd5411") || !isDigitB(macCharColor) || Integer.parseInt(macCharColor + "") > drawableRes.length || Integer.parseInt(macCharColor + "") <= 0) {
                imageView.setImageResource(drawableRes[2]);
                return;
            }


            // The digit is 1-based: '2' selects drawableRes[1].
            imageView.setImageResource(drawableRes[Integer.parseInt(macCharColor + "") - 1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Any parse failure falls back to the same tail as every other rejected case.
            imageView.setImageResource(drawableRes[2]);
        }


    }

    private boolean isDigitB(char code) {
        // The pattern matches exactly one ASCII digit.
        Pattern pattern = Pattern.compile("[0-9]");
        return pattern.matcher(code + "").matches();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Static, so it keeps no reference to the adapter; it reaches the adapter only through the
     * listener it is given.
     */
    static class DeviceViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_splash)
        RelativeLayout llSplash;
        @Bind(R.id.iv_tail)
        ImageView ivTail;
        @Bind(R.id.iv_rssi)
        ImageView ivRssi;
        @Bind(R.id.tv_dis_name)
        TextView tvDisName;
        @Bind(R.id.tv_mac_name)
        TextView tvMacName;
        @Bind(R.id.ll_dis_layout)
        RelativeLayout llDisLayout;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_model)
        TextView tvModel;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_name_edit)
        ImageView ivNameEdit;
        @Bind(R.id.tv_b_level)
        TextView tvBLevel;
        @Bind(R.id.iv_b_level)
        BatteryView ivBLevel;
        @Bind(R.id.tv_charging)
        TextView tvCharging;
        @Bind(R.id.tv_fw_version)
        TextView tvFwVersion;
        @Bind(R.id.tv_ota_update)
        RoundTextView tvOtaUpdate;
        @Bind(R.id.ll_his_layout)
        LinearLayout llHisLayout;
        @Bind(R.id.rl_search_state)
        LinearLayout rlSearchState;
        @Bind(R.id.rl_normal_state)
        RelativeLayout rlNormalState;

        private OnItemClickListener mVHOnItemClickListener;


        public DeviceViewHolder(View itemView, OnItemClickListener mOnItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.mVHOnItemClickListener = mOnItemClickListener;
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (mVHOnItemClickListener != null) {
                        // getAdapterPosition counts the splash card, so a listener receiving 1 is
                        // looking at mDatas.get(0).
                        mVHOnItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }

            });
        }
    }

    /**
     * Inner class, so it uses the adapter's ctx and bleImplWrapper as they are when clicked.
     */
    class EditNameOnClickListener implements View.OnClickListener {
        DeviceViewHolder holder;
        ConnectedDevicesList mDevice;


        public EditNameOnClickListener(DeviceViewHolder holder, ConnectedDevicesList mDevice) {
            this.holder = holder;
            this.mDevice = mDevice;
        }

        public EditNameOnClickListener() {
        }

        @Override
        public void onClick(View v) {
            // A device without a name cannot be renamed, and the click does nothing.
            if (TextUtils.isEmpty(mDevice.getDeviceName())) {
                return;
            }
            // Needs "ts-" anywhere in the name. The dialog starts with the name minus its first
            // three characters; for "ts-abc" that is "abc".
            if (mDevice.getDeviceName().length() >= 3 && mDevice.getDeviceName().indexOf("ts-") != -1) {
                Dialog mDialog = DialogManager.selectDialog(ctx, mDevice.getDeviceName().substring(3), R.string.edit_nickname, 0, new DialogManager.EditOnClickListener() {
                    @Override
                    public void onPushEdit(EditText editText, Dialog dialog) {
                        String ss = editText.getText().toString();
                        // The entered text is stored as the user name and shown after a "ts-"
                        // prefix. It is also passed unprefixed to the wrapper's name listener when
                        // both exist.
                        mDevice.setUserName(ss);
                        holder.tvName.setText(String.format("设备名：%s", "ts-" + mDevice.getUserName()));
                        if (bleImplWrapper != null && bleImplWrapper.nameListener != null) {
                            bleImplWrapper.nameListener.onEditBlueToothName(ss);
                        }
                        dialog.dismiss();


                    }
                });
                mDialog.show();
            } else {
                ToastManager.showShort(ctx, R.string.no_our_device);
            }


        }
    }

    class UpdateOtaVersionListener implements View.OnClickListener {
        ColorDialog dialog;

        public UpdateOtaVersionListener() {
        }

        @Override
        public void onClick(View v) {

            // A new dialog is built on each click, and the field keeps only the most recent one.
            dialog = new ColorDialog(ctx);
            dialog.setTitle(ctx.getString(R.string.update_fw));
            dialog.setAnimationEnable(false);
            dialog.setContentText(ctx.getResources().getString(R.string.update_fw_tip));
            dialog.setPositiveListener(ctx.getResources().getString(R.string.sure), new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            // The dialog closes only after the update callback runs. With no
                            // wrapper or no fwListener, pressing the button leaves it open.
                            if (bleImplWrapper != null && bleImplWrapper.fwListener != null) {
                                bleImplWrapper.fwListener.update();
                                dialog.dismiss();

                            }

                        }
                    }).setNegativeListener(ctx.getResources().getString(R.string.cancel), new ColorDialog.OnNegativeListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();


        }
    }
}
