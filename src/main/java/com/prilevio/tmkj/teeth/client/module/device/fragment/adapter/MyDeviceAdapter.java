/*
 * Binds each stored device record to a swipeable list row that shows name, battery text and color,
 * last connect and sync times, model, firmware version and an upgrade label. Row buttons do no
 * work themselves: upgrade and delete pass the holder's position to the DeviceOperateListener, and
 * the QR icon opens DeviceQrActivity. Swipe-to-delete is switched on per row from the record's
 * isDelete flag. The upgrade label is decided by judgeUpdate through the optional BleImplWrapper,
 * so setBleImplWrapper has to be called before rows are bound. setImageDevice is a separate helper
 * that picks one of three color drawables from a MAC character and a model name.
 */
package com.prilevio.tmkj.teeth.client.module.device.fragment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.DeviceQrActivity;
import com.prilevio.tmkj.teeth.client.module.device.impl.DeviceOperateListener;
import com.prilevio.tmkj.teeth.dao.ConnectedDevicesList;
import com.prilevio.tmkj.teeth.impl.ble.BleImplWrapper;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.smrv.SwipeHorizontalMenuLayout;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;
import java.util.regex.Pattern;

public class MyDeviceAdapter extends CommonAdapter<ConnectedDevicesList> {
    /**
     * Gets the upgrade and delete callbacks; while it is null both buttons do nothing.
     */
    public DeviceOperateListener mDeleteDeviceListener;
    /**
     * Only judgeUpdate reads this; while it is null no row shows the upgrade label.
     */
    public BleImplWrapper bleImplWrapper;

    /**
     * Leaves mDeleteDeviceListener null until the public field is assigned.
     */
    public MyDeviceAdapter(Context context, int layoutId, List<ConnectedDevicesList> datas) {
        super(context, layoutId, datas);
    }

    public MyDeviceAdapter(Context context, int layoutId, List<ConnectedDevicesList> datas,DeviceOperateListener mDeleteDeviceListener) {
        super(context, layoutId, datas);
        this.mDeleteDeviceListener=mDeleteDeviceListener;
    }

    public BleImplWrapper getBleImplWrapper() {
        return bleImplWrapper;
    }

    public void setBleImplWrapper(BleImplWrapper bleImplWrapper) {
        this.bleImplWrapper = bleImplWrapper;
    }

