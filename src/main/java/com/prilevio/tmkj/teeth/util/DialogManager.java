/*
 * Builds the app's custom dialogs from layouts with one shared style and window placement, and
 * wires their buttons to the caller's listeners. Every showing dialog is kept in a static list so
 * clearAll can dismiss them all. createDialog and the AlertDialog methods call track before show,
 * which keeps that list current. Most methods show the dialog themselves; selectDialog leaves
 * showing to the caller. The methods that return a dialog let the caller dismiss it from its own
 * listener.
 */
package com.prilevio.tmkj.teeth.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.client.module.device.MineDeviceActivity;
import com.prilevio.tmkj.teeth.dao.DevicesAndMember;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用中各种弹框：选择图片来源、单行编辑、设备绑定成员、断开设备、低电量、固件升级提醒
 */
public class DialogManager {

    /**
     * 正在显示的对话框，clearAll 时全部关闭
     */
    private static List<Dialog> dialogs = new ArrayList<>();

    /**
     * 底部弹出：拍照 / 从相册选择 / 取消
     */
    public static void showPictureChoose(Activity activity, final OnDialogListener listener) {
        // Each choice dismisses the dialog first and then calls the listener, so the dialog is
        // already closing when the listener opens another screen.
        final Dialog dialog = createDialog(activity, R.layout.dialog_picture_choose, Gravity.BOTTOM);
        dialog.findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onTakePhoto();
            }
        });
        dialog.findViewById(R.id.btn_choose_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onChoosePhoto();
            }
        });
        setDismissOnClick(dialog, R.id.btn_cancel);
        dialog.show();
    }

    /**
     * 单行编辑框（未显示，由调用者 show）。确定时回调 onPushEdit，由回调决定是否关闭
     *
     * @param content 初始内容
     * @param maxLen  最多可输入的字数
     */
    public static Dialog selectDialog(Context context, String content, int titleRes, int maxLen, final EditOnClickListener listener) {
        final Dialog dialog = createDialog(context, R.layout.dialog_edit, Gravity.CENTER);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(titleRes);
        final EditText et = (EditText) dialog.findViewById(R.id.et_content);
        // The filter also applies to setText, so initial content longer than maxLen is cut to
        // maxLen characters.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        et.setText(content);
        // Puts the cursor after the existing text.
        et.setSelection(et.getText().length());
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping sure does not dismiss the dialog; the listener gets the dialog and
                // decides whether to close it.
                listener.onPushEdit(et, dialog);
            }
        });
        setDismissOnClick(dialog, R.id.btn_cancel);
        return dialog;
    }

    /**
     * 新设备属于谁：新建用户(btn_create_new_user) / 绑定到我(btn_bind_current_user) / 取消(btn_cancel)
     * 三个按钮交给 listener 处理，取消同时关闭对话框；members 不为空时列出这些成员，点选交给 itemClickListener
     */
    public static Dialog showBindDeviceChoose(Context context, String deviceName, final View.OnClickListener listener,
                                              final List<DevicesAndMember> members, LinearListView.OnItemClickListener itemClickListener) {
        final Dialog dialog = createDialog(context, R.layout.dialog_bind_device_choose, Gravity.CENTER);
        ((TextView) dialog.findViewById(R.id.tv_device_name)).setText(context.getString(R.string.device_name_belong, deviceName));
        LinearListView llvMember = (LinearListView) dialog.findViewById(R.id.llv_member);
        // With no members the list is hidden, only the three buttons show, and itemClickListener
        // is never set.
        if (members == null || members.isEmpty()) {
            llvMember.setVisibility(View.GONE);
        } else {
            llvMember.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return members.size();
                }

                @Override
                public Object getItem(int position) {
                    return members.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Inflates a row only when none is passed in for reuse. The head image and
                    // name are set on every call, so a reused row shows the right member.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_list_item, parent, false);
                    }
                    // The image loads asynchronously through Universal Image Loader, using display
                    // options from Options.
                    ImageLoader.getInstance().displayImage(members.get(position).getHeadPic(),
                            (ImageView) convertView.findViewById(R.id.iv_head), Options.getListCirCleOptions());
                    ((TextView) convertView.findViewById(R.id.tv_name)).setText(members.get(position).getMemberName());
                    return convertView;
                }
            });
            llvMember.setOnItemClickListener(itemClickListener);
        }
        // Both action buttons share one listener, which tells them apart by the clicked view's id;
        // these buttons leave the dialog open.
        dialog.findViewById(R.id.btn_create_new_user).setOnClickListener(listener);
        dialog.findViewById(R.id.btn_bind_current_user).setOnClickListener(listener);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses the dialog and then passes the click on, so the listener also
                // receives btn_cancel.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 断开设备确认：断开(btn_disconnect_device) 交给 listener，取消关闭对话框
     */
    public static Dialog showDisconnectDeviceChoose(Context context, View.OnClickListener listener) {
        Dialog dialog = createDialog(context, R.layout.dialog_disconnect_device, Gravity.BOTTOM);
        // The disconnect button does not dismiss the dialog; the caller does that through the
        // returned dialog.
        dialog.findViewById(R.id.btn_disconnect_device).setOnClickListener(listener);
        setDismissOnClick(dialog, R.id.btn_cancel);
        dialog.show();
        return dialog;
    }

    /**
     * 牙刷电量低提醒
     */
    public static void showLowPowerDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogTheme)
                .setMessage(R.string.low_power_tip)
                .setPositiveButton(R.string.sure, null)
                .create();
        // track must run before show, so that its show listener is in place to add the dialog.
        track(dialog);
        dialog.show();
    }

    /**
     * 固件有新版本，确定后进入我的设备页升级
     */
    public static void showUpGradeDialog(final Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogTheme)
                .setTitle(R.string.upgrade_notify)
                .setMessage(R.string.upgrade_notify_tip)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The AlertDialog closes by itself after this click.
                        Util.startActivity(activity, MineDeviceActivity.class);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        track(dialog);
        dialog.show();
    }

    /**
     * 关闭所有还在显示的对话框
     */
    public static void clearAll() {
        // Loops over a copy because each dismiss runs the dismiss listener, which removes entries
        // from dialogs.
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Clearing also drops dialogs that were no longer showing; a later remove call for one of
        // them does nothing.
        dialogs.clear();
    }

    private static Dialog createDialog(Context context, int layoutRes, int gravity) {
        // Every custom dialog uses the alertDialog style and spans the full window width with
        // content height, placed by the given gravity.
        Dialog dialog = new Dialog(context, R.style.alertDialog);
        dialog.setContentView(layoutRes);
        dialog.getWindow().setGravity(gravity);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        track(dialog);
        return dialog;
    }

    private static void setDismissOnClick(final Dialog dialog, int viewId) {
        dialog.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示时加入 dialogs，关闭时移出
     */
    private static void track(final Dialog dialog) {
        // These listeners replace any that were set earlier. A caller that sets its own show or
        // dismiss listener on a returned dialog stops that dialog from being tracked.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // dialogs holds each showing dialog, and with it that dialog's context, until the
                // dialog is dismissed.
                dialogs.add(dialog);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialogs.remove(dialog);
            }
        });
    }

    public interface OnDialogListener {
        void onChoosePhoto();

        void onTakePhoto();

        void onModel();
    }

    public interface EditOnClickListener {
        /**
         * Called when sure is tapped, with the edit field and the dialog that holds it.
         */
        void onPushEdit(EditText et, Dialog dialog);
    }
}
