/*
 * Maps the app's data-binding layouts two ways: getLayoutId turns a root view tag into a layout
 * id, and getDataBinder turns a layout id into the matching binding object for a view. Both
 * switches list the same seven layouts, so a layout added to one must also be added to the other.
 */
package com.draleto.ziyi;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draleto.ziyi.databinding.ActivityAboutBindingImpl;
import com.draleto.ziyi.databinding.ActivityCommonBindingImpl;
import com.draleto.ziyi.databinding.ActivityPlayDetailBindingImpl;
import com.draleto.ziyi.databinding.DialogTipsBindingImpl;
import com.draleto.ziyi.databinding.FragmentHomeBindingImpl;
import com.draleto.ziyi.databinding.FragmentRingBindingImpl;
import com.draleto.ziyi.databinding.ItemRingBindingImpl;

/**
 * Maps the app's data-binding layouts (root tag "layout/<name>_0") to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any id not listed returns null.
        switch (layoutId) {
            case R.layout.activity_about:
                return new ActivityAboutBindingImpl(component, view);
            case R.layout.activity_common:
                return new ActivityCommonBindingImpl(component, view);
            case R.layout.activity_play_detail:
                return new ActivityPlayDetailBindingImpl(component, view);
            case R.layout.item_ring:
                return new ItemRingBindingImpl(component, view);
            case R.layout.dialog_tips:
                return new DialogTipsBindingImpl(component, view);
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(component, view);
            case R.layout.fragment_ring:
                return new FragmentRingBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A view with no tag, or with any unlisted tag, gives 0, which no Android resource id
        // uses.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            // Example: tag "layout/item_ring_0" gives R.layout.item_ring, which getDataBinder
            // turns into ItemRingBindingImpl.
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_common_0":
                return R.layout.activity_common;
            case "layout/activity_play_detail_0":
                return R.layout.activity_play_detail;
            case "layout/item_ring_0":
                return R.layout.item_ring;
            case "layout/dialog_tips_0":
                return R.layout.dialog_tips;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_ring_0":
                return R.layout.fragment_ring;
        }
        return 0;
    }
}
