package com.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A price: the sign ￥ and the amount. The sized form shows the whole yuan larger than the sign
 * and the cents.
 */
public class TextViewPrice extends TextView {

    private static final String SIGN = "￥";

    public TextViewPrice(Context context) {
        super(context);
    }

    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmPrice(String price) {
        setText(SIGN + price);
    }

    /**
     * @param bigSize   size in sp of the whole yuan
     * @param smallSize size in sp of the sign and the cents
     * @param showSign  whether the sign leads the amount
     * @param bold      whether the whole yuan is bold
     */
    public void setmPrice(String price, int bigSize, int smallSize, boolean showSign, boolean bold) {
        String sign = showSign ? SIGN : "";
        SpannableString text = new SpannableString(sign + price);
        int start = sign.length();
        int point = price.indexOf('.');
        int end = point < 0 ? text.length() : start + point;
        span(text, new AbsoluteSizeSpan(smallSize, true), 0, start);
        span(text, new AbsoluteSizeSpan(bigSize, true), start, end);
        span(text, new AbsoluteSizeSpan(smallSize, true), end, text.length());
        if (bold) {
            span(text, new StyleSpan(Typeface.BOLD), start, end);
        }
        setText(text);
    }

    private static void span(SpannableString text, Object what, int start, int end) {
        if (start < end) {
            text.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
