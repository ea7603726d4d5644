/*
 * Wraps upload parameters as OkHttp request bodies: strings as text/plain bodies, and lists of
 * files as multipart parts sharing one content type per list.
 */
package com.zalletra.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit 表单参数: text fields and file parts for multipart uploads.
 */
public class RetrofitParmsUtils {

    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /** Image files as "file" parts. */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        return toParts(files, "image/*");
    }

    /** Audio files as "file" parts. */
    public static List<MultipartBody.Part> filesToMultipartBodyPart(List<File> files) {
        return toParts(files, "audio/*");
    }

    private static List<MultipartBody.Part> toParts(List<File> files, String type) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse(type), file);
            // Every part goes under the form field name "file" with the file's own name, so the
            // server receives the list as repeated fields of that name.
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }
}
