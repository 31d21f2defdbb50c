/*
 * Lets a Person pass through a Parcel while carrying no data. writeToParcel writes nothing and the
 * Parcel constructor reads nothing, so every unparcelled Person is a fresh, empty instance.
 */
package com.prilevio.tmkj.teeth.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 家庭成员页的参数，放进 Bundle 传给 FamilyMemberFragment。
 */
public class Person implements Parcelable {

    public Person() {
    }

    /**
     * Reads here must match writeToParcel in count and order, or the Parcel stream is misread.
     */
    protected Person(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<Person> CREATOR = new Parcelable.Creator<Person>() {
        @Override
        public Person createFromParcel(Parcel source) {
            return new Person(source);
        }

        @Override
        public Person[] newArray(int size) {
            return new Person[size];
        }
    };
}
