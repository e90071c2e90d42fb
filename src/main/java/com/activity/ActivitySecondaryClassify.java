/*
 * Hosts a product list for one category. It reads "cid" and an optional "company_id" from the
 * launching intent, places a FragmentCategoryProduct that carries both values, and sends every
 * search to that fragment. Keyword searches come from the search button or the Enter key and pass
 * an empty second argument. Picking an entry in the PopWindowJidi drop-down sends the current
 * keyword together with that entry's type. The drop-down entries are filled from the
 * "apps/product/index" response: list_spinner keeps the full set, and mList_spinner holds the
 * shown subset, which leaves out the entry named on btnBase.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.entity.ProductEntity;
import com.entity.SearchBean;
import com.quarevex.FragmentCategoryProduct;
import com.view.PopWindowJidi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivitySecondaryClassifyBinding;

public class ActivitySecondaryClassify extends BaseActivity implements PopWindowJidi.IOnItemSelectListener {

    private ActivitySecondaryClassifyBinding binding;
    private FragmentCategoryProduct fragmentCategoryProduct;
    private PopWindowJidi mPopWindowJidi;
    /**
     * Stays empty when the intent has no "company_id", and is passed to the fragment as it is.
     */
    private String company_id = "";
    private String cid = "";
    private ProductEntity productEntity = new ProductEntity();
    /**
     * Full set of drop-down entries built from the category list in the server response; it is
     * only replaced when that list is non-empty.
     */
    private List<SearchBean> list_spinner = new ArrayList<SearchBean>();
    /**
     * Entries actually shown in the pop-up, that is list_spinner without the entry matching
     * btnBase; onItemClick indexes into this list, so it must match what refreshData last
     * received.
     */
    private List<SearchBean> mList_spinner = new ArrayList<SearchBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secondary_classify);
        initToolBar(binding.toolbar);
        initView();
        initFocusChangeView();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    /**
     * 筛选不同类型
     */
    public List<SearchBean> getNewList(List<SearchBean> list_spinner,
                                       String str) {
        // Works on a copy, so the caller's list is left untouched, and drops every entry whose
        // type name equals str, not just the first; for names [A, B, A] with str "A" the result is
        // [B].
        List<SearchBean> list = new ArrayList<SearchBean>();
        list.addAll(list_spinner);
        for (int i = 0; i < list.size(); i++) {
            SearchBean mBean = list.get(i);
            if (str.equals(mBean.getTypeName())) {
                // Decrementing i after a removal makes the next pass read the same index again,
                // which now holds the following element; without it, the second of two matching
                // entries in a row would be kept.
                list.remove(i--);
            }
        }
        return list;
    }

    private void showPopWindow() {
        // The pop-up is 1.5 times the button width: with a 200 px button it is 300 px wide and
        // shifted 100 px left, so it sticks out 100 px past the button's left edge and ends at its
        // right edge.
        mPopWindowJidi.setWidth(binding.btnBase.getWidth() * 3 / 2);
        int xPos = -binding.btnBase.getWidth() / 2;
        // The vertical offset below the button is the pop-up's own height plus half the edit
        // text's height.
        mPopWindowJidi.showAsDropDown(binding.btnBase, xPos, mPopWindowJidi.getHeight() + binding.edittext.getHeight() / 2);
    }

    private void initFocusChangeView() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });

    }

    private void initView() {
        mPopWindowJidi = new PopWindowJidi(context);
        mPopWindowJidi.setItemListener(this);
        // getExtras() must not be null, so the activity has to be started with extras that carry
        // "cid".
        cid = getIntent().getExtras().getString("cid");
        if (getIntent().hasExtra("company_id")) {
            company_id = getIntent().getStringExtra("company_id");
        } else {
            company_id = "";
        }
        fragmentCategoryProduct = new FragmentCategoryProduct();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("company_id", company_id);
        // The arguments are set before the fragment is attached, so it can read both ids when it
        // starts.
        fragmentCategoryProduct.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(R.id.content, fragmentCategoryProduct);
        // commitAllowingStateLoss lets the replacement go through even after the state has been
        // saved, at the cost that it may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        binding.btnSearch.setOnClickListener(v -> {
            String title = binding.edittext.getText().toString();
            // The empty second argument means a plain keyword search with no drop-down type.
            fragmentCategoryProduct.search(title, "");
        });
        binding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //回车键搜索
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String title = binding.edittext.getText().toString();
                    fragmentCategoryProduct.search(title, "");
                }
                // Returning false leaves the key event unconsumed, so the edit text still handles
                // Enter itself.
                return false;
            }
        });
        //顶部导航请求
        httpGetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int id, String result, Object obj) {
                productEntity = JSON.parseObject(result, ProductEntity.class);
                //下拉框数据
                if (productEntity.getList().getCategory() != null && !productEntity.getList().getCategory().isEmpty()) {
                    list_spinner.clear();
                    for (int i = 0; i < productEntity.getList().getCategory().size(); i++) {
                        list_spinner.add(new SearchBean(productEntity.getList()
                                .getCategory().get(i).getId(), productEntity.getList().getCategory().get(i).getName()));
                    }
                }
                // The filtering runs even when the response's category list was empty; in that
                // case the earlier list_spinner is filtered again.
                mList_spinner = getNewList(list_spinner, binding.btnBase.getText().toString().trim());
                mPopWindowJidi.refreshData(mList_spinner);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Toast(getString(R.string.tips_net_error));
            }
        }, "apps/product/index", null, null, 0);
        binding.btnBase.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        if (position >= 0 && position <= mList_spinner.size()) {
            binding.btnBase.setText(mList_spinner.get(position).getTypeName());
            // The type is read before the list is rebuilt, because filtering again changes which
            // entry sits at this position.
            String base_id = mList_spinner.get(position).getType();
            if (mPopWindowJidi != null) {
                // Now that the button shows the picked name, filtering again hides that entry and
                // brings back the one that was hidden before.
                mList_spinner = getNewList(list_spinner, binding.btnBase.getText().toString().trim());
                mPopWindowJidi.refreshData(mList_spinner);
            }
            // Here the keyword is trimmed, unlike on the button and Enter paths.
            fragmentCategoryProduct.search(binding.edittext.getText().toString().trim(), base_id);
        }
    }
}
