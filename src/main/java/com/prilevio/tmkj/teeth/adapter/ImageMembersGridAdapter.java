/*
 * Grid adapter over local image file paths that shows up to three pictures, plus an "add" cell
 * while fewer than three are present. getCount adds the extra cell. getView chooses between the
 * add cell and a picture cell, loads the file through ImageLoader and wires a delete button. The
 * delete listener removes the path and refreshes the grid.
 */
package com.prilevio.tmkj.teeth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.util.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageMembersGridAdapter extends ArrayAdapter<String> {
    /**
     * Round-corner display options used for every picture cell instead of the base class's option
     * sets.
     */
    private DisplayImageOptions options = Options.getRoundConnerPhotoOptions();
    private ImageLoader imageLoader;

    public ImageMembersGridAdapter(Context ctx, List<String> mObjects) {
        super(ctx, mObjects);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // With 2 paths this returns 3, the last cell being the add cell; with 3 or more it returns
        // the path count, so no add cell appears.
        return getAll().size() < 3 ? getAll().size() + 1 : getAll().size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.image_members_gridview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (getAll().size() < 3) {
            // The cell one past the last path is the add cell; it gets no delete listener and
            // loads no image.
            if (getAll().size() == position) {
                viewHolder.rlIvPic.setVisibility(View.GONE);
                viewHolder.llAdd.setVisibility(View.VISIBLE);
            } else {
                // Here position is below the path count, so these lines always show the picture
                // and hide the add cell.
                viewHolder.rlIvPic.setVisibility(position < getAll().size() ? View.VISIBLE : View.GONE);
                viewHolder.llAdd.setVisibility(position == getAll().size() ? View.VISIBLE : View.GONE);
                // The listener captures position at bind time; notifyDataSetChanged after a
                // removal rebinds the cells, so later clicks use the shifted positions.
                viewHolder.ivDel.setOnClickListener(new DeleteImageOnClickListener(position));
                imageLoader.displayImage("file://" + getAll().get(position), viewHolder.ivPic, options);
            }
        } else {
            viewHolder.rlIvPic.setVisibility(position < getAll().size() ? View.VISIBLE : View.GONE);
            viewHolder.llAdd.setVisibility(position == getAll().size() ? View.VISIBLE : View.GONE);
            viewHolder.ivDel.setOnClickListener(new DeleteImageOnClickListener(position));
            imageLoader.displayImage("file://" + getAll().get(position), viewHolder.ivPic, options);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ll_add)
        LinearLayout llAdd;
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.iv_del)
        ImageView ivDel;
        @Bind(R.id.rl_iv_pic)
        RelativeLayout rlIvPic;
        @Bind(R.id.party_members_gridview_item_layout)
        LinearLayout partyMembersGridviewItemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class DeleteImageOnClickListener implements View.OnClickListener {
        private int position;

        public DeleteImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            removeItem(position);
            notifyDataSetChanged();
        }
    }
}
