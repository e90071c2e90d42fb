/*
 * A WebView that loads a single empty contenteditable body styled with the current font size and
 * colour. Each setter stores its value and reloads the page, so any text already typed is replaced
 * by a fresh empty body.
 */
package com.view.imageviewtext;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * An editable page, written in the font size (px) and colour it is given.
 */
public class RichEditor extends WebView {

    private int mFontSize = 16;
    private int mFontColor = Color.BLACK;

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
    }

    public void setEditorFontSize(int size) {
        mFontSize = size;
        show();
    }

    public void setEditorFontColor(int color) {
        mFontColor = color;
        show();
    }

    private void show() {
        // The mask drops the alpha byte: Color.BLACK, 0xFF000000, becomes 0 and is written as
        // #000000.
        String html = String.format("<body contenteditable=\"true\" style=\"font-size:%dpx;color:#%06X\"></body>", mFontSize, 0xFFFFFF & mFontColor);
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
