/*
 * Builds a dialog whose content is made in code: an optional title, a message and a row holding up
 * to two buttons. Builder collects the texts and listeners; create() lays them out in a vertical
 * LinearLayout and wires each button to its listener, passing the matching DialogInterface button
 * constant.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUntil;

/**
 * A dialog with an optional title, a message and two buttons, built through Builder.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * Every text and listener below stays null until its setter runs; a null button text means
         * no button.
         */
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            // Each create() builds a new dialog and layout from the current builder values.
            final CustomDialog dialog = new CustomDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // 16 dp of padding, converted to pixels for this screen.
            int padding = CommonUntil.dip2px(context, 16);
            layout.setPadding(padding, padding, padding, padding);
            if (title != null) {
                // The app's dialog theme has no title bar, so the title is a line of the layout.
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextSize(18);
                layout.addView(tvTitle);
            }
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            layout.addView(tvMessage);
            LinearLayout buttons = new LinearLayout(context);
            // The negative button is added first, so it sits left of the positive one in the row.
            addButton(dialog, buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            layout.addView(buttons);
            dialog.setContentView(layout);
            return dialog;
        }

        private void addButton(final CustomDialog dialog, LinearLayout buttons, String text, final DialogInterface.OnClickListener listener, final int which) {
            // A button whose text was never set is not added.
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click without a listener does nothing, and nothing here dismisses the
                    // dialog, so a listener must do so itself.
                    if (listener != null) {
                        // which is BUTTON_NEGATIVE or BUTTON_POSITIVE, so one listener can serve
                        // both buttons.
                        listener.onClick(dialog, which);
                    }
                }
            });
            // Zero width with weight 1, so two buttons split the row equally and one fills it.
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
