// Stand-in for okhttputils' PostFormBuilder: a multipart/form-data POST of files.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public PostFormBuilder addFile(String name, String filename, File file) {
        // Always octet-stream here; the library guesses the type from the file name.
        multipart.addFormDataPart(name, filename, RequestBody.create(file, MediaType.parse("application/octet-stream")));
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(request.url(url).post(multipart.build()).build());
    }
}
