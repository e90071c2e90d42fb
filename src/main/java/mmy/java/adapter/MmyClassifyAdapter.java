/*
 * Fills rows of recyclerview_classify_item_mmy with classification entries, each showing a logo
 * and a name. Tapping a row opens ActivityClassifyProduct with the entry's cid under "id" and type
 * "1".
 */
package mmy.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityClassifyProduct;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.mmy.R;

public class MmyClassifyAdapter extends BaseQuickAdapter<ClassifyEntity.ListBean.CategoryBean> {

    private Context context;

    public MmyClassifyAdapter(Context context,  List<ClassifyEntity.ListBean.CategoryBean> data) {
        super(R.layout.recyclerview_classify_item_mmy, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ClassifyEntity.ListBean.CategoryBean categoryBean) {
        // The image load uses the inherited mContext, while the tap handler below starts the
        // activity from the context given to the constructor.
        ImageLoad.glideL(mContext, (ImageView) baseViewHolder.getView(R.id.ivImage), categoryBean.getLogo());
        TextView tv=baseViewHolder.getView(R.id.tvTitle);
        tv.setText(categoryBean.getName());

        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", categoryBean.getCid());
                // This adapter always sends the string "1" as type, whatever the entry.
                bundle.putString("type", "1");
                CommonUntil.StartActivity(context, ActivityClassifyProduct.class, bundle);
            }
        });
    }
}
