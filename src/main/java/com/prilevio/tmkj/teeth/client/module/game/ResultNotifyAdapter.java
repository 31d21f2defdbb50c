/*
 * Shows a list of brushing-game end results using two row layouts, chosen by each bean's
 * getType(). The MultiItemTypeSupport passed to super supplies both the layout id and the view
 * type for each item. convert fills only rows of type MSG_TYPE_NORMAL, showing the title, room
 * number, champion text and avatar, end time, and the user's own rank and score. The synced flag
 * decides their colours, text and size. Rows of type MSG_TYPE_NOTIFY are left as inflated.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.BrushingEndResultBean;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.MultiItemCommonAdapter;
import com.zhy.base.adapter.abslistview.MultiItemTypeSupport;

import java.util.ArrayList;
import java.util.List;

public class ResultNotifyAdapter extends MultiItemCommonAdapter<BrushingEndResultBean> {
	/**
	 * getItemViewType returns getType() unchanged. Because getViewTypeCount returns 2, the list
	 * only accepts type values 0 and 1.
	 */
	public final static int MSG_TYPE_NOTIFY = 1;
    public final static int MSG_TYPE_NORMAL = 0;
    /**
     * Badge images for ranks 1, 2 and 3, indexed by rank minus 1.
     */
    private Integer[] drawableRes = new Integer[]{R.drawable.gold, R.drawable.silver, R.drawable.copper};

	List<BrushingEndResultBean> mResultBeans = new ArrayList<>();
    private Context ctx;
    public ResultNotifyAdapter(Context context, List<BrushingEndResultBean> datas) {
        super(context, datas, new MultiItemTypeSupport<BrushingEndResultBean>() {

            @Override
            public int getLayoutId(int position, BrushingEndResultBean getBrushingActivityEndResultBean) {
                // Type 0 uses the result layout, and any other type value uses the advice layout.
                return getBrushingActivityEndResultBean.getType() == MSG_TYPE_NORMAL ? R.layout.mine_game_result_notify_item : R.layout.mine_doctor_notify_advice_item;

            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, BrushingEndResultBean getBrushingActivityEndResultBean) {
                return getBrushingActivityEndResultBean.getType();
            }
        });
        // Kept for the TypefaceUtil calls; the colour lookups use the inherited mContext.
        ctx = context;
    }

    @Override
    public void convert(ViewHolder holder, BrushingEndResultBean getBrushingActivityEndResultBean) {
        // The view type is read again for the holder's position, so it matches the layout that was
        // inflated for this row.
        switch (getItemViewType(holder.getItemPosition())) {
            case MSG_TYPE_NORMAL:
                holder.setText(R.id.tv_title, getBrushingActivityEndResultBean.getName());
                // A room number of 0 hides the field; otherwise it is shown in brackets, for
                // example "(12)".
                if (getBrushingActivityEndResultBean.getRoomNumber() == 0) {
                    holder.setVisible(R.id.tv_room_id, false);

                } else {
                    holder.setVisible(R.id.tv_room_id, true);
                    holder.setText(R.id.tv_room_id, "(" +getBrushingActivityEndResultBean.getRoomNumber() + ")");
                }

                TextView tvScore = holder.getView(R.id.tv_score);
                holder.setText(R.id.tv_name,""+getBrushingActivityEndResultBean.getChampionDescription());
                holder.setText(R.id.tv_date, ""+getBrushingActivityEndResultBean.getEndTime());
                ImageView ivHeader = holder.getView(R.id.iv_user);
                // A champion-head flag of 0 hides the avatar view, but the image load below still
                // runs either way.
                ivHeader.setVisibility(getBrushingActivityEndResultBean.getIsShowChampionHead()==0?View.GONE:View.VISIBLE);
                ImageLoader.getInstance().displayImage(getBrushingActivityEndResultBean.getChampionHeadPic(), ivHeader,Options.getListCirCleOptions());
                TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.GAME, tvScore);
                ImageView ivRank = holder.getView(R.id.iv_rank);
                TextView tvRank = holder.getView(R.id.tv_rank);

                // Synced results use colour c4 for score and rank; unsynced results use c44.
                tvScore.setTextColor(getBrushingActivityEndResultBean.getIsSyn()!=0 ? mContext.getResources().getColor(R.color.c4) : mContext.getResources().getColor(R.color.c44));
                tvRank.setTextColor(getBrushingActivityEndResultBean.getIsSyn()!=0?mContext.getResources().getColor(R.color.c4):mContext.getResources().getColor(R.color.c44));
                TypefaceUtil.setTypefaceStyle(ctx, TypefaceUtil.TEXTTYPESTYLE.GAME, tvRank);
                // Ranks 1 to 3 show a badge instead of a number; for example, rank 2 shows
                // drawableRes[1], the silver image. Any other rank, including 0, shows the number
                // view.
                switch (getBrushingActivityEndResultBean.getMyRank()) {
                    case 1:
                    case 2:
                    case 3:
                        ivRank.setVisibility(View.VISIBLE);
                        tvRank.setVisibility(View.GONE);
                        ivRank.setImageResource(drawableRes[getBrushingActivityEndResultBean.getMyRank() - 1]);
                        break;
                    default:
                        ivRank.setVisibility(View.GONE);
                        tvRank.setVisibility(View.VISIBLE);
                        break;
                }

                // A synced result shows its rank and score at 50sp and keeps the badge choice
                // above. An unsynced one shows "--" and the unsync text at 20sp and hides the
                // badge even for ranks 1 to 3.
                if (getBrushingActivityEndResultBean.getIsSyn()!=0 ) {
                    tvRank.setText("" + getBrushingActivityEndResultBean.getMyRank());
                    tvScore.setText(""+getBrushingActivityEndResultBean.getMyScore());
                    tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP,50);
                    ivRank.setVisibility(ivRank.getVisibility());
                    tvRank.setVisibility(tvRank.getVisibility());
                } else {
                    tvRank.setText("--");
                    tvScore.setText(R.string.unsync);
                    tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                    ivRank.setVisibility(View.GONE);
                    tvRank.setVisibility(View.VISIBLE);
                }
                // Passes the range from the dot to the end of the score, at size 17, to
                // Util.addFontSpanBySize. For "87.5" the range is 2 to 4.
                if (tvScore.getText().toString().indexOf(".") != -1) {
                    Util.addFontSpanBySize(tvScore, tvScore.getText().toString().indexOf("."), tvScore.getText().toString().length(), 17);
                }
                break;
            case MSG_TYPE_NOTIFY:
                break;
        }
    }
}
