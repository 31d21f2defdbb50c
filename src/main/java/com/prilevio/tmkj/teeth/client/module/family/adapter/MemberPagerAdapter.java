/*
 * Pager adapter for family members; each page is the row built by PeopleAdapter.personView from
 * the member's head picture and name.
 */
package com.prilevio.tmkj.teeth.client.module.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prilevio.tmkj.teeth.net.bean.FamilyBean;
import com.prilevio.tmkj.teeth.pager.base.adapter.BasePagerAdapter;

import java.util.List;

/**
 * 家庭成员翻页：每页头像和昵称。
 */
public class MemberPagerAdapter extends BasePagerAdapter<FamilyBean> {

    public MemberPagerAdapter(Context ctx, List<FamilyBean> objects) {
        super(ctx, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // convertView is passed on, so a reused page keeps its views and only gets a new picture
        // and text.
        return PeopleAdapter.personView(ctx, convertView, getItem(position).getHeadPic(), getItem(position).getName());
    }
}
