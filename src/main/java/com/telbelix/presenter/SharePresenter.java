/*
 * Builds a titled dialog of share choices from the Context and acts on the tapped row. The friends
 * row sends the page as plain text through the system chooser. The circle row is offered only when
 * asked for, and a tap on it is passed to the IShare given at construction.
 */
package com.telbelix.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.telbelix.view.IShare;

import org.obvaren.mmy.R;

/**
 * Offers the ways to share a page: to friends through the apps of the device, and, when asked, to
 * the industry circle, which the IShare handles.
 */
public class SharePresenter {

    private final Context mContext;
    private final IShare mShare;

    public SharePresenter(Context context, IShare share) {
        mContext = context;
        mShare = share;
    }

    public void initShare(final String title, final String text, final String url, final String imageUrl, final boolean showIndustryCircle) {
        String[] ways = showIndustryCircle
                ? new String[]{mContext.getString(R.string.share_friends), mContext.getString(R.string.share_circle)}
                : new String[]{mContext.getString(R.string.share_friends)};
        new AlertDialog.Builder(mContext).setTitle(R.string.share).setItems(ways, (dialog, which) -> {
            // which is the tapped row's position. Row 1 exists only when showIndustryCircle is
            // true, so without it every tap goes to the friends branch.
            if (which == 1) {
                mShare.shareIndustryCircle();
            } else {
                // The shared text joins title, text, url and imageUrl with newlines, and a null
                // part appears as the word null.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, title)
                        .putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + url + "\n" + imageUrl);
                mContext.startActivity(Intent.createChooser(send, title));
            }
        }).show();
    }
}
