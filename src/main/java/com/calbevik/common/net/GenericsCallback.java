/*
 * Base callback that reads the response body as text and parses it into T with the given
 * serializer.
 */
package com.calbevik.common.net;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 按泛型类型解析返回数据
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    private JsonGenericsSerializator serializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // T is read from the direct superclass, so a subclass must fix it, as in new
        // GenericsCallback<UpdateModel>(s) {...}; a raw or still-generic subclass fails this cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return serializator.transform(string, type);
    }
}
