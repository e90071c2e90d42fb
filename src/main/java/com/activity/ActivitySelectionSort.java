/*
 * Lets the user pick product categories from a three-level tree that arrives as a JSON string in
 * the "urlString" extra. Earlier picks come in as the "mClassId" and "mClassName" lists, are kept
 * in saveIdAndName keyed by id, and their joined names show in tv2. Expanding a top-level group
 * that has no children, or tapping a second- or third-level item in the adapter's grid, toggles
 * that category through addCategoryName. The OK button returns ids and names with result code 3 if
 * no more than five are chosen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import com.adapter.SortThreeClassifyAdapter;
import com.adapter.ThreeLevelExpandableAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.entity.EditProductEntity;
import com.entity.EditProductEntity.ListBean.CategoryBean;
import com.entity.EditProductEntity.ListBean.CategoryBean.ChildBean;
import com.entity.EditProductEntity.ListBean.CategoryBean.ChildBean.ThreeBeen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivitySelectionSortBinding;

public class ActivitySelectionSort extends BaseActivity {

    private ActivitySelectionSortBinding binding;
    private String categoryJson = "";
    private EditProductEntity mEditProductEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selection_sort);
        initToolBar(binding.toolbar);
        initData();
        initOnClick();
    }

    private void initOnClick() {
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty productCategory means nothing is selected, so the screen closes without
                // setting a result.
                if (productCategory.length() != 0) {
                    // More than five entries shows a warning and keeps the screen open; five or
                    // fewer go through.
                    if (saveIdAndName.size() > 5) {
                        Toast(ActivitySelectionSort.this.getString(R.string.title_category_more));
                        return;
                    }
                    // New lists are built from the map, so their order follows HashMap iteration,
                    // not the order of picking; ids and names still pair up, since each pair comes
                    // from the same entry.
                    listClassId = new ArrayList<String>();
                    listClassName = new ArrayList<String>();
                    for (Map.Entry<String, String> entity : saveIdAndName.entrySet()) {
                        listClassId.add(entity.getKey());
                        listClassName.add(entity.getValue());
                    }
                    Bundle data = new Bundle();
                    data.putStringArrayList("id", listClassId);
                    data.putStringArrayList("name", listClassName);
                    SetResult(RESULT_CODE, data);
                    finish();
                } else {
                    finish();
                }
            }
        });
        binding.expandlist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                CategoryBean mCategoryBean = items.get(groupPosition);
                // Only a group without children is selected by expanding it; a group with children
                // just opens.
                if (mCategoryBean.getChild().size() == 0) {
                    String name = mCategoryBean.getName();
                    addCategoryName(name, mCategoryBean.getCid());
                }
            }
        });
        gridOnItemClickListener = new ThreeLevelExpandableAdapter.GridOnItemClickListener() {
            @Override
            public void onItemClick(int firstLevelPositon, int secondLevelPositon, int threeLevelPositon) {
                // A second-level position together with a third-level one of -1 selects the
                // second-level item; any other combination is handled as a third-level pick.
                if (secondLevelPositon != -1 && threeLevelPositon == -1) {
                    ChildBean childBean = items.get(firstLevelPositon).getChild().get(secondLevelPositon);
                    String name = childBean.getName();
                    addCategoryName(name, childBean.getCid());
                } else {
                    ThreeBeen threeBeen = items.get(firstLevelPositon).getChild().get(secondLevelPositon).getChild().get(threeLevelPositon);
                    String name = threeBeen.getName();
                    addCategoryName(name, threeBeen.getCid());
                }
            }
        };
    }

    private void initData() {
        // getExtras() must not be null, so the activity has to be started with extras.
        categoryJson = getIntent().getExtras().getString("urlString");
        try {
            // When either list is missing, the loop throws a NullPointerException, which is
            // caught, so the screen starts with no earlier picks or with only some of them.
            listClassId = getIntent().getExtras().getStringArrayList("mClassId");
            listClassName = getIntent().getExtras().getStringArrayList("mClassName");
            for (int i = 0; i < listClassId.size(); i++) {
                categoryId += listClassId.get(i);
                productCategory += listClassName.get(i);
                saveIdAndName.put(listClassId.get(i), listClassName.get(i));
            }
            binding.tv2.setText(productCategory);
        } catch (NullPointerException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(categoryJson);
            // Only a "code" of "40000" is parsed into the tree; any other code shows the "hint"
            // text as a toast.
            if (jsonObject.optString("code").equals("40000")) {
                mEditProductEntity = JSON.parseObject(categoryJson, EditProductEntity.class);
                // The adapter is built through the handler, so this runs after onCreate returns,
                // when initOnClick has already set gridOnItemClickListener; building it here would
                // pass a null listener to the adapter.
                mHandler.sendEmptyMessage(2);
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    private static final int RESULT_CODE = 3;
    /**
     * Keys added by addCategoryName are the id followed by a comma, and the values are the quoted
     * name followed by a space; OK returns these keys and values unchanged.
     */
    private HashMap<String, String> saveIdAndName = new HashMap<String, String>();
    private ArrayList<String> listClassId = new ArrayList<String>();
    private ArrayList<String> listClassName = new ArrayList<String>();
    private String productCategory = "";
    private SortThreeClassifyAdapter adapter;
    private List<CategoryBean> items;
    private String categoryId = "";

    @SuppressWarnings("unchecked")
    private void addCategoryName(String categoryName, String cid) {
        StringBuffer categorys = new StringBuffer();
        // For a category named Shoes with id 12, the name part is "\"Shoes\" " and the id part is
        // "12,".
        categorys.append("\"" + categoryName + "\" ");
        StringBuffer categorysId = new StringBuffer();
        categorysId.append(cid + ",");
        try {
            // Picking the same category a second time removes it: its map entry goes, and its text
            // is cut out of categoryId and out of tv2's text.
            if (!saveIdAndName.containsKey(categorysId.toString())) {
                saveIdAndName.put(categorysId.toString(), categorys.toString());
                categoryId += categorysId.toString();
                productCategory += categorys.toString();
                binding.tv2.setText(productCategory);
            } else {
                saveIdAndName.remove(categorysId.toString());
                categoryId = categoryId.replaceAll(categorysId.toString(), "");
                productCategory = binding.tv2.getText().toString().replace(categorys.toString(), "");
                binding.tv2.setText(productCategory);
            }
        } catch (NullPointerException e) {
        }
    }

    private ThreeLevelExpandableAdapter.GridOnItemClickListener gridOnItemClickListener;

    /**
     * Handles only message 2: it loads the category picture into img, hides the default group
     * arrow and builds the adapter. items and the adapter share the same category list, so
     * positions reported by the adapter index straight into items.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    LoadImage(binding.img, mEditProductEntity.getList().getDetail().getCategory_pic());
                    binding.expandlist.setGroupIndicator(null);
                    items = mEditProductEntity.getList().getCategory();
                    adapter = new SortThreeClassifyAdapter(context, gridOnItemClickListener, mEditProductEntity.getList().getCategory());
                    binding.expandlist.setAdapter(adapter);
                    break;
                default:
                    break;
            }
        }

        ;
    };

}
