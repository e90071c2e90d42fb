/*
 * Binds child entries of a home section to one of two card styles, chosen by a type string given
 * at construction. "enterprise" cards show a company name and logo and open the company page,
 * while "base_category" cards show a product with its prices and open the product detail screen.
 * The caller supplies the layout resource, which must contain the view ids the chosen style reads.
 * Both styles keep their holders out of recycling and attach the tap handler during binding,
 * capturing the bound item.
 */
package mmy.java.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HomeNewEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.mmy.R;

public class EnterpriseItemAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean.SectionDatasBean.SectionDatasChildBean> {

    private Context mContext;
    /**
     * Compared with equals in convert, so a null type throws on the first bind, and a value
     * matching neither constant binds nothing and leaves the row as inflated.
     */
    private String mType;
    private static final String ENTERPRISE="enterprise";
    private static final String BASE_CATEGORY="base_category";
    public EnterpriseItemAdapter(Context context, int layoutResId, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean.SectionDatasChildBean> data, String type) {
        super(context, layoutResId, data);
        this.mContext=context;
        this.mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean.SectionDatasChildBean item,
                           int position) {
        helper.setIsRecyclable(false);
        if(mType.equals(ENTERPRISE)){
            initEnterprise(helper,item);
        }else if(mType.equals(BASE_CATEGORY)){
            initBaseCategory(helper,item);
        }
    }

    /**
     * Product card showing the name, short title, logo, current price and a struck-through
     * original price prefixed with ￥. A tap opens ActivityProductDetail with the item's product_id
     * under "id".
     */
    private void initBaseCategory(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean.SectionDatasChildBean item) {
        helper.setIsRecyclable(false);
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.shorttitle,item.getShort_title());
        ImageLoad.glideLoader(mContext,(ImageView) helper.getView(R.id.img),item.getLogo());
        TextViewPrice tvmPrice = (TextViewPrice) helper.getView(R.id.tvmPrice);
        // The current price goes to TextViewPrice as a raw value, while the original price below
        // is plain text built by prepending ￥ to getOprice, so an oprice of 99 shows as ￥99.
        tvmPrice.setmPrice(item.getPrice());
        TextView tvoldmoney = (TextView) helper.getView(R.id.tvoldmoney);
        tvoldmoney.setText("￥"+item.getOprice());
        tvoldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                StartActivity(ActivityProductDetail.class,bundle);
            }
        });
    }

    private void initEnterprise(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean.SectionDatasChildBean item) {
        helper.setText(R.id.name,item.getName());
        ImageLoad.glideLoader(mContext,(ImageView) helper.getView(R.id.img),item.getLogo());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored whenever CommonUntil.onClick() returns true; only a false
                // result opens the company page with the company_id under "id".
                if (!CommonUntil.onClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getCompany_id());
                    GoToActivity.gotoCompany(mContext, bundle);
                }
            }
        });
    }
}
