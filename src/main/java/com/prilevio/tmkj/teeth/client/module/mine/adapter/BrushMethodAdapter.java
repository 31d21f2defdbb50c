/*
 * Shows a list of brush methods with one row per bean: the title is the bean's name, the check box
 * mirrors isMe, and the detail text is wrapped in parentheses. Rows are recycled through a
 * ViewHolder kept in the view's tag, and ButterKnife fills its fields from the inflated layout.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.net.bean.GetBrushMethodListBean;

import java.util.List;

public class BrushMethodAdapter extends ArrayAdapter<GetBrushMethodListBean> {

    public BrushMethodAdapter(Context ctx, List<GetBrushMethodListBean> aList) {
        super(ctx, aList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder stored as the tag only on first use. A recycled row
        // reuses its tag, so any row passed back here must have been created by this branch.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mine_brush_method_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetBrushMethodListBean mBean = getItem(position);
        holder.tvTitle.setText(mBean.getName());
        holder.rbMethod.setChecked(mBean.isMe());
        // Example: details "twice daily" shows as "(twice daily)", and a null detail would show
        // "(null)".
        holder.tvDetail.setText("(" + mBean.getDetails() + ")");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.rb_method)
        CheckBox rbMethod;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
