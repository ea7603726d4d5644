package com.zalletra.utils;

import android.util.Base64;

import com.google.gson.Gson;
import com.zalletra.consts.YSXConsts;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密请求参数: enc turns a parameter map (as JSON) or a plain string into AES/ECB/PKCS5
 * cipher text, Base64 encoded. The key is YSXConsts.KeyConsts.YSXAESKEY, zero-padded to 16 bytes.
 */
public class AESOperator {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static AESOperator instance;

    private AESOperator() {
    }

    public static synchronized AESOperator getInstance() {
        if (instance == null) {
            instance = new AESOperator();
        }
        return instance;
    }

    /** Returns "" when encryption fails. */
    public static String enc(Object src) {
        String plain = src instanceof String ? (String) src : new Gson().toJson(src);
        try {
            byte[] key = Arrays.copyOf(YSXConsts.KeyConsts.YSXAESKEY.getBytes(UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
