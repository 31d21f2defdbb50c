/*
 * Generic list adapter whose items are either neighbors or family record entries; the row content
 * is chosen by the item's runtime type.
 */
package com.prilevio.tmkj.teeth.client.module.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.net.bean.GetMemberFamilyRecordListBean;
import com.prilevio.tmkj.teeth.net.bean.MemberNeighborBean;

import java.util.List;

/**
 * 家人/邻居列表：邻居显示头像和昵称，家庭成员记录只带成员id，就显示id。
 */
public class PeopleFamilyAdapter<T> extends ArrayAdapter<T> {

    public PeopleFamilyAdapter(Context ctx, List<T> mObjects) {
        super(ctx, mObjects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        if (item instanceof MemberNeighborBean) {
            MemberNeighborBean bean = (MemberNeighborBean) item;
            return PeopleAdapter.personView(ctx, convertView, bean.getHeadPic(), bean.getName());
        }
        // Every item that is not a neighbor must be a family record entry because of this cast. It
        // gets no picture, and its member id is shown as the name.
        return PeopleAdapter.personView(ctx, convertView, null,
                ((GetMemberFamilyRecordListBean.MemberFamilyRecordVosBean) item).getMemberId());
    }
}
