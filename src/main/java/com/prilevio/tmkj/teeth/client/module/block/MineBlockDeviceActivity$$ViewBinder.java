/*
 * Connects the device-list screen's views to the activity's fields on bind and clears them on
 * unbind. bind lets the parent binder handle the title-bar views first. It then looks up each
 * required view by id, casts it into its field, and gives both add-device buttons a debounced
 * click handler that calls the same onViewClicked. unbind releases the four references after the
 * parent has released its own.
 */
package com.prilevio.tmkj.teeth.client.module.block;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity$$ViewBinder;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

public class MineBlockDeviceActivity$$ViewBinder<T extends MineBlockDeviceActivity>
        extends TitleBarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted description
        // is what appears in that error.
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
        target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
        view = finder.findRequiredView(source, R.id.button_connect_device,
                "field 'buttonConnectDevice' and method 'onViewClicked'");
        target.buttonConnectDevice =finder.castView(view, R.id.button_connect_device, "field 'buttonConnectDevice'");
        // The debouncing listener drops rapid repeat clicks, so a double tap starts the permission
        // and scan flow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.viewEmpty = finder.castView(view, R.id.view_empty, "field 'viewEmpty'");
        view = finder.findRequiredView(source, R.id.tv_add_device_bottom,
                "field 'tvAddDeviceBottom' and method 'onViewClicked'");
        target.tvAddDeviceBottom = finder.castView(view, R.id.tv_add_device_bottom,
                "field 'tvAddDeviceBottom'");
        // This handler is the same as the one on the connect button, so both controls behave the
        // same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the view references so they are not held after the activity is
        // unbound.
        target.lvContent = null;
        target.buttonConnectDevice =null;
        target.viewEmpty = null;
        target.tvAddDeviceBottom = null;
    }
}
