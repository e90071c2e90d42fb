/*
 * Product browsing screen that hosts FragmentCategoryProduct and forwards searches to it. initView
 * passes the intent extras to the fragment, puts it in content3 and fetches the category list,
 * turning each category into a SearchBean in list_spinner. The popup shows mList_spinner, which is
 * list_spinner without the category whose name is on btnBase. Choosing an entry labels the button,
 * rebuilds that filtered list and searches with the current text and the category id. The search
 * button and the Enter key search with an empty category id.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import org.obvaren.mmy.databinding.ActivityProductBinding;

public class ActivityProduct extends BaseActivity implements PopWindowJidi.IOnItemSelectListener {
    private ActivityProductBinding mBinding = null;
    private PopWindowJidi mPopWindowJidi;
    private ProductEntity productEntity = new ProductEntity();
    /**
     * Full category list from the server, kept whole so the filtered list can be rebuilt after
     * each selection.
     */
    private List<SearchBean> list_spinner = new ArrayList<>();
    /**
     * List the popup currently shows; onItemClick indexes into it, so positions match what
     * refreshData last received.
     */
    private List<SearchBean> mList_spinner = new ArrayList<>();
    private FragmentCategoryProduct fragmentCategoryProduct;
    private String job;//筛选

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_product);
        initToolBar(mBinding.toolbar,"");
        initFocusChangeView();
        initView();
        initOnClick();
    }

    /**
     * 去除已有
     */
    public List<SearchBean> getNewList(List<SearchBean> li,String val) {
        List<SearchBean> list= new ArrayList<>();
        list.addAll(li);
        for (int i = 0;i < list.size();i++) {
            SearchBean mBean = list.get(i);
            if (val.equals(mBean.getTypeName()))
            {
                list.remove(i--);
            }
        }
        return list;
    }

    /**
     * 出现popWindow列表
     */
    private void showPopWindow() {
        // For a 200 px button the popup is 300 px wide and starts 100 px left of the button.
        mPopWindowJidi.setWidth(mBinding.btnBase.getWidth() * 3 / 2);
        int xPos = -mBinding.btnBase.getWidth() / 2;
        mPopWindowJidi.showAsDropDown(mBinding.btnBase, xPos, mPopWindowJidi.getHeight() + mBinding.edittext.getHeight() / 2);
    }

    private void initView() {
        mPopWindowJidi = new PopWindowJidi(context);
        mPopWindowJidi.setItemListener(this);
        fragmentCategoryProduct = new FragmentCategoryProduct();
        Bundle bundle = getIntent().getExtras();
        // Without extras the fragment gets no arguments.
        if (bundle != null) {
            bundle.putString("job", bundle.getString("job"));
            fragmentCategoryProduct.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content3, fragmentCategoryProduct);
        // The commit goes through even if the activity state was already saved.
        fragmentTransaction.commitAllowingStateLoss();
        httpGetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int type, String s, Object mClass) {
                productEntity = JSON.parseObject(s,ProductEntity.class);
                // A null or empty category list keeps the previous list_spinner; the filter and
                // popup refresh still run.
                if (productEntity.getList().getCategory() != null && !productEntity.getList().getCategory().isEmpty()) {
                    list_spinner.clear();
                    for (int i = 0; i < productEntity.getList().getCategory().size(); i++) {
                        list_spinner.add(new SearchBean(productEntity.getList().getCategory().get(i).getId(), productEntity.getList().getCategory().get(i).getName()));
                    }
                }
                //把列表产品分类消除
                mList_spinner = getNewList(list_spinner,mBinding.btnBase.getText().toString().trim());

                mPopWindowJidi.refreshData(mList_spinner);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Toast(getString(R.string.tips_net_error));
            }
        }, "apps/product/index", null, null, 0);
        mBinding.btnBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //popup
                showPopWindow();
            }
        });
    }

    private void initFocusChangeView() {
        mBinding.edittext.setOnFocusChangeListener((v,hasFocus) -> {
            if (hasFocus){
                mBinding.edittext.translationLeft(true);
            }else {
                mBinding.edittext.translationLeft(false);
            }
        });
    }


    private void initOnClick() {
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = mBinding.edittext.getText().toString();
                fragmentCategoryProduct.search(title, "");
            }
        });
        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    String title = mBinding.edittext.getText().toString();
                    fragmentCategoryProduct.search(title, "");
                }
                // Returning false lets the edit text still handle the key itself.
                return false;
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        if (position >= 0 && position <= mList_spinner.size()) {
            mBinding.btnBase.setText(mList_spinner.get(position).getTypeName());
            // The SearchBean type holds the category id set in the response handler.
            String base_id = mList_spinner.get(position).getType();
            if (mPopWindowJidi != null) {
                // Rebuilt from the full list, so the previously chosen category comes back and the
                // new one drops out.
                mList_spinner = getNewList(list_spinner,mBinding.btnBase.getText().toString().trim());
                mPopWindowJidi.refreshData(mList_spinner);
            }
            fragmentCategoryProduct.search(mBinding.edittext.getText().toString().trim(), base_id);
        }
    }
}
