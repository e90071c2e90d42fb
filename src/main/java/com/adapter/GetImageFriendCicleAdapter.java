/*
 * Shows image URLs in which an empty string stands for an add slot: that slot shows an add icon
 * and has no delete button. Taps on an image and on its delete button are both forwarded, by
 * adapter position, to callbacks the host registers. The listeners call the stored callbacks
 * directly, so the host must call setClickInterface and setOnDelPictureInterface before any click
 * can happen.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

import org.obvaren.mmy.R;

public class GetImageFriendCicleAdapter extends BaseQuickAdapter<String> {
    private Context mContext;
    private boolean showDelete;

    public GetImageFriendCicleAdapter(Context context, ArrayList<String> list, boolean showDelete) {
        super(R.layout.listview_image_item_friendcicle, list);
        mContext = context;
        this.showDelete = showDelete;

    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, String item) {

        ImageView ivDelete = baseViewHolder.getView(R.id.ivDelete);
        // showDelete controls whether real images show a delete button.
        if (showDelete) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        ImageView imageView = baseViewHolder.getView(R.id.imageview_item);
        // An empty URL shows the add icon and hides delete, whatever showDelete says.
        if (!item.equals("")) {
            ImageLoad.getInstance().displayImage(imageView, item);
        } else {
            imageView.setImageResource(R.mipmap.store_bigadd);
            ivDelete.setVisibility(View.GONE);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The position is read at click time, so it reflects any items removed since this
                // row was bound.
                onDelPicture.onDelPicture(baseViewHolder.getAdapterPosition());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Also fires for the add slot, with that slot's position; the host can tell it
                // apart by its empty item.
                onClickPicture.onClickPicture(baseViewHolder.getAdapterPosition());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Set by setClickInterface; it stays null until then.
     */
    private OnClickPicture onClickPicture;

    public void setClickInterface(OnClickPicture onClickPicture) {
        this.onClickPicture = onClickPicture;
    }

    public interface OnClickPicture {
        void onClickPicture(int position);
    }

    /**
     * Set by setOnDelPictureInterface; it stays null until then.
     */
    private OnDelPicture onDelPicture;

    public void setOnDelPictureInterface(OnDelPicture onDelPicture) {
        this.onDelPicture = onDelPicture;
    }

    public interface OnDelPicture {
        void onDelPicture(int position);
    }
}
