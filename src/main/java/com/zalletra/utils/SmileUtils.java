/*
 * Turns each emoticon token in a text into a picture. Every pattern in the table is searched in a
 * Spannable built from the text, and each match gets its own ImageSpan.
 */
package com.zalletra.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.zalletra.main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情: shows the emoticon tokens of a comment as pictures. The comment lists turn the heart
 * character into the token "[(|)]" before calling getSmiledText.
 */
public class SmileUtils {

    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
    private static final Map<Pattern, Integer> emoticons = new HashMap<>();

    static {
        // Pattern.quote is needed because [ ( | ) ] are all regex metacharacters; unquoted, the
        // token would be read as a character class.
        emoticons.put(Pattern.compile(Pattern.quote("[(|)]")), R.drawable.ee_heart);
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = spannableFactory.newSpannable(text);
        for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(spannable);
            while (matcher.find()) {
                // Exclusive-exclusive means text typed at either edge of the token stays outside
                // the picture.
                spannable.setSpan(new ImageSpan(context, entry.getValue()), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
