/*
 * Holds the display text for one expandable list parent and the list of its child rows, which the
 * expandable adapter reads through ParentListItem.
 */
package com.github.zalbevik.android.bluetoothletutorial.expandablerecyclerview;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent row of one GATT service; its children are VerticalChildObject rows. Starts collapsed.
 */
public class VerticalParentObject implements ParentListItem {

    public String mNameText;
    public String mUUIDText;
    private List<Object> mChildObjectList;

    /**
     * Keeps the given list itself, not a copy. Until this is called, getChildItemList returns
     * null.
     */
    public void setChildObjectList(ArrayList<Object> childObjectList) {
        mChildObjectList = childObjectList;
    }

    @Override
    public List<?> getChildItemList() {
        return mChildObjectList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
