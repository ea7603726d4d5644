// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the request methods, and
// the building of an okhttp request from an address and its parameters.
package com.lidroid.xutils.http.client;

import com.lidroid.xutils.http.RequestParams;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequest {

    public enum HttpMethod {
        /**
         * Only these two here, where xUtils 2 also names PUT, DELETE, HEAD and more.
         */
        GET, POST
    }

    private HttpRequest() {
    }

    /** GET puts the parameters in the query; POST sends them as a form, or as multipart with files. */
    public static Request build(HttpMethod method, String url, RequestParams params) {
        Request.Builder builder = new Request.Builder();
        if (method == HttpMethod.GET) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (RequestParams.Param p : params.getBodyParams()) {
                    // A file parameter is left out of a GET.
                    if (p.file == null) {
                        query.addQueryParameter(p.name, p.value);
                    }
                }
            }
            return builder.url(query.build()).get().build();
        }
        return builder.url(url).post(body(params)).build();
    }

    private static RequestBody body(RequestParams params) {
        boolean hasFile = false;
        if (params != null) {
            for (RequestParams.Param p : params.getBodyParams()) {
                hasFile |= p.file != null;
            }
        }
        if (!hasFile) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (RequestParams.Param p : params.getBodyParams()) {
                    form.add(p.name, p.value == null ? "" : p.value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (RequestParams.Param p : params.getBodyParams()) {
            if (p.file != null) {
                multipart.addFormDataPart(p.name, p.file.getName(),
                        RequestBody.create(MediaType.parse(p.mimeType), p.file));
            } else {
                multipart.addFormDataPart(p.name, p.value == null ? "" : p.value);
            }
        }
        return multipart.build();
    }
}
