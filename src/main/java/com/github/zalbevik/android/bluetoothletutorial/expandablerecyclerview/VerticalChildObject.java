/*
 * A Serializable holder of five public text fields (name, UUID, permission, property and write
 * type) for one child row. It has no behaviour beyond toString, which prints every field in quotes
 * and so shows a null field as 'null'.
 */
package com.github.zalbevik.android.bluetoothletutorial.expandablerecyclerview;

import java.io.Serializable;

public class VerticalChildObject implements Serializable{

    public String mNameText;
    public String mUUIDText;
    public String mPermissionText;
    public String mPropertyText;
    public String mWriteTypeText;


    @Override
    public String toString() {
        return "VerticalChildObject{" +
                "mNameText='" + mNameText + '\'' +
                ", mUUIDText='" + mUUIDText + '\'' +
                ", mPermissionText='" + mPermissionText + '\'' +
                ", mPropertyText='" + mPropertyText + '\'' +
                ", mWriteTypeText='" + mWriteTypeText + '\'' +
                '}';
    }
}
