/*
 * Stand-in for OkGo 3's body request (see com.lzy.okgo.OkGo): a JSON or given body, form fields,
 * or a multipart body when files are added.
 */
package com.lzy.okgo.request.base;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private final String method;
    private RequestBody body;
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    protected BodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    public R upJson(String json) {
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return (R) this;
    }

    public R upRequestBody(RequestBody requestBody) {
        body = requestBody;
        return (R) this;
    }

    public R addFileParams(String key, List<File> fileList) {
        if (fileList != null) {
            for (File f : fileList) {
                fileKeys.add(key);
                files.add(f);
            }
        }
        return (R) this;
    }

    @Override
    protected okhttp3.Request.Builder build(okhttp3.Request.Builder builder) {
        RequestBody requestBody = body;
        if (!files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                mb.addFormDataPart(e.getKey(), e.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                // Every file part goes out as application/octet-stream, while OkGo guesses the
                // type from the file name.
                mb.addFormDataPart(fileKeys.get(i), f.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f));
            }
            requestBody = mb.build();
        } else if (requestBody == null) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                fb.add(e.getKey(), e.getValue());
            }
            requestBody = fb.build();
        }
        return builder.url(url)
                .method(method, requestBody);
    }
}
