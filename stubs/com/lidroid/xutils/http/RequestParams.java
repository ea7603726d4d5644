// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the parameters of a
// request; text values go as a form, and a request with files goes as multipart.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    public static final class Param {
        public final String name;
        public final String value;
        public final File file;
        public final String mimeType;

        Param(String name, String value, File file, String mimeType) {
            this.name = name;
            this.value = value;
            this.file = file;
            this.mimeType = mimeType;
        }
    }

    private final List<Param> bodyParams = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new Param(name, value, null, null));
    }

    public void addBodyParameter(String key, File file, String mimeType) {
        bodyParams.add(new Param(key, null, file, mimeType));
    }

    public List<Param> getBodyParams() {
        return bodyParams;
    }
}
