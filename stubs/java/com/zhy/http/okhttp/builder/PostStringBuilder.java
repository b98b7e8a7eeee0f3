// Stand-in for okhttputils' PostStringBuilder: a POST whose body is one string (JSON).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content = "";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    @Override
    public RequestCall build() {
        // Always JSON here; the library defaults to text/plain without mediaType().
        return new RequestCall(request.url(url).post(RequestBody.create(content, JSON)).build());
    }
}
