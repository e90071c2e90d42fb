/*
 * Shows a company's shop page: a header with the company name, business text, follower count,
 * background and logo, above a tab bar and pager that hold the company's product list. Arguments
 * decide which header buttons appear. Each onResume requests the company detail with the user
 * token; responseSucceed parses it into entity and posts message 1, and the handler fills the
 * header and, on the first success only, builds the pager and tabs. A scrollable layout asks the
 * current page whether it can scroll, passes flings to it, pins the tabs and moves the header at
 * half speed, and its scroll offset is saved and restored across recreation.
 */
package mmy.java.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityAddProduct;
import com.activity.ActivitySecondaryClassify;
import com.adapter.MyViewPagerAdapter;
import com.base.BaseCompanyFragment;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.CompanyNewEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quarevex.FragmentCompanyProductList2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mmy.java.event.TabEntity;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivtyCompanyNew2Binding;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;

/**
 * 公司店铺首页
 */
public class FragmentCompany extends BaseFragment implements IHttpRequest {

    private ActivtyCompanyNew2Binding binding = null;

    /**
     * Selected tab icons, indexed by tab position like mTitleSelect and mIconUnSelect2, so the
     * three arrays must stay the same length.
     */
    private int[] mIconSelect2 = {R.mipmap.aa_zu, R.mipmap.bb_ding};

    private String[] mTitleSelect;

    private int[] mIconUnSelect2 = {R.mipmap.a_zu, R.mipmap.b_ding};


    private TabAdapterMy tabAdapter;
    /**
     * Starts as an empty entity and is replaced by each successful parse; the handler reads it on
     * message 1.
     */
    private CompanyNewEntity entity = new CompanyNewEntity();

