package com.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A search box whose left drawable and hint (or text) sit in the middle until translationLeft(true)
 * moves them to the left edge for typing.
 */
public class DrawableCenterEditText extends AppCompatEditText {

    private boolean mLeft;

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drawn from the left edge; onDraw shifts the whole content to the middle.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public void translationLeft(boolean left) {
        mLeft = left;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mLeft) {
            CharSequence shown = length() > 0 ? getText() : getHint();
            float contentWidth = shown == null ? 0 : getPaint().measureText(shown.toString());
            Drawable drawable = getCompoundDrawables()[0];
            if (drawable != null) {
                contentWidth += drawable.getIntrinsicWidth() + getCompoundDrawablePadding();
            }
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
            if (free > 0) {
                canvas.translate(free / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
