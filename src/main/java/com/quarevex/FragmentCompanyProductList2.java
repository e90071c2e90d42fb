/*
 * Shows a company's contact details in a list header above a two-column grid of its products, with
 * pull-to-refresh and load-more. onActivityCreated starts the loader, builds the views and sends
 * the first request. Each response fills the header and appends one page of products to data,
 * which the adapter displays. page is shared by the refresh listener and both network callbacks.
 * Tapping a product opens either its detail screen or its edit screen, depending on its status.
 */
package com.quarevex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityAddProduct;
import com.activity.ActivityProductDetail;
import com.alibaba.fastjson.JSON;
import com.base.BaseCompanyFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.UserUntil;
import com.entity.CompanyNewEntity;
import com.entity.add2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.view.TextViewPrice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mmy.java.event.ExpandableTextView;

import okhttp3.Request;

import org.obvaren.mmy.R;

public class FragmentCompanyProductList2 extends BaseCompanyFragment implements IHttpRequest {
    private MaterialRefreshLayout root;
    private RecyclerView list;
    private ListAdapter adapter;
    /**
     * The adapter holds this same list object, so it is changed in place and then followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<CompanyNewEntity.ListBean.TopListBean> data;
    /**
     * One-based page number sent in the URL; it never goes below 1.
     */
    private int page = 1;
    String cid = "";
    add2 companyDetail;
    View headview;
    /**
     * These header views belong to headview, not to the fragment layout, so they are looked up on
     * headview.
     */
    TextView tv_dh;
    TextView tv_lxr;
    TextView tv_gw;
    TextView tv_xxdz;
    ExpandableTextView tv1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_company_productlist2, container, false);
    }

    /**
     * Uses getView(), so it must run after onCreateView has returned the layout; onActivityCreated
     * provides that order.
     */
    private void initView() {
        cid = getArguments().getString("id");
        headview = View.inflate(context, R.layout.aa_qiye_head, null);
        tv_dh = (TextView) headview.findViewById(R.id.tv_dh);
        tv_lxr = (TextView) headview.findViewById(R.id.tv_lxr);
        tv_gw = (TextView) headview.findViewById(R.id.tv_gw);
        tv_xxdz = (TextView) headview.findViewById(R.id.tv_xxdz);
        tv1 = (ExpandableTextView) headview.findViewById(R.id.expand_text_view);
        root = (MaterialRefreshLayout) getView().findViewById(R.id.refresh_layout);
        list = (RecyclerView) getView().findViewById(R.id.list);
        root.setLoadMore(true);
        data = new ArrayList<CompanyNewEntity.ListBean.TopListBean>();
        // The 0 is ignored; the adapter always inflates aa_product_item.
        adapter = new ListAdapter(0, data);
        // The header is added once, and later responses only rewrite its text.
        adapter.addHeaderView(headview);
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.setAdapter(adapter);
        root.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Resetting page and clearing data before the request means the response
                // repopulates the grid from page 1.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // page advances before the request. If that page comes back empty, responseSucceed
                // steps it back, and if the request fails, requestFailure does, so the next
                // load-more asks for the same page again.
                page++;
                initData();
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader first, then views, then the request, so responseSucceed always finds root, tv1
        // and data set up.
        startLoad(0);
        initView();
        initData();
    }


    private void initData() {
        // The type parameter is sent empty; only id, token and page vary.
        String url = "apps/company/detail?id=" + cid + "&token=" + UserUntil.getToken(context) + "&type=&page=" + page;
        // No entity class is passed, so the raw string is parsed in responseSucceed.
        httpGetRequset(this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // Both refresh and load-more indicators are stopped, since the callback cannot tell which
        // gesture started the request.
        root.finishRefresh();
        root.finishRefreshLoadMore();
        // The same body is parsed twice: as CompanyNewEntity for the products and as add2 for the
        // company details.
        CompanyNewEntity entity = JSON.parseObject(s, CompanyNewEntity.class);
        add2 companyDetail = JSON.parseObject(s, add2.class);
        // The header is rewritten on every response, including load-more pages, each line prefixed
        // by its own label.
        tv1.setText("企业简介：" + companyDetail.getList().getCompany_info().getSummary());
        tv_xxdz.setText("详细地址：" + companyDetail.getList().getCompany_info().getAddress());
        tv_gw.setText("官网：" + companyDetail.getList().getCompany_info().getSite());
        tv_dh.setText("电话：" + companyDetail.getList().getCompany_info().getSubphone());
        tv_lxr.setText("联系人：" + companyDetail.getList().getCompany_info().getContact_user());
        // an empty load-more page does not advance the page counter
        if (entity.getList().getTop_list().size() == 0 && page > 1) {
            page--;
        }
        // Appends, so load-more pages accumulate; a pull-to-refresh has already cleared data.
        data.addAll(entity.getList().getTop_list());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        root.finishRefresh();
        root.finishRefreshLoadMore();
        // Page 1 is never stepped back, so a failed first load retries page 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // True when either the grid or the refresh layout can still scroll in that direction.
        return ViewCompat.canScrollVertically(list, direction)
                || ViewCompat.canScrollVertically(root, direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (list != null) {
            // Passes the leftover fling distance to the grid so the scroll continues there.
            list.smoothScrollBy(0, y);
        }
    }

    /**
     * One grid cell per product, bound from the shared data list.
     */
    class ListAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.TopListBean> {

        public ListAdapter(int layoutResId, List<CompanyNewEntity.ListBean.TopListBean> data) {
            super(R.layout.aa_product_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CompanyNewEntity.ListBean.TopListBean item) {
            helper.setText(R.id.tvTitle, item.getTitle())
                    .setText(R.id.tvContent, item.getShort_title());
            TextViewPrice view = (TextViewPrice) helper.getView(R.id.tvmPrice);
            view.setmPrice(item.getPrice());
            // Width and height are half the screen width minus dip2px of 6. For example, a
            // 1080-pixel screen with dip2px returning 18 gives 540 − 18 = 522 pixels.
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg(), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
            View convertView = helper.getConvertView();
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The tap is handled only when CommonUntil.onClick() returns false; otherwise
                    // it is dropped.
                    if (!CommonUntil.onClick()) {
                        // Status "0" opens the product detail screen; any other status opens
                        // ActivityAddProduct in edit mode.
                        if (item.getStatus().equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getProduct_id());
                            CommonUntil.StartActivity(mContext, ActivityProductDetail.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getProduct_id());
                            // The productAdd endpoint and the edit title are passed along with the
                            // id, so the add screen opens as an editor for this product.
                            bundle.putString("url", "apps/company/productAdd");
                            bundle.putString("name", mContext.getString(R.string.title_edit_product));
                            CommonUntil.StartActivity(mContext, ActivityAddProduct.class, bundle);
                        }
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
