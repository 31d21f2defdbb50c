/*
 * Shows the user's stored gold coin balance and opens web pages for the coin record and the
 * earning rules. The views are bound in onCreate, and the balance is read once from preferences.
 * Each link builds a page URL carrying the member id and token, then starts HtmlActivity with the
 * URL and a title in a Bundle.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.Util;

public class MineGoldCoinShopActivity extends TitleBarActivity{
    @Bind(R.id.tv_gold)
    TextView tvGold;
    @Bind(R.id.ll_gold_coin)
    LinearLayout llGoldCoin;
    @Bind(R.id.tv_gold_record)
    TextView tvGoldRecord;
    @Bind(R.id.tv_get_gold_rule)
    TextView tvGetGoldRule;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_gold_coin_shop);
        ButterKnife.bind(this);
        // The balance is 0 if no gold_coin value has ever been stored.
        int coin = PreferenceUtils.getPrefInt(mContext, "gold_coin", 0);
        // Appending "" turns the int into a String; passing the int itself to setText would be
        // read as a string resource id.
        tvGold.setText(coin + "");
    }

    @Override
    @OnClick({R.id.tv_gold_record,R.id.ll_gold_coin,R.id.tv_get_gold_rule})
    public void onClick(View v) {
        // The base activity's onClick runs first for every click, including ones this switch
        // ignores.
        super.onClick(v);
        // ll_gold_coin is bound to this method but has no case here, so tapping it only reaches
        // super.onClick.
        switch (v.getId()) {
            case R.id.tv_gold_record:
                String url = "https://shop.example/Public/goldenMall/record.html";
                // With member id 12 and token abc, the result is
                // ".../record.html?uid=12&token=abc&", ending in the appended "&".
                StringBuffer sb = new StringBuffer(url);
                sb.append("?");
                sb.append("uid=");
                sb.append(ApplicationLoginInfo.getInstance().getMemberId());
                sb.append("&token=");
                sb.append(ApplicationLoginInfo.getInstance().getToken());
                sb.append("&");
                Bundle b = new Bundle();
                // HtmlActivity is handed the page address under "work_url" and its heading under
                // "work_title".
                b.putString("work_url", sb.toString());
                b.putString("work_title", mContext.getResources().getString(R.string.gold_coin_record));
                Util.startActivity(mContext, HtmlActivity.class, b);
                break;
            case R.id.tv_get_gold_rule:
                // Same steps as the record link, but for the rules page and the rules title.
                String url1 = "https://shop.example/Public/goldenMall/rules.html";
                StringBuffer sb1 = new StringBuffer(url1);
                sb1.append("?");
                sb1.append("uid=");
                sb1.append(ApplicationLoginInfo.getInstance().getMemberId());
                sb1.append("&token=");
                sb1.append(ApplicationLoginInfo.getInstance().getToken());
                sb1.append("&");
                Bundle b1 = new Bundle();
                b1.putString("work_url", sb1.toString());
                b1.putString("work_title", mContext.getResources().getString(R.string.gold_get_rule));
                Util.startActivity(mContext, HtmlActivity.class, b1);
                break;
        }
    }
}
