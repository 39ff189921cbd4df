// Stands in for okhttputils' PostStringBuilder (served by no registry): a POST of one string body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Unlike okhttputils' PostStringBuilder, this one has no setters for headers or a tag.
 */
public class PostStringBuilder {
    private String url;
    private String content = "";
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
    private int id;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder id(int id) {
        this.id = id;
        return this;
    }

    public RequestCall build() {
        Request request = new Request.Builder().url(url).post(RequestBody.create(mediaType, content)).build();
        return new RequestCall(request, id);
    }
}
