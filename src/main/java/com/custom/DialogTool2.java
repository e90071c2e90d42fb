/*
 * Shows a price-filter dialog with two text fields for the lowest and highest price. The dialog is
 * built once in the constructor and reused by each dialogShow, so typed values stay in the fields
 * between shows. The OK button passes both fields, trimmed, to the listener; Cancel calls its
 * cancel method.
 */
package com.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import org.obvaren.mmy.R;

/**
 * The price filter: a dialog asking for the lowest and the highest price, handed to the listener
 * as typed ("" when left empty).
 */
public class DialogTool2 {

    public interface On11DialogClickListener {
        void onDialogOkClick(String min, String max);

        void onDialogCancelClick();
    }

    private final AlertDialog mDialog;
    private final EditText mMin;
    private final EditText mMax;
    /**
     * May be null; set before the buttons are clicked, or the clicks reach no one.
     */
    private On11DialogClickListener mListener;

    public DialogTool2(Context context) {
        // Inflated with no parent, since the dialog supplies its own container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tool2, null);
        mMin = view.findViewById(R.id.et_min);
        mMax = view.findViewById(R.id.et_max);
        mDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.price_filter)
                .setView(view)
                .setPositiveButton(R.string.price_filter_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            // Trimmed but not checked: an empty field arrives as "" and
                            // non-numeric text passes through as typed.
                            mListener.onDialogOkClick(mMin.getText().toString().trim(), mMax.getText().toString().trim());
                        }
                    }
                })
                .setNegativeButton(R.string.price_filter_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onDialogCancelClick();
                        }
                    }
                })
                .create();
    }

    public void setOnDialogClickListener(On11DialogClickListener listener) {
        mListener = listener;
    }

    /**
     * AlertDialog buttons dismiss the dialog after their listeners run.
     */
    public void dialogShow() {
        mDialog.show();
    }
}
