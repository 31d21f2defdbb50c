/*
 * Stand-in for Android-PickerView's TimePickerView: a dialog with the platform date picker
 * (and, for Type.ALL, a 24-hour time picker) that reports the chosen time on OK.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /**
     * Only two layouts here, where the library also offers HOURS_MINS, MONTH_DAY_HOUR_MIN and
     * YEAR_MONTH.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final AlertDialog mDialog;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(context);
        layout.addView(mDatePicker);
        if (type == Type.ALL) {
            mTimePicker = new TimePicker(context);
            mTimePicker.setIs24HourView(true);
            layout.addView(mTimePicker);
        } else {
            mTimePicker = null;
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        mDialog = new AlertDialog.Builder(context)
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onTimeSelect(getTime());
                        }
                    }
                })
                .create();
    }

    /**
     * Shows date in the pickers; null shows the current time.
     */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        mDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (mTimePicker != null) {
            mTimePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setCurrentMinute(c.get(Calendar.MINUTE));
        }
    }

    /**
     * The platform pickers do not wrap around, so this setting changes nothing.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        if (mTimePicker != null) {
            c.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                    mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
        } else {
            c.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
        return c.getTime();
    }
}
