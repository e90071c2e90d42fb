/*
 * Binds each home-page section to one row and fills that row's inner RecyclerView according to the
 * section's type string. convert first sets up the shared header views, then picks a layout
 * manager, an item layout and a HomeNewItemAdapter for the section. Enterprise and base_category
 * sections instead get a horizontal tab strip in rv_title, with the tapped tab's children listed
 * in rv_view. The constructor records where those two sections sit in the list, and their tab
 * click handlers look the sections up in mData by that index. Header and "more" taps go through
 * initClick, which maps the section's title href to a screen.
 */
package com.adapter.homeadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityInformations;
import com.activity.ActivityMywallet;
import com.activity.ActivityProduct;
import com.activity.ActivityShopClassify;
import com.activity.ActivityTimelimit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.HomeNewEntity;
import com.entity.HomeNewPageEntity;

import java.util.List;

import mmy.java.adapter.BaseCategoryAdapter;
import mmy.java.adapter.EnterpriseAdapter;
import mmy.java.adapter.EnterpriseItemAdapter;

import org.obvaren.mmy.R;

public class HomeNewAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean> {

    /**
     * Overwritten by every bind that builds an inner list, so it holds the adapter of the most
     * recently bound row, not of any particular section.
     */
    private HomeNewItemAdapter mAdapter = null;
    /**
     * Tab adapter for the enterprise strip; initHORIZONTALTITELE calls refresh on the previous
     * instance before replacing it when cpos is non-zero.
     */
    private EnterpriseAdapter mEpAdapter = null;
    private BaseCategoryAdapter mBcAdapter = null;
    private EnterpriseItemAdapter mEpItemAdapter = null;
    private Activity mActivity;
    private  List<HomeNewPageEntity.ListBean.SectionBean> mDatapage;
    /**
     * The same list handed to the base adapter; the tab click handlers change check flags on its
     * entries in place.
     */
    private  List<HomeNewEntity.ListBean.SectionBean> mData;
    private Context mContext;
    /**
     * Index of the last section typed enterprise, or 0 if there is none, in which case tab lookups
     * read section 0.
     */
    private int enterpriseIndex = 0;
    private int baseCategoryIndex = 0;
    private boolean end = false;

    /**
     * context is cast to Activity straight away, so passing any other kind of Context throws
     * ClassCastException here.
     */
    public HomeNewAdapter(Context context, List<HomeNewEntity.ListBean.SectionBean> data, List<HomeNewPageEntity.ListBean.SectionBean> Datapage) {
        super(R.layout.rv_home_carousel_item, data);
        this.mContext = context;
        mActivity = (Activity) context;
        this.mDatapage = Datapage;
        this.mData = data;

        // One pass over the sections where a later match overwrites an earlier one, e.g.
        // enterprise sections at 2 and 5 leave enterpriseIndex at 5.
        for (int i=0;i<mData.size();i++) {
            if (mData.get(i).getSection_type().equals("enterprise")) {
                enterpriseIndex = i;
            } else if (mData.get(i).getSection_type().equals("base_category")) {
                baseCategoryIndex = i;
            }
        }
    }

