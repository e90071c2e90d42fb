/*
 * Shows a list of image URLs, each with a delete button, and a tap on a row opens a preview of the
 * whole list at the tapped index. Deleting removes the item from the adapter's data and refreshes
 * the list. When the type is "addProduct", deleting also posts an EventBus MsgsEvent with code 2.
 * That event carries the two positions given at construction and the removed item's one-based
 * index, so subscribers can match it to their own state.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityImageWebPerview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.custom.Loger;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.view.event.MsgsEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.mmy.R;

public class GetImageAdapter extends BaseQuickAdapter<String> {
    private Context mContext;
    private int mPos0;
    private int mPos;
    private String mType = "";

    /**
     * pos0 and pos are only passed along in the delete event; type decides whether that event is
     * sent.
     */
    public GetImageAdapter(Context context, List<String> list, int pos0, int pos, String type) {
        super(R.layout.listview_image_item, list);
        mContext = context;
        mType = type;
        mPos0 = pos0;
        mPos = pos;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, String item) {

        ImageView ivDelete = baseViewHolder.getView(R.id.ivDelete);
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.imageview_item), item);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Loger.e(mType);
                // For "addProduct", a delete also posts MsgsEvent code 2. Its index is read before
                // the removal, then sent plus one. Other types only remove locally.
                if (mType.equals("addProduct")) {
                    int position = baseViewHolder.getAdapterPosition();
                    remove(position);
                    notifyDataSetChanged();
                    Loger.e(position);
                    // Example: deleting the third image (adapter position 2) posts index 3,
                    // together with mPos0 and mPos.
                    EventBus.getDefault().post(new MsgsEvent(2, "", mPos0, mPos, position + 1));
                } else {
                    remove(baseViewHolder.getAdapterPosition());
                    notifyDataSetChanged();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Intent intent = new Intent(mContext, ActivityImageWebPerview.class);
                Bundle bundle = new Bundle();
                // Both the list and the position are read at click time, so the preview matches
                // the data after any earlier deletions. The flag is always "flagtwo".
                bundle.putStringArrayList("list", (ArrayList<String>) getData());
                bundle.putInt("position", baseViewHolder.getAdapterPosition());
                bundle.putString("flag", "flagtwo");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

}
