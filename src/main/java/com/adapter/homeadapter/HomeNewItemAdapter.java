package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HomeNewEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.mmy.R;

/**
 * The entries of one home section in the layout HomeNewAdapter picks for its type. Each layout
 * holds the views of what it shows (picture img, title, price tvmPrice) and only those are
 * filled. An entry that is a product opens its detail.
 */
public class HomeNewItemAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> {

    public HomeNewItemAdapter(Context context, int layoutResId, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data, String type, HomeNewEntity.ListBean.SectionBean section) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item, int position) {
        TextView title = (TextView) helper.getView(R.id.title);
        if (title != null) {
            title.setText(item.getTitle());
        }
        ImageView img = (ImageView) helper.getView(R.id.img);
        if (img != null) {
            ImageLoad.glideLoader(mContext, img, item.getImg());
        }
        TextViewPrice price = (TextViewPrice) helper.getView(R.id.tvmPrice);
        if (price != null) {
            price.setmPrice(item.getPrice());
        }
        if (!CommonUntil.isEmpty(item.getProduct_id())) {
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!CommonUntil.onClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getProduct_id());
                        StartActivity(ActivityProductDetail.class, bundle);
                    }
                }
            });
        }
    }
}