    public void onEnd(boolean isEnd){
        end = isEnd;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean item) {
        // Keeping the holder out of the recycle pool means the inner adapters, listeners and
        // visibility changes set below are not carried over to another section's row.
        holder.setIsRecyclable(false);
         LinearLayout llnews= (LinearLayout) holder.getView(R.id.llnews);
         TextView tv_title= (TextView) holder.getView(R.id.tv_title);
         TextView tv_title_sub= (TextView) holder.getView(R.id.tv_title_sub);
         TextView tv_lin = (TextView) holder.getView(R.id.tv_lin);
        TextView tv_lins = (TextView) holder.getView(R.id.tv_lins);

         ImageView iv_arrow= (ImageView) holder.getView(R.id.iv_arrow);
        RecyclerView rv_view= (RecyclerView) holder.getView(R.id.rv_view);
        LinearLayout llrusp = (LinearLayout) holder.getView(R.id.llrusp);
        CountdownView cv_countdownView = (CountdownView) holder.getView(R.id.cv_countdownView);
        LinearLayout ll_navigation = (LinearLayout) holder.getView(R.id.ll_navigation);
        TextView tv_navigation_title = (TextView) holder.getView(R.id.tv_navigation_title);
        LinearLayout ll_navigation1 = (LinearLayout) holder.getView(R.id.ll_navigation1);
        RecyclerView rv_title= (RecyclerView) holder.getView(R.id.rv_title);
        LinearLayout ll_more = (LinearLayout) holder.getView(R.id.ll_more);
        // Runs before the type switch, so initActivity can hide llnews for activity sections after
        // initView has shown it.
        initView(item, llnews, tv_title, tv_title_sub, tv_lin,tv_lins, iv_arrow,ll_navigation,tv_navigation_title,ll_navigation1);

        // Types matched by no branch, carousel included, get no inner adapter in this bind.
        // product_column is handed the news column layout and the same "news_column" type string.
        if(item.getSection_type().equals("news_column") || item.getSection_type().equals("product_column")){//资讯栏
            initLinearLayoutManager(item, R.layout.rv_home_new_news_column_item, rv_view, "news_column");
        }else  if(item.getSection_type().equals("table_row")) {//圆形表格
            initHORIZONTAL(item, R.layout.rv_home_new_rable_row_item, rv_view, "table_row");
        } else if (item.getSection_type().equals("page")) {//特惠专区
            initGridLayout(item, R.layout.rv_home_new_page_item, rv_view, "page", 2);
        } else if (item.getSection_type().equals("scroll")) {//广告
            initLinearLayoutManager(item, R.layout.rv_home_new_scroll_item, rv_view, "scroll");
        } else if (item.getSection_type().equals("table")) {//表格
            initTable(item,rv_view);
        } else if (item.getSection_type().equals("grid")) {//广告栏
            initGridLayout(item, R.layout.rv_home_grid_item, rv_view, "grid", 2);
        } else if (item.getSection_type().equals("carousel")) {//顶部轮播
        } else if (item.getSection_type().equals("theme")) {//主题列表
            initLinearLayoutManager(item, R.layout.rv_home_new_theme_item, rv_view, "theme");
        } else if (item.getSection_type().equals("product_row")) {//一行多个商品
            // The coupon row is recognised by its title text, not by its type; any other
            // product_row title gets the ordinary product layout.
            if (item.getSection_title_text().equals("领取优惠券"))  {
                initHORIZONTAL(item, R.layout.rv_home_new_you_item, rv_view, "product_row_you");
            }else {
                initHORIZONTAL(item, R.layout.rv_home_new_product_row_item, rv_view, "product_row");
            }
        } else if (item.getSection_type().equals("activity_row")) {//一行多个商品精选单品
            initLinearLayoutManager(item, R.layout.rv_home_new_activity_row_item, rv_view, "activity_row");
        } else if (item.getSection_type().equals("activity")) {//限时活动
            initActivity(item, llnews, rv_view, llrusp, cv_countdownView);
        } else if (item.getSection_type().equals("activity_three")) {
            initLinearLayoutManager(item, R.layout.rv_home_new_activity_row_item, rv_view, "activity_three");
        } else if (item.getSection_type().equals("activity_row")) {
            initLinearLayoutManager(item, R.layout.home_carousel, rv_view, "activity_row");
        } else if (item.getSection_type().equals("row_two")) {
            initGridLayout(item, R.layout.rv_home_row_two_item, rv_view, "row_two", 2);
        } else if (item.getSection_type().equals("window")) {
            initLinearLayoutManager(item, R.layout.rv_home_window_item, rv_view, "window");
        } else if (item.getSection_type().equals("activity_diverse")) {
            initLinearLayoutManager(item, R.layout.rv_home_activity_diverse_item, rv_view, "activity_diverse");
        } else if (item.getSection_type().equals("enterprise") || item.getSection_type().equals("base_category")) {
            initHORIZONTALTITELE(item, rv_title,enterpriseIndex,baseCategoryIndex,rv_view);
        }


        // The tap is acted on only when CommonUntil.onClick() returns false.
        llnews.setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });

        // Opens the time-limited screen only when UserUntil.isLogin reports a logged-in user;
        // otherwise the tap has no effect.
        llrusp.setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                if (UserUntil.isLogin(mContext)) {
                    CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
                }
            }
        });

        // Leads to the same destination as the header tap, because both go through initClick with
        // this row's section.
        ll_more.setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });

    }

    /**
     * The margin cast assumes rv_view sits inside a LinearLayout, and margins are applied only for
     * the grid type. Each call builds a fresh HomeNewItemAdapter over the section's data.
     */
    private void initGridLayout(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String type, int col) {
        if (type.equals("grid")) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_view.getLayoutParams();
            params.leftMargin = CommonUntil.dip2px(mContext, 6);
            params.rightMargin = CommonUntil.dip2px(mContext, 6);
            params.topMargin = CommonUntil.dip2px(mContext, 6);
            params.bottomMargin = CommonUntil.dip2px(mContext, 6);
            rv_view.setLayoutParams(params);
        }
        rv_view.setLayoutManager(new GridLayoutManager(mContext, col));
        mAdapter = new HomeNewItemAdapter(mContext, layout, item.getSection_datas(), type, item);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * Single horizontal row on a white background; the type string tells the item adapter which
     * variant it is drawing.
     */
    private void initHORIZONTAL(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String type) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager(linearLayoutManager);
        mAdapter = new HomeNewItemAdapter(mContext, layout, item.getSection_datas(), type, item);
        rv_view.setBackgroundResource(R.color.app_text_white);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * Vertical list with default orientation; used for news, scroll, theme, activity_row,
     * activity_three, window and activity_diverse sections.
     */
    private void initLinearLayoutManager(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String type) {
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeNewItemAdapter(mContext, layout, item.getSection_datas(), type, item);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * Section_top and Section_bottom equal to "10" reveal the spacer views; any other value leaves
     * them as inflated. The title bar shows only when title_show is "1", and the arrow then uses
     * INVISIBLE so the title keeps its width.
     */
    private void initView(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, TextView tv_title, TextView tv_title_sub, TextView tv_lin,TextView tv_lins, ImageView iv_arrow, LinearLayout ll_navigation,TextView tv_navigation_title,LinearLayout ll_navigation1) {
        if(item.getSection_bottom().equals("10")){
            tv_lins.setVisibility(View.VISIBLE);
        }
        if(item.getSection_top().equals("10")){
            tv_lin.setVisibility(View.VISIBLE);
        }

        if (item.getSection_title_show().equals("1")) {
            llnews.setVisibility(View.VISIBLE);
            if (item.getSection_title_arrow().equals("1")) {
                iv_arrow.setVisibility(View.VISIBLE);
            } else {
                iv_arrow.setVisibility(View.INVISIBLE);
            }
        } else {
            llnews.setVisibility(View.GONE);
        }


          // Tabbed sections always hide llnews, even when title_show is "1", and show their own
          // navigation title instead.
          if (item.getSection_type().equals("enterprise") || item.getSection_type().equals("base_category"))  {
              ll_navigation.setVisibility(View.VISIBLE);
              ll_navigation1.setVisibility(View.VISIBLE);
              llnews.setVisibility(View.GONE);
          }else {
              ll_navigation.setVisibility(View.GONE);
              ll_navigation1.setVisibility(View.GONE);
          }

        tv_title.setText(item.getSection_title_text());
        tv_title_sub.setText(item.getSection_title_sub());
        tv_navigation_title.setText(item.getSection_title_text());

    }


    /**
     * Last tab tapped in the enterprise strip; cpos1 plays the same role for base_category. The
     * value 0 cannot tell "never tapped" from "first tab tapped".
     */
    private int  cpos= 0;
    private int  cpos1= 0;

    /**
     * rv_title is the horizontal tab strip and rv_view is the list of the selected tab's children.
     */
    private void initHORIZONTALTITELE(HomeNewEntity.ListBean.SectionBean item, RecyclerView rv_title, int enterpriseIndex, int baseCategoryIndex,RecyclerView rv_view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_title.setLayoutManager(linearLayoutManager);

        if (item.getSection_type().equals("enterprise")) {
            // Either way tab 0 of the section in mData is marked checked, so each bind opens on
            // the first tab. When a non-zero tab was tapped earlier, the old adapter's
            // refresh(true) runs first.
            if (cpos ==0) {
                // A section with no tab entry has no first tab to mark.
                if (item.getSection_datas().size() > 0) {
                    mData.get(enterpriseIndex).getSection_datas().get(0).setCheck(true);
                }
            } else {
                mEpAdapter.refresh(true);
                mData.get(enterpriseIndex).getSection_datas().get(0).setCheck(true);
            }
              // A new strip adapter is built on every bind; the child list starts on tab 0's
              // children and scrolls horizontally.
              mEpAdapter = new EnterpriseAdapter(mContext, item.getSection_datas());
                    if (item.getSection_datas().size() > 0) {
                        initEnterpriseLinearLayoutManager2(mData.get(enterpriseIndex).getSection_datas().get(0).getSection_datas(), R.layout.enterprise_item_company, rv_view, "enterprise");
                    }
              mEpAdapter.setOnItemClickLitener(new EnterpriseAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // refresh(true) runs, then the tapped tab's flag is flipped: a checked tab
                    // becomes unchecked and an unchecked one checked. After that the strip is
                    // redrawn and the child list is rebuilt for that tab, even when the tap
                    // unchecked it.
                    mEpAdapter.refresh(true);
                    cpos = position;
                    // The flags live on mData.get(enterpriseIndex), the section found in the
                    // constructor, not on item.
                    if (mData.get(enterpriseIndex).getSection_datas().get(position).isCheck() == true) {
                        Log.e("aaa", "onItemClick: 258" + enterpriseIndex);
                        mData.get(enterpriseIndex).getSection_datas().get(position).setCheck(false);
                    } else {
                        mData.get(enterpriseIndex).getSection_datas().get(position).setCheck(true);
                    }
                    mEpAdapter.notifyDataSetChanged();
                    initEnterpriseLinearLayoutManager2(mData.get(enterpriseIndex).getSection_datas().get(position).getSection_datas(), R.layout.enterprise_item_company, rv_view, "enterprise");
                }
            });
            rv_title.setBackgroundResource(R.color.app_text_white);
            rv_title.setAdapter(mEpAdapter);
        }


        if (item.getSection_type().equals("base_category")) {

            // Mirrors the enterprise branch with cpos1, mBcAdapter and baseCategoryIndex; the
            // difference is that children are listed vertically with the product item layout.
            if (cpos1 ==0) {
                if (item.getSection_datas().size() > 0) {
                    mData.get(baseCategoryIndex).getSection_datas().get(0).setCheck(true);
                }
            } else {
                mBcAdapter.refresh(true);
                mData.get(baseCategoryIndex).getSection_datas().get(0).setCheck(true);

            }


           mBcAdapter = new BaseCategoryAdapter(mContext, item.getSection_datas());
                    if (item.getSection_datas().size() > 0) {
                        initEnterpriseLinearLayoutManager(mData.get(baseCategoryIndex).getSection_datas().get(0).getSection_datas(), R.layout.enterprise_item_product, rv_view, "base_category");
                    }
            mBcAdapter.setOnItemClickLitener(new BaseCategoryAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    mBcAdapter.refresh(true);
                    cpos1 = position;
                    if (mData.get(baseCategoryIndex).getSection_datas().get(position).isCheck() == true) {
                        Log.e("aaa", "onItemClick: 278" + baseCategoryIndex);
                        mData.get(baseCategoryIndex).getSection_datas().get(position).setCheck(false);
                    } else {
                        mData.get(baseCategoryIndex).getSection_datas().get(position).setCheck(true);
                    }
                    mBcAdapter.notifyDataSetChanged();
                    initEnterpriseLinearLayoutManager(mData.get(baseCategoryIndex).getSection_datas().get(position).getSection_datas(), R.layout.enterprise_item_product, rv_view, "base_category");

                }
            });
            rv_title.setBackgroundResource(R.color.app_text_white);
            rv_title.setAdapter(mBcAdapter);
        }
    }

    /**
     * Vertical child list for base_category tabs; replaces mEpItemAdapter, which the enterprise
     * branch also uses.
     */
    private void initEnterpriseLinearLayoutManager(List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean.SectionDatasChildBean> section_datas, int layout, RecyclerView rv_view, String type) {
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        mEpItemAdapter = new EnterpriseItemAdapter(mContext, layout, section_datas, type);
        rv_view.setAdapter(mEpItemAdapter);
    }

    /**
     * Same as initEnterpriseLinearLayoutManager except for the horizontal orientation, which the
     * enterprise company cards use.
     */
    private void initEnterpriseLinearLayoutManager2(List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean.SectionDatasChildBean> section_datas, int layout, RecyclerView rv_view, String type) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager(linearLayoutManager);
        mEpItemAdapter = new EnterpriseItemAdapter(mContext, layout, section_datas, type);
        rv_view.setAdapter(mEpItemAdapter);
    }

    /**
     * Section_magic is parsed as a number of seconds and multiplied by 1000 for the countdown,
     * e.g. "3600" gives 3,600,000 ms, one hour. A non-numeric value throws NumberFormatException.
     * The products reuse the product_row layout and type string.
     */
    private void initActivity(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, RecyclerView rv_view, LinearLayout llrusp, CountdownView cv_countdownView) {
        llnews.setVisibility(View.GONE);
        llrusp.setVisibility(View.VISIBLE);
        cv_countdownView.start(1L * Long.valueOf(item.getSection_magic()) * 1000);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager(linearLayoutManager);
        mAdapter = new HomeNewItemAdapter(mContext, R.layout.rv_home_new_product_row_item, item.getSection_datas(), "product_row", item);
        rv_view.setBackgroundResource(R.color.app_text_white);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * Column count depends on the entry count: up to 3 gives 3, 4 gives 4, 5 gives 5, 6 gives 3
     * (two rows of three), 7 or 8 gives 4, and 9 or 10 gives 5. Every other count, 12 included,
     * falls to 4, e.g. 11 entries make three rows of four with three in the last.
     */
    private void initTable(HomeNewEntity.ListBean.SectionBean item, RecyclerView rv_view) {
        int spanCount;
        if (item.getSection_datas().size() <= 3) {
            spanCount = 3;
        } else if (item.getSection_datas().size() == 4) {
            spanCount = 4;
        } else if (item.getSection_datas().size() == 5) {
            spanCount = 5;
        } else if (item.getSection_datas().size() == 6) {
            spanCount = 3;
        } else if (item.getSection_datas().size() == 7) {
            spanCount = 4;
        } else if (item.getSection_datas().size() == 8) {
            spanCount = 4;
        } else if (item.getSection_datas().size() == 9) {
            spanCount = 5;
        } else if (item.getSection_datas().size() == 10) {
            spanCount = 5;
        } else if (item.getSection_datas().size() == 12) {
            spanCount = 4;
        }else {
            spanCount = 4;
        }
        // The grid and adapter are built only when rv_view has none yet, so a later bind of the
        // same holder keeps the first grid and its data.
        if (rv_view.getAdapter() == null) {
            rv_view.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            mAdapter = new HomeNewItemAdapter(mContext, R.layout.rv_home_new_table_item, item.getSection_datas(), "table", item);
            rv_view.setAdapter(mAdapter);
        }

    }

    /**
     * Each href test is independent and none returns early, so an unknown href opens nothing. The
     * coupon, wallet and flash screens open only for a logged-in user.
     */
    private void initClick(HomeNewEntity.ListBean.SectionBean item) {
        if (item.getSection_title_href().equals("presell_list")) {
            // presell_list and product_list open the same product screen; only presell_list adds
            // the job extra set to "1".
            Bundle bundle = new Bundle();
            bundle.putString("job", "1");
            CommonUntil.StartActivity(mContext, ActivityProduct.class, bundle);
        }
        if (item.getSection_title_href().equals("product_list")) {
            CommonUntil.StartActivity(mContext, ActivityProduct.class);
        }
        if (item.getSection_title_href().equals("category_product")) {
            Bundle bundle = new Bundle();
            bundle.putString("id", "");
            bundle.putString("type", "2");
            CommonUntil.StartActivity(mContext, ActivityClassifyProduct.class, bundle);
        }
        if (item.getSection_title_href().equals("news_list")) {
            CommonUntil.StartActivity(mContext, ActivityInformations.class);
        }
        if (item.getSection_title_href().equals("company_list")) {
            CommonUntil.StartActivity(mContext, ActivityShopClassify.class);
        }
        if (item.getSection_title_href().equals("need_list")) {
            CommonUntil.StartActivity(mContext, ActivityAskToBuyClassify.class);
        }
        if (item.getSection_title_href().equals("coupon_receive_list")) {
            if (UserUntil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                CommonUntil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
            }
        }
        if (item.getSection_title_href().equals("mine_wallet")) {
            if (UserUntil.isLogin(mContext)) {
                CommonUntil.StartActivity(mContext, ActivityMywallet.class);
            }
        }
        if (item.getSection_title_href().equals("flash_list")) {
            if (UserUntil.isLogin(mContext)) {
                CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
            }
        }
        if (item.getSection_title_href().equals("apply_list")) {

            CommonUntil.StartActivity(mContext, ActivityApplyClassify.class);

        }
    }
}
