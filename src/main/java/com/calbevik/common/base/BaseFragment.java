/*
 * Base for fragments. Subclasses supply a layout id and three setup hooks, which run in the order
 * initView, initData, initClick once the view exists. It also offers view lookup, a single
 * progress dialog and activity launching with optional extras.
 */
package com.calbevik.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calbevik.common.dialog.PublicProgressDialog;

/**
 * 所有fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private PublicProgressDialog dialog;

    /**
     * 设置界面布局
     *
     * @return 布局文件ID
     */
    protected abstract int setLayout();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化事件
     */
    protected abstract void initClick();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context, kept from attach for dialogs and intents.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initClick();
    }

    protected <T extends View> T fvbi(int viewId) {
        // requireView throws IllegalStateException outside the view's lifetime, so call this only
        // from initView onward and before the view is destroyed.
        return requireView().findViewById(viewId);
    }

    public void showDialog(String title, String message) {
        // At most one dialog exists at a time: a visible earlier one is dismissed before the new
        // one replaces it.
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = new PublicProgressDialog(mContext, title, message);
        dialog.show();
    }

    public void dissmiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public void toClass(Class<?> aClass) {
        toClass(aClass, null);
    }

    /**
     * 跳转Activity 携带参数
     */
    public void toClass(Class<?> aClass, Bundle bundle) {
        Intent intent = new Intent(mContext, aClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
