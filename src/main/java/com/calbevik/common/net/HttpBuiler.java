/*
 * Sets up the shared HTTP client and builds GET and string-POST requests through OkHttpUtils. The
 * host override applies only once initClient has installed its client, and each builder attaches
 * the stored token when there is one.
 */
package com.calbevik.common.net;

import com.calbevik.common.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 网络请求构建
 */
public class HttpBuiler {

    /**
     * 初始化网络客户端，设置了ziyi.api时请求改发到该地址(保留路径和参数)
     */
    public static void initClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The property is read on every request, so setting or clearing it takes
                    // effect on the next call; a value HttpUrl.parse can't read gives null and
                    // leaves the request as it is.
                    String api = System.getProperty("ziyi.api");
                    HttpUrl base = api == null || api.isEmpty() ? null : HttpUrl.parse(api);
                    if (base != null) {
                        // Only scheme, host and port change, while path and query stay; a property
                        // without a port gets the scheme's default, for example 443 for https.
                        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        OkHttpUtils.initClient(client);
    }

    public static PostStringBuilder postStringBuilder(String url) {
        return withToken(OkHttpUtils.postString().url(url));
    }

    public static GetBuilder getBuilder(String url, Map<String, Object> params) {
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Every value becomes text, for example 2 becomes "2" and null becomes "null";
                // null params give an empty map.
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return withToken(OkHttpUtils.get().url(url).params(map));
    }

    /**
     * 已登录时带上token
     */
    private static <T extends OkHttpRequestBuilder<T>> T withToken(T builder) {
        // The self-typed bound lets addHeader return the caller's own builder type. The token is
        // read on each call, so login or logout applies to the next request, and an empty stored
        // value adds no header.
        Object token = SPUtils.getParam("token", "");
        return token == null || "".equals(token) ? builder : builder.addHeader("token", token.toString());
    }
}
