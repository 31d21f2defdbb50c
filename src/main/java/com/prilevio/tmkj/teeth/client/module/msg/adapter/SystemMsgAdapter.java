/*
 * Wraps a list of Message items in the project's ArrayAdapter base, passing the context and the
 * list straight to the superclass constructor.
 */
package com.prilevio.tmkj.teeth.client.module.msg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.dao.Message;

import java.util.List;

public class SystemMsgAdapter extends ArrayAdapter<Message> {
    public SystemMsgAdapter(Context ctx, List<Message> l) {
        super(ctx, l);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
