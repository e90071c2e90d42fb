/*
 * Shows a paged, sortable, price-filterable product list for one category and company, fetched
 * from the server and drawn in a RecyclerView that switches between a three-column grid and a
 * single-column list. The search entry point, sort tabs, price dialog, pull-to-refresh and
 * load-more each reset or advance the shared url, page and loadingMore fields and then call
 * initData, which sends a GET whose reply arrives in responseSucceed or requestFailure.
 * responseSucceed parses the JSON into productEntity, replaces or extends listBean, and posts a
 * message to the handler. The handler then rebuilds or refreshes the adapters, shows the empty
 * view and stops the refresh animations.
 */
package com.quarevex;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.adapter.ProductAdapter2;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ClassUtils;
import com.common.LSharePreference;
import com.custom.DialogTool2;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ProductEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.FragmentCategoryProductBinding;

/**
 * 分类商品列表
 */
@NBSInstrumented
public class FragmentCategoryProduct extends BaseFragment implements IHttpRequest{

    private FragmentCategoryProductBinding mBinding;

    private ProductAdapter2 productAdapter;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private SecondaryClassifyListAdapter linerAdapter;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    /**
     * Holds the most recently parsed reply; the handler reads its product list to decide whether
     * to show the empty view and whether to register item clicks.
     */
    private ProductEntity productEntity = new ProductEntity();
    /**
     * Both adapters are built over this list, so appending and then notifying updates whichever
     * adapter is attached. A first-page reply reassigns the field to a new list, which is why
     * message 1 builds new adapters instead of notifying.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<ProductEntity.ListBean.ProductListBean>();
    private ArrayList<Map<String, String>> list;    //轮播图片
    /**
     * One-based page number that initData appends to url; refresh, search, sort and filter reset
     * it to 1, and load-more increments it.
     */
    private int page = 1;
    /**
     * True only while a load-more request is pending; responseSucceed uses it to append the reply
     * instead of replacing the list.
     */
    private Boolean loadingMore = false;
    /**
     * True selects the grid adapter and layout manager, false the linear ones.
     */
    private Boolean fullgrid = true;
    private String title = "";
    private String cid="";
    private String company_id="";
    private String job="";
    /**
     * Field initializers run in order, so title, cid and company_id are all empty here. The URL
     * ends in "page=" so that initData can append the page number.
     */
    private String url = "apps/product/index?title=" + title +"&cid="+cid+ "&company_id=" + company_id + "&page=";
    private DialogTool2 mDialogTool2;
    private int layoutTop = 0;

