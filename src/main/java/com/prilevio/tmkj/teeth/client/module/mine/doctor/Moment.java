/*
 * A Parcelable with no state: nothing is written and CREATOR returns a new empty Moment, so a
 * Moment passed through an Intent always arrives empty.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 咨询提问，MomentAddActivity 用 EXTRA_MOMENT 传递。
 */
public class Moment implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Moment> CREATOR = new Creator<Moment>() {
        @Override
        public Moment createFromParcel(Parcel source) {
            // Reads nothing, in step with writeToParcel; a field added to one must be written and
            // read in the same order in the other.
            return new Moment();
        }

        @Override
        public Moment[] newArray(int size) {
            return new Moment[size];
        }
    };
}
