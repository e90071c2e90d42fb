package com.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The large price of a product on sale: the whole yuan bigger and bold.
 */
public class TextViewPriceDetail extends TextViewPrice {

    public TextViewPriceDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setmPrice(String price) {
        setmPrice(price, 24, 14, true, true);
    }
}
