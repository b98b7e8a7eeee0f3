/*
 * Unwraps a PublicData envelope: code 200 yields its data cast to T, while any other code toasts
 * the server message and returns null, so callers must check for null.
 */
package com.calbevik.common.net;

import android.content.Context;

import com.calbevik.common.model.PublicData;
import com.calbevik.common.util.ToastUtil;

/**
 * 取出返回数据，code不为200时提示后台信息并返回null
 */
public class ConvertUtil<T> {

    public ConvertUtil(Context context) {
    }

    @SuppressWarnings("unchecked")
    public T convert(PublicData<?> model) {
        if (model.getCode() == 200) {
            return (T) model.getData();
        }
        ToastUtil.showShortToast(model.getMessage());
        return null;
    }
}