    /**
     * Clicking the same tab again flips between its odd and even code; setUpdate shows an up arrow
     * for odd codes and a down arrow for even ones.
     */
    private String nav_id = "0";//   0 综合, 1/2 价格, 3/4 点击, 5/6 最新
    private String mJob = "";
    private String base_id = "";
    /**
     * Price bounds from the filter dialog; while empty they are sent as empty parameters.
     */
    private String minimum = "";
    private String highest = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_product, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments()!=null){
            cid = getArguments().getString("cid", "");
            company_id = getArguments().getString("company_id", "");
            // cid, company_id and job default to "" so the request never carries "null".
            mJob = getArguments().getString("job", "");

            // Rebuilt here because the field initializer ran before the arguments were read. This
            // URL has no nav_id, so the first request carries no sort parameter.
            url = "apps/product/index?cid="+cid+ "&title=" +title+"&company_id=" + company_id + "&page=";
        }
        initView();
        initData();
        initOnClick();
    }


    /**
     * 搜索
     * @param title
     */
    public void search(String title,String bid){
        // The raw title is URI-encoded before it is spliced into the query, so a space is sent as
        // %20.
        this.title = Uri.encode(title);
        this.base_id = bid;
        loadingMore = false;
        page = 1;

        url = "apps/product/index?cid="+cid+ "&title=" + this.title + "&nav_id=" + nav_id + "&company_id=" + company_id + "&page=";
        // Clearing and notifying right away empties the visible list while the new search is
        // loading.
        listBean.clear();
        handler.sendEmptyMessage(2);

        initData();
    }


    private void initView() {
        // The click-sort tab is hidden when the stored index_template value is "4".
        if(LSharePreference.getInstance(context).getString("index_template").equals("4")){
            mBinding.llClick.setVisibility(View.GONE);
        }
        // The linear layout manager is created once and reused, while message 1 creates a new grid
        // manager every time.
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
    }

    private void initOnClick() {
        // The retry button on the error layout resends the request with the current url and page.
        mBinding.include.btnOk.setOnClickListener(v -> {
            initData();
        });
        // Load-more starts enabled; responseSucceed turns it off when a page comes back empty and
        // back on when a page has items.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //加载更多
                loadingMore = true;
                // Incremented before initData, so with page at 1 the request asks for page 2.
                page++;
                initData();
            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadingMore = false;
                page = 1;
                initData();
            }
        });
        mBinding.tvcommon.setOnClickListener(v -> {
            nav_id = "0";
            setUpdate(nav_id);
        });
        mBinding.llPrice.setOnClickListener(v -> {
            // The first click on price sets 1 and the next sets 2, then clicks keep alternating.
            // Coming from any other tab always starts at 1.
            if (nav_id.equals("1")) {
                nav_id = "2";
                setUpdate(nav_id);
            } else {
                nav_id = "1";
                setUpdate(nav_id);
            }
        });
        mBinding.llClick.setOnClickListener(v -> {
            if (nav_id.equals("3")) {
                nav_id = "4";
                setUpdate(nav_id);
            } else {
                nav_id = "3";
                setUpdate(nav_id);
            }
        });
        mBinding.llNews.setOnClickListener(v -> {
            if (nav_id.equals("5")) {
                nav_id = "6";
                setUpdate(nav_id);
            } else {
                nav_id = "5";
                setUpdate(nav_id);
            }
        });
        // Only flips the view mode; message 3 reattaches the matching adapter and layout manager
        // without sending a new request.
        mBinding.llgrid.setOnClickListener(v -> {
            if (fullgrid) {
                fullgrid = false;
                handler.sendEmptyMessage(3);

            } else {
                fullgrid = true;
                handler.sendEmptyMessage(3);
            }
        });
        mBinding.tvSx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These instrumentation calls bracket the click so it is traced.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                mDialogTool2.dialogShow();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The click listener above reads mDialogTool2 only when it runs, and by then this
        // assignment has happened.
        mDialogTool2 = new DialogTool2(context);
        mDialogTool2.setOnDialogClickListener(new DialogTool2.On11DialogClickListener() {
            @Override
            public void onDialogOkClick(String min,String max) {
                // url is left unchanged because the bounds are appended in initData. Page 1 with
                // loadingMore off makes the reply replace the list.
                highest = max;
                minimum = min;
                page = 1;
                loadingMore = false;
                initData();
            }

            @Override
            public void onDialogCancelClick() {

            }
        });
    }
    private void initData() {
        // Replaces the trailing page number. With url "...&page=" and page 2 it becomes
        // "...&page=2"; on the next call with page 3 everything after the last "=" is cut off,
        // giving "...&page=3". This depends on page being the last parameter in url.
        if (url.substring(url.length() - 1).equals("=")) {
            url += page;
        } else {
            String oldUrl = url.substring(0, url.lastIndexOf("=")+1);
            url = oldUrl + page;
        }
        // The extra filters are added only to the sent string and not stored in url, so the last
        // "=" in url stays the page's. The reply goes to responseSucceed or requestFailure.
        OkHttp.GetRequset(this,url + "&job=" + mJob +"&base_id=" +base_id +"&minimum=" + minimum + "&highest=" + highest,null,null,0);
    }

    private void ProductItemOnclick() {
        // Positions index listBean directly, which matches because both adapters show that list.
        // This runs after each handled message while the last reply has products, so new adapters
        // get listeners again.
        productAdapter.setOnItemClickLitener(new ProductAdapter2.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });

        // linerAdapter stays null until the first message 1 builds it.
        if (linerAdapter != null) {
            linerAdapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.get(position).getProduct_id());
                    StartActivity(ActivityProductDetail.class, bundle);
                }
            });
        }
    }

    //设置轮播图片
    private void initCycle() {
        // Each map holds the carousel link under "id" and its thumbnail under "image"; the
        // carousel click listener passes this list to ClassUtils.ivCarousel.
        list = new ArrayList<>();
        for (int i = 0; i < productEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("id", productEntity.getList().getCarousel().get(i).getUrl());
            map.put("image", productEntity.getList().getCarousel().get(i).getThumbnail());
            list.add(map);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            stopLoad();
            if (msg.what == 1) {
                mBinding.loadend.setVisibility(View.GONE);
                // New adapters are needed because listBean now refers to a different list object.
                productAdapter = new ProductAdapter2(context, listBean);
                linerAdapter = new SecondaryClassifyListAdapter(context, listBean);
                // The grid has three columns.
                fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
                if (fullgrid) {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());

                } else {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }
            } else if (msg.what == 2) {
                if (productAdapter!=null){
                    productAdapter.notifyDataSetChanged();
                }
                if (linerAdapter!=null){
                    linerAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {
                // The empty view appears only on a non-load-more pass when there are no rows at
                // all.
                if (!loadingMore && listBean.size() == 0) {
                    mBinding.loadend.setVisibility(View.VISIBLE);
                }
                if (fullgrid) {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                } else {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }

                // A first page with no products, for example from a sort or filter that matches
                // nothing, clears the old rows so they are not left on screen.
                if (page == 1 && productEntity.getList().getProduct_list().size() == 0) {
                    //第一次加载  并且没有 产品
                    listBean.clear();
                    if (productAdapter!=null){
                        productAdapter.notifyDataSetChanged();
                    }
                    if (linerAdapter!=null){
                        linerAdapter.notifyDataSetChanged();
                    }
                    mBinding.loadend.setVisibility(View.VISIBLE);
                }
            }

            if (productEntity.getList().getProduct_list().size()>0){
                ProductItemOnclick(); // item 点击事件
            }
            stopLoad();
            // Both refresh animations are stopped on every message, whichever gesture started the
            // request.
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        }
    };

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Any reply hides the error layout; it comes back below only if the JSON cannot be parsed.
        mBinding.include.layout.setVisibility(View.GONE);
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        JSONObject jsonObject = null;
        try {
            jsonObject = NBSJSONObjectInstrumentation.init(s);
            // Only code "40000" is parsed as product data; any other code shows the server's hint
            // text as a toast.
            if(jsonObject.optString("code").equals("40000")){
                productEntity = JSON.parseObject(s,ProductEntity.class);
                if(productEntity.getList().getProduct_list().size() == 0){
                    // An empty page turns load-more off so no further pages are requested, then
                    // message 3 handles the empty state.
                    mBinding.refresh.setLoadMore(false);
                    handler.sendEmptyMessage(3);
                }else{
                    mBinding.refresh.setLoadMore(true);
                    // While loading more, this response is a further page and is appended;
                    // otherwise it replaces what is shown.
                    if(loadingMore){
                        listBean.addAll(productEntity.getList().getProduct_list());
                        handler.sendEmptyMessage(2);
                    }else{
                        listBean = productEntity.getList().getProduct_list();
                        handler.sendEmptyMessage(1);
                    }
                }
            }else {
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure shows the error layout, whose retry button calls initData again.
            mBinding.include.layout.setVisibility(View.VISIBLE);
        }
    }

    //轮播图片监听
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void onImageClick(Map<String, String> info, int postion,
                                 View imageView) {
            // The tapped position is passed along with the list built in initCycle.
            ClassUtils.ivCarousel(context,list,postion);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }
    };

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        // A network failure stops the spinners and shows the retry layout.
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }

    //改变颜色
    private void setUpdate(String nav_id) {
        // All tabs are first reset to black with neutral arrows, so only the chosen tab is
        // highlighted afterwards.
        mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        switch (nav_id) {
            case "0":
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));
                break;
            case "1":
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "2":
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "3":
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "4":
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "5":
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "6":
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
        }
        // Unlike the URL built in onActivityCreated, this one carries nav_id, so the server
        // returns the chosen sort order.
        url = "apps/product/index?title=" + title + "&nav_id=" + nav_id +"&cid="+cid+ "&company_id=" + company_id + "&page=";
        // Page 1 and loadingMore off make the reply replace the current list.
        page = 1;
        loadingMore = false;
        initData();
    }
}
