/*
 * Keeps only characters in the range U+4E00 to U+9FA5 when text is typed into an Android text
 * field, and also drops a fixed set of characters listed in filter. Callers attach the lambda from
 * getFilter on the shared INSTANCE, and each edit goes to filter, which marks rejected characters
 * and strips them at the end.
 */
package com.baidu.navisdk.util.common;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 只允许输入中文的输入过滤器
 */
public final class ChineseInputFilter {

    public static final ChineseInputFilter INSTANCE = new ChineseInputFilter();

    private ChineseInputFilter() {
        // Nothing to do
    }

    /**
     * Returns the whole source with the rejected characters between start and end removed; dest,
     * dstart and dend are not read. Example: "北京1" becomes "北京a" and then "北京".
     */
    private static final CharSequence filter(CharSequence source, int start,
            int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }

        CharSequence result = source;
        for (int i = start; i < end; i++) {
            if (INSTANCE.isNonChinese(source.charAt(i))) {
                // Swapping one character for one keeps the length the same, so index i still
                // points at the same character on later passes.
                result = new StringBuilder(result).replace(i, i + 1, "a");//此处将非中文输入先替换成a，最后统一删除

            } else if (String.valueOf(source.charAt(i)).matches("[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]")) {
                //输入的字是偏旁部首时，同样替换成a后删除
                result = new StringBuilder(result).replace(i, i + 1, "a");
            }
        }
        // Accepted characters lie outside ASCII, so removing every "a" removes only the marked
        // ones.
        return result.toString().replaceAll("a", "");
    }

    private boolean isNonChinese(char s) {
        /**
         * 正则：匹配非中文字符
         */
        String reg = "[^\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(String.valueOf(s));
        return m.find();
    }

    public InputFilter getFilter() {
        return (source, start, end, dest, dstart, dend) -> filter(source,
                start, end, dest, dstart, dend);
    }

}
