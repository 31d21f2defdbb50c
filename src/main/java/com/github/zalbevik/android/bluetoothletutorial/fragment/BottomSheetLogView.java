/*
 * Shows log lines in a ListView inside a bottom sheet dialog. show builds the sheet and opens it,
 * and appendLog adds to the same adapter while the sheet is open.
 */
package com.github.zalbevik.android.bluetoothletutorial.fragment;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the BLE log: the lines given when shown, then those passed to appendLog.
 */
public class BottomSheetLogView extends BottomSheetDialog {

    private ArrayAdapter<String> mAdapter;
    private ListView mListView;

    /**
     * Private, so a sheet is only built through show, which opens it at once.
     */
    private BottomSheetLogView(Context context, List<String> logs) {
        super(context);
        mListView = new ListView(context);
        // The lines are copied into a new ArrayList so the adapter owns a list that can grow.
        // Later changes to the caller's list are not seen, and mAdapter.add works even when the
        // input list has a fixed size.
        mListView.setAdapter(mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(logs)));
        setContentView(mListView);
    }

    public static BottomSheetLogView show(Context context, List<String> logs) {
        BottomSheetLogView view = new BottomSheetLogView(context, logs);
        view.show();
        return view;
    }

    /**
     * Adds the line to the list and scrolls to it.
     */
    public void appendLog(String log) {
        mAdapter.add(log);
        // Selecting the last index scrolls the list to it: after a fourth line is added the count
        // is four and row 3 is selected.
        mListView.setSelection(mAdapter.getCount() - 1);
    }
}