    /**
     * Company id from the "id" argument; it goes into the detail url and into the bundles for the
     * product list and classify pages.
     */
    private String mCompanyId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activty_company_new2, container, false);
        return binding.getRoot();
    }

    private String cicle_id = "";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mTitleSelect = new String[]{"主页", "我的订单"};

        // With arguments, showing back and hiding search and release only happen when a "flag" is
        // given; otherwise the layout's default visibility stays. Without arguments, back is
        // hidden and the release entry shown.
        if (getArguments() != null) {
            mCompanyId = getArguments().getString("id");
            if (getArguments().containsKey("flag")) {
                flag = getArguments().getString("flag");
                binding.imgBack.setVisibility(View.VISIBLE);
                binding.btnsearch.setVisibility(View.GONE);
                binding.tvRelease.setVisibility(View.GONE);
            }
        } else {
            binding.imgBack.setVisibility(View.GONE);
            binding.btnsearch.setVisibility(View.GONE);
            binding.tvRelease.setVisibility(View.VISIBLE);
        }
        initClick();

        // The saved offset is applied in a posted runnable so the scroll runs after the view has
        // been laid out.
        if (savedInstanceState != null) {
            final int y = savedInstanceState.getInt(ARG_LAST_SCROLL_Y);
            binding.mScrollableLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.mScrollableLayout.scrollTo(0, y);
                }
            });
        }
        ViewPager viewPager = binding.viewpager;
        // The casts require the viewpager's parent to be a FrameLayout and llRoot's parent a
        // RelativeLayout in activty_company_new2, or a ClassCastException follows; both bottom
        // margins are set to zero.
        FrameLayout.LayoutParams viewPagerParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        viewPagerParams.bottomMargin = 0;
        LinearLayout rootViewMain = binding.llRoot;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootViewMain.getLayoutParams();
        params.bottomMargin = 0;
    }

    private void initData() {
        startLoad(1);
        // The token from UserUntil is appended as a query parameter next to the company id.
        String url = "apps/company/detail?id=" + mCompanyId + "&token=" + UserUntil.getToken(context);
        httpGetRequset(this, url, CompanyNewEntity.class, null, 0);
    }


    /**
     * The detail is requested on every resume, so the header refreshes after returning from other
     * screens; the adapter check in initFragment keeps the pager from being rebuilt each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the outer layout's scroll offset under ARG_LAST_SCROLL_Y for onActivityCreated to
        // restore.
        outState.putInt(ARG_LAST_SCROLL_Y, binding.mScrollableLayout.getScrollY());
    }

    private void initClick() {
        // Retry button of the error overlay. requestFailure, or a body that fails to parse, shows
        // the overlay and any other response hides it.
        binding.include.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLoad(1);
                initData();
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.finish();
            }
        });

        //发布商品入口点击跳转
        binding.tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // An empty id, the productAdd url and the add-product title are handed to
                // ActivityAddProduct.
                bundle.putString("id", "");
                bundle.putString("url", "apps/company/productAdd");
                bundle.putString("name", context.getString(R.string.add_product_msg));
                CommonUntil.StartActivity(context, ActivityAddProduct.class, bundle);
            }
        });

        //中间商品分类点击跳转商品分类页面
        binding.linTopCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // An empty cid together with the current company id opens the classify page for
                // this company.
                bundle.putString("cid","");
                bundle.putString("company_id",mCompanyId);
                StartActivity(ActivitySecondaryClassify.class,bundle);
            }
        });

        // The follow button stays hidden, though a type 2 response still updates its text.
        binding.btnCollect.setVisibility(View.GONE);

        // Asks the current page whether it can still scroll, so the outer layout knows when to
        // take over. Until initFragment sets tabAdapter, after the first successful load, there
        // is no page to ask or to hand a fling to.
        binding.mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                return tabAdapter != null && tabAdapter.canScrollVertically(binding.viewpager.getCurrentItem(), direction);
            }
        });
        binding.mScrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                if (tabAdapter != null) {
                    tabAdapter.getItem(binding.viewpager.getCurrentItem()).onFlingOver(y, duration);
                }
            }
        });
        binding.mScrollableLayout.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                float tabsTranslationY;
                // Until the header has scrolled off (y below maxY) the tabs stay put; beyond that
                // they move down by the overshoot so they stay pinned, e.g. maxY 600 and y 650
                // gives a 50 pixel shift.
                if (y < maxY) {
                    tabsTranslationY = 0;
                } else {
                    tabsTranslationY = y - maxY;
                }
                binding.tabs.setTranslationY(tabsTranslationY);

                // Integer division moves the header at half the scroll speed, e.g. y 301 gives
                // 150.
                binding.header.setTranslationY(y / 2);
            }
        });
    }

    String flag = "";

    @Override
    public void responseSucceed(int type, String s, Object mClass) {

        // Any response hides the error overlay and stops the loading indicator, including
        // non-"40000" codes; a body that fails to parse shows the overlay again.
        binding.include.layout.setVisibility(View.GONE);
        stopLoad();

        try {
            JSONObject json = new JSONObject(s);
            // getString throws if "code" is missing, which lands in the catch and shows the error
            // overlay.
            String code = json.getString("code");
            if (code.equals("40000")) {
                // Type 0 is the detail request from initData; its parsed entity is rendered
                // through the handler.
                if (type == 0) {
                    entity = com.alibaba.fastjson.JSONObject.parseObject(s, CompanyNewEntity.class);

                    handler.sendEmptyMessage(1);
                } else if (type == 1) {
                    // Type 1 only shows the server's hint.
                    Toast(json.getString("hint"));
                } else if (type == 2) {
                    // Type 2 reparses the body and updates the follower count and follow button
                    // text at once; collect code "40005" selects tips_focus_false, any other code
                    // tips_focus_true.
                    entity = com.alibaba.fastjson.JSONObject.parseObject(s, CompanyNewEntity.class);
                    binding.tvFocus.setText(entity.getList().getCompany_info().getCollect_count());
                    if (entity.getList().getCompany_info().getCollect_code().equals("40005")) {
                        binding.btnCollect.setText(getString(R.string.tips_focus_false));
                    } else {
                        binding.btnCollect.setText(getString(R.string.tips_focus_true));
                    }
                }
            } else {
                // A code other than "40000" shows the hint; getString throws if "hint" is absent,
                // which shows the overlay.
                Toast(json.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            binding.include.layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        binding.include.layout.setVisibility(View.VISIBLE);
    }


    /**
     * Built with a Callback, the handler binds to the looper of the thread that constructs the
     * fragment; returning false lets the Handler's own handleMessage run as well, which does
     * nothing here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                binding.tvTitle.setText(entity.getList().getCompany_info().getName());
                binding.tvTips.setText(entity.getList().getCompany_info().getBusiness());
                binding.tvFocus.setText(entity.getList().getCompany_info().getCollect_count());

                LoadImage(binding.imgCompanyBg, entity.getList().getCompany_info().getBgimg());
                LoadImage(binding.imgHead, entity.getList().getCompany_info().getLogo());

                // Runs after the header is filled so the product page receives the freshly parsed
                // company name.
                initFragment();
            }
            return false;
        }
    }

    );

    /**
     * The same list instance is shared with TabAdapterMy, so clearing and refilling it changes
     * what the adapter serves.
     */
    private List<BaseCompanyFragment> fragmentList = new ArrayList<BaseCompanyFragment>();

    /**
     * Builds the product list page with the company id and name, then wires it into the pager and
     * the tab bar. Only the first successful load builds it; later loads refresh the header only.
     */
    private void initFragment() {
        // A pager that already has an adapter was built by an earlier response, so later responses
        // only refresh the header.
        if (binding.viewpager.getAdapter() != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", mCompanyId);
        bundle.putString("name", entity.getList().getCompany_info().getName());
        FragmentCompanyProductList2 fragmentCompanyProductList2 = new FragmentCompanyProductList2();
        fragmentCompanyProductList2.setArguments(bundle);

        //商品列表
        fragmentList.clear();
        fragmentList.add(fragmentCompanyProductList2);

        tabAdapter = new TabAdapterMy(getChildFragmentManager(), fragmentList);
        binding.viewpager.setAdapter(tabAdapter);

        // Tab entities are created once, one per fragment, using the title and icons at the same
        // index; with one fragment only index 0 is used, and more than two fragments would overrun
        // the two-entry arrays.
        if (mTabEntities.isEmpty()) {
            for (int i = 0; i < fragmentList.size(); i++) {
                mTabEntities.add(new TabEntity(mTitleSelect[i], mIconSelect2[i], mIconUnSelect2[i]));
            }
        }

        binding.tabs2.setTabData(mTabEntities);
        // This page listener and the tab listener below keep the pager and tab bar in step in both
        // directions.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabs2.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.tabs2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Starts on the first tab, matching the pager's initial page.
        binding.tabs2.setCurrentTab(0);

    }

    /**
     * Puts a fresh tab view from tabAdapter on the tab, colors its title with app_indicator and
     * switches the pager to the page whose title matches; tabAdapter must already be set.
     */
    private void changeTabSelect(TabLayout.Tab tab) {

        tab.setCustomView(tabAdapter.getTabView(tab.getPosition()));

        View view = tab.getCustomView();

        TextView txt_title = (TextView) view.findViewById(R.id.title_tv);
        ImageView view1 = (ImageView) view.findViewById(R.id.img);

        txt_title.setTextColor(getResources().getColor(R.color.app_indicator));
        if (txt_title.getText().toString().equals(mTitleSelect[0])) {
            binding.viewpager.setCurrentItem(0);
        } else if (txt_title.getText().toString().equals(mTitleSelect[1])) {
            binding.viewpager.setCurrentItem(1);
        } else if (txt_title.getText().toString().equals(mTitleSelect[2])) {
            binding.viewpager.setCurrentItem(2);
        }
    }

    /**
     * Shows the unselected icon for the tab's position, colors the title black and moves the pager
     * to the page whose title matches.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView txt_title = (TextView) view.findViewById(R.id.title_tv);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        img.setImageResource(mIconUnSelect2[tab.getPosition()]);
        txt_title.setTextColor(getResources().getColor(R.color.black));
        if (txt_title.getText().toString().equals(mTitleSelect[0])) {
            binding.viewpager.setCurrentItem(0);
        } else if (txt_title.getText().toString().equals(mTitleSelect[1])) {
            binding.viewpager.setCurrentItem(1);
        } else if (txt_title.getText().toString().equals(mTitleSelect[2])) {
            binding.viewpager.setCurrentItem(2);
        }
    }


    /**
     * Pager adapter over the fragment list that also supplies page titles from mTitleSelect and
     * inflated tab views; the canScrollVertically it inherits is what the scrollable layout's
     * delegate calls.
     */
    class TabAdapterMy extends MyViewPagerAdapter {

        private List<BaseCompanyFragment> fragmentList;

        public TabAdapterMy(FragmentManager fm, List<BaseCompanyFragment>
                fragmentList) {
            super(fm, fragmentList);
            this.fragmentList = fragmentList;
        }

        @Override
        public BaseCompanyFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleSelect[position];
        }

        /**
         * Inflates icon_layout with no parent and sets only the title; the image is left as the
         * layout defines it.
         */
        public View getTabView(int position) {
            View v = context.getLayoutInflater().inflate(
                    R.layout.icon_layout, null);
            TextView txt_title = (TextView) v.findViewById(R.id.title_tv);
            ImageView img = (ImageView) v.findViewById(R.id.img);
            txt_title.setText(mTitleSelect[position]);

            return v;
        }
    }


    /**
     * Tab bar entries, filled once in initFragment and reused on later calls.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Bundle key for the saved scroll offset.
     */
    private static final String ARG_LAST_SCROLL_Y = "arg.LastScrollY";


}
