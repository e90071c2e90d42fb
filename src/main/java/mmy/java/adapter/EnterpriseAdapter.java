/*
 * Shows enterprise title entries in rows of rv_enterprise_title_item and highlights the checked
 * ones: each title is drawn in app_home_color when its item is checked and in app_text_dark when
 * not. The host sets an OnItemClickLitener, which gets the tapped row view and its position, and
 * may call refresh(true) to reset every selection. The listener is looked up during binding, so
 * rows bound before it is set get no click handler.
 */
package mmy.java.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.HomeNewEntity;

import java.util.List;

import org.obvaren.mmy.R;

public class EnterpriseAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> {

    private List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> mDatas;
    private Context mContext;
    private EnterpriseAdapter.OnItemClickLitener mOnItemClickLitener;
    private boolean clearChecks;

    public void setOnItemClickLitener(EnterpriseAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * With true, every item in the list from the constructor is unchecked and all rows are
     * redrawn; with false the flag is only kept and nothing is redrawn. A null list makes size()
     * throw here.
     */
    public void refresh(boolean clearChecks) {
        this.clearChecks = clearChecks;
        if (clearChecks) {
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setCheck(false);
            }
            notifyDataSetChanged();
        }

    }

    public EnterpriseAdapter(Context context, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data) {
        super(R.layout.rv_enterprise_title_item, data);
        this.mContext = context;
        this.mDatas = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean sectionDatasBean) {

        holder.setIsRecyclable(false);
        TextView tv_cname = (TextView) holder.getView(R.id.tv_title);
        tv_cname.setText(sectionDatasBean.getTitle());
        if (null != mOnItemClickLitener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

        if (clearChecks) {
            tv_cname.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
        }

        // The check flag sets the final color, so it overrides whatever the clearChecks branch
        // above applied.
        if (sectionDatasBean.isCheck()) {
            tv_cname.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));
        } else {
            tv_cname.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
        }

    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
