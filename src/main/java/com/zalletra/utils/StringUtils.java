/*
 * Static helpers with no shared state beyond the grade names: string checks and cutting, styled
 * text built on SpannableStringBuilder, network and device queries through Android system
 * services, and small converters for colours, JSON, grades and index lists. Both size builders add
 * each sized piece through appendSized, so every span covers only the text just appended.
 * getLocalIpAddress asks getNetwork whether to read the Wi-Fi connection info or scan the network
 * interfaces.
 */
package com.zalletra.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 字符串、网络和设备信息工具
 */
public class StringUtils {

    /**
     * Indexed by grade minus one, so grade 1 is the first entry and grade 10 the last.
     */
    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级",
            "六年级", "七年级", "八年级", "九年级", "高中"};

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, and so does the exact text "null"; " null " with
        // spaces does not.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean isNetworkConnected(Context context) {
        // False when there is no context, no connectivity service or no active network, so callers
        // need no null checks of their own.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE" or "NONE". */
    public static String getNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Every connected network that is not Wi-Fi, not only cellular, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /** The device's IPv4 address: the Wi-Fi address on Wi-Fi, else the first non-loopback one. */
    public static String getLocalIpAddress(Context context) {
        try {
            if ("WIFI".equals(getNetwork(context))) {
                WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wi = wm == null ? null : wm.getConnectionInfo();
                if (wi != null) {
                    int ip = wi.getIpAddress();
                    // The int holds the first octet in its lowest byte, so bytes are read from low
                    // to high: 0x0100A8C0 gives 192.168.0.1.
                    return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
                }
            }
            // Reached when not on Wi-Fi or when no Wi-Fi info exists; the first non-loopback IPv4
            // address, in the order the system lists interfaces, wins.
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en != null && en.hasMoreElements()) {
                Enumeration<InetAddress> addrs = en.nextElement().getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the lookup falls through to the empty result below.
            e.printStackTrace();
        }
        return "";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** The colour resource as six hex digits (no alpha), for HTML font tags. */
    public static String changeColorToString(Context context, int colorRes) {
        int color = context.getResources().getColor(colorRes);
        // Masking drops the alpha byte and %06X keeps leading zeros: an opaque 0xFF00A0FF becomes
        // "00A0FF".
        return String.format("%06X", color & 0xFFFFFF);
    }

    public static <T> T JSON2Object(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    /** text + part, with part drawn at sizeSp. */
    public static SpannableStringBuilder setDiverseSizeTxt(String text, String part, int sizeSp) {
        SpannableStringBuilder sb = new SpannableStringBuilder(String.valueOf(text));
        appendSized(sb, part, sizeSp);
        return sb;
    }

    /** text1 + part1 + text2 + part2, with both parts drawn at sizeSp. */
    public static SpannableStringBuilder setDiverseSizeTxt(String text1, String part1, String text2, String part2, int sizeSp) {
        SpannableStringBuilder sb = setDiverseSizeTxt(text1, part1, sizeSp);
        sb.append(String.valueOf(text2));
        appendSized(sb, part2, sizeSp);
        return sb;
    }

    /**
     * The span starts at the old length, so it covers only the new part; SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps later text, such as text2, from growing into it. The true argument makes the size
     * density-independent pixels.
     */
    private static void appendSized(SpannableStringBuilder sb, String part, int sizeSp) {
        int start = sb.length();
        sb.append(String.valueOf(part));
        sb.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** title + content, with title in color. */
    public static SpannableStringBuilder setDiverseColorTxt(String content, String title, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(String.valueOf(title));
        // The colour span is set while the builder holds only the title, and being exclusive it
        // does not spread over the content appended next.
        sb.setSpan(new ForegroundColorSpan(color), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(String.valueOf(content));
        return sb;
    }

    /** text, with part (found at index start) in color. */
    public static SpannableStringBuilder setDiverseColorTxtThr(String part, String text, int start, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // Only part's length is used, not its letters; the end is clipped to the text, so for
        // "abcdef", part "xyz" and start 4 the span covers "ef".
        int end = Math.min(text.length(), start + part.length());
        if (start >= 0 && start < end) {
            sb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /** The part of str between begin (null: from the start) and end; "" if either is missing. */
    public static String getCutString(String str, String begin, String end) {
        if (str == null) {
            return "";
        }
        // A null begin becomes "", which indexOf finds at 0, so the cut starts at the beginning.
        if (begin == null) {
            begin = "";
        }
        int b = str.indexOf(begin);
        // end is searched only after begin, so "a]b[c]" with "[" and "]" gives "c".
        int e = str.indexOf(end, b < 0 ? 0 : b + begin.length());
        if (b < 0 || e < 0) {
            return "";
        }
        return str.substring(b + begin.length(), e);
    }

    /** Grade label for grade 1..10 ("一年级" … "高中"); "" otherwise. */
    public static String getGrade(int grade) {
        return grade >= 1 && grade <= GRADES.length ? GRADES[grade - 1] : "";
    }

    /** The grade value for grid position pos (0 = first grade). */
    public static String getGradleFIntToStr(int pos) {
        // Position 0 gives "1", position 9 gives "10", the numbering getGrade uses.
        return String.valueOf(pos + 1);
    }

    public static String[] convertStrToArray(String str, String regex) {
        // split drops trailing empty strings, so "a,b," with "," gives two items; a null string
        // gives an empty array.
        return str == null ? new String[0] : str.split(regex);
    }

    /** Parses an index string such as "0,2,5" into its numbers. */
    public static int[] setStringToIntArry(String str) {
        String[] parts = str.split(",");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // trim allows spaces around numbers ("0, 2 ,5" gives 0, 2, 5); an empty or non-numeric
            // part throws NumberFormatException.
            result[i] = Integer.parseInt(parts[i].trim());
        }
        return result;
    }
}