    @Override
    public void convert(final ViewHolder holder, ConnectedDevicesList o) {
        final SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) holder.itemView;
        holder.setText(R.id.tv_name, TextUtils.isEmpty(o.getDeviceNote()) ? "未获取" : o.getDeviceNote());
        // A power of 0 or below counts as not yet read and shows a placeholder instead of "0%".
        if (o.getPower() > 0) {
            holder.setText(R.id.tv_power, o.getPower() + "%");
        } else {
            holder.setText(R.id.tv_power, "检测中");
        }
        String connectTime;
        // The stored time is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as MM-dd HH:mm;
        // a null time shows "--". The sync time below uses the same rule.
        if (o.getConnectedTime() != null) {
            connectTime = DateTimeUtils.getFormatTime(o.getConnectedTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        } else {
            connectTime = "--";
        }
        holder.setText(R.id.tv_last_connect, mContext.getResources().getString(R.string.last_connect) + connectTime);
        String updateTime;
        if (o.getSynTime() != null) {
            updateTime = DateTimeUtils.getFormatTime(o.getSynTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        } else {
            updateTime = "--";
        }
        holder.setText(R.id.tv_last_sy, mContext.getResources().getString(R.string.last_sy) + updateTime);
        // Zero and negative power fall inside the low-battery color range of
        // getNoSelectPaintPercentColor.
        holder.setTextColor(R.id.tv_power, getNoSelectPaintPercentColor(o.getPower()));
        if (!TextUtils.isEmpty(o.getDeviceName())) {
            holder.setText(R.id.tv_model, String.format(mContext.getString(R.string.device_name_belong), o.getDeviceName()));
        } else {
            holder.setText(R.id.tv_model, String.format(mContext.getString(R.string.device_name_belong), "未获取"));
        }
        if (!TextUtils.isEmpty(o.getVersion())) {
            holder.setText(R.id.tv_fw_version, String.format(mContext.getString(R.string.firmware_version) + o.getVersion()));
        } else {
            holder.setText(R.id.tv_fw_version, String.format(mContext.getString(R.string.firmware_version) + "未获取"));
        }

        ImageView ivCode = holder.getView(R.id.iv_qr_code);
        // A new listener is made on each bind, so it holds the record currently bound to this row.
        ivCode.setOnClickListener(new CodeOnClickListener(o));
        ImageView ivPower = holder.getView(R.id.iv_power);
        // The power percentage is passed as the drawable level, and the drawable chooses its state
        // from that level.
        ivPower.setImageLevel(o
                .getPower());
        ImageView view = holder.getView(R.id.iv_tail);
        ivPower.setImageLevel(o
                .getPower());
        TextView tvOtaUpdate = holder.getView(R.id.tv_upgrade);

        // When the version is empty, judgeUpdate hides the upgrade label, so a recycled row does
        // not keep the state of its previous device.
        judgeUpdate(tvOtaUpdate, o);
        holder.getView(R.id.tv_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteDeviceListener != null) {
                    // The position is read when the button is clicked, not captured when the row
                    // is bound.
                    mDeleteDeviceListener.upgradeDevice(holder.getItemPosition());
                }
            }
        });
        // Swipe is enabled only when isDelete equals 1; any other value leaves the delete button
        // behind the row out of reach.
        if(o.getIsDelete()==1)
        {
            itemView.setSwipeEnable(true);
        }else
        {
            itemView.setSwipeEnable(false);
        }
        holder.getView(R.id.btDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swiped menu is closed before the listener acts on the position.
                itemView.smoothCloseMenu();
                if (mDeleteDeviceListener != null) {
                    mDeleteDeviceListener.deleteDevice(holder.getItemPosition());
                }
            }
        });
    }

    /**
     * Returns battery_l1 for 0 to 25 inclusive and c44 for every other value, including negative
     * values and values above 100. For example, 25 gives battery_l1, 26 gives c44 and -1 gives
     * c44.
     */
    public int getNoSelectPaintPercentColor(int p) {
        int color = 0;
        if (p >= 0 && p <= 25) {
            color = mContext.getResources().getColor(R.color.battery_l1);
        } else if (25 < p && p <= 100) {
            color = mContext.getResources().getColor(R.color.c44);
        } else if (p > 100) {
            color = mContext.getResources().getColor(R.color.c44);
        } else {
            color = mContext.getResources().getColor(R.color.c44);
        }
        return color;
    }

    /**
     * If the version contains an underscore, only its second underscore-separated segment goes to
     * isNeedNewUpdate; for example "A_1.2" passes "1.2". Otherwise the whole string is passed. The
     * label is visible only when the wrapper is set and isNeedNewUpdate returns true.
     */
    private void judgeUpdate(TextView tvOtaUpdate, ConnectedDevicesList mDevice) {
        if (!TextUtils.isEmpty(mDevice.getVersion())) {
            if (mDevice.getVersion().indexOf("_") != -1) {
                String[] version = mDevice.getVersion().split("_");
                if (bleImplWrapper != null) {
                    tvOtaUpdate.setVisibility(bleImplWrapper.isNeedNewUpdate(version[1]) ? View.VISIBLE : View.GONE);
                } else {
                    tvOtaUpdate.setVisibility(View.GONE);
                }
            } else {
                if (bleImplWrapper != null) {
                    if (!TextUtils.isEmpty(mDevice.getVersion())) {
                        tvOtaUpdate.setVisibility(bleImplWrapper.isNeedNewUpdate(mDevice.getVersion()) ? View.VISIBLE : View.GONE);
                    }
                } else {
                    tvOtaUpdate.setVisibility(View.GONE);
                }
            }

        } else {
            tvOtaUpdate.setVisibility(View.GONE);
        }
    }


    /**
     * Holds one record; on click it opens the QR screen only if that record has a non-empty QR
     * code, and uses the device name as the title.
     */
    public class CodeOnClickListener implements View.OnClickListener {
        private ConnectedDevicesList bean;

        public CodeOnClickListener(ConnectedDevicesList bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(bean.getQrCode())) {
                Bundle b = new Bundle();
                b.putString(DeviceQrActivity.TITLE, bean.getDeviceName());
                b.putString(DeviceQrActivity.QR_TEXT, bean.getQrCode());
                Util.startActivity(mContext, DeviceQrActivity.class, b);
            }
        }
    }

    /**
     * The order matters: index 2 is the fallback used by every unmatched case in setImageDevice.
     */
    private Integer[] drawableRes = {R.drawable.pink, R.drawable.yellow, R.drawable.blue};

    /**
     * Takes the character at index 6 of Util.reverseMacString(macString) and a model name made
     * from name without its first five characters, in lower case. A color by digit is chosen only
     * when the model starts with "dd54" and that character is a digit.
     */
    public void setImageDevice(ImageView iv, String macString, String name) {
        try {
            char macCharColor = Util.reverseMacString(macString).charAt(6);
            if (name != null) {
                String modelName = name.substring(5).toLowerCase();
                if (modelName.startsWith("dd54") && isDigitB(macCharColor)) {
                    // Digits 1 to 3 pick drawableRes[digit - 1]; for example '2' gives index 1.
                    // The digit 0 and digits above 3 fall back to index 2.
                    if (Integer.parseInt(String.valueOf(macCharColor)) <= drawableRes.length && Integer.parseInt(String.valueOf(macCharColor)) > 0) {
                        iv.setImageResource(drawableRes[Integer.parseInt(String.valueOf(macCharColor)) - 1]);
                        // compareTo compares the reversed MAC text character by character. Values
                        // inside this range replace the choice made by the digit with index 2.
                        if (Util.reverseMacString(macString).compareTo("DD54121027D9") >= 0 && Util.reverseMacString(macString).compareTo("DD5412102A30") <= 0) {
                            iv.setImageResource(drawableRes[2]);
                        }
                    } else {
                        iv.setImageResource(drawableRes[2]);
                    }
                } else {
                    iv.setImageResource(drawableRes[2]);
                }
            } else {
                iv.setImageResource(drawableRes[2]);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            iv.setImageResource(drawableRes[2]);
        }
    }

    /**
     * Matches exactly one ASCII digit; the pattern is compiled again on every call.
     */
    private boolean isDigitB(char ch) {
        Pattern pattern = Pattern.compile("[0-9]");
        return pattern.matcher(String.valueOf(ch)).matches();
    }
}
