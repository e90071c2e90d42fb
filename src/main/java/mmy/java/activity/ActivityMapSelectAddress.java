/*
 * Lets the user pick a place by typing. Each text change requests AMap input tips and lists those
 * that have coordinates, while the search button runs a keyword POI search for one page of ten
 * results. Both paths fill the same AroundAdapter2 list through loadData, which also replaces the
 * row click handler. Tapping a row stores its title, snippet, latitude and longitude in
 * LSharePreference under map_* keys, posts two RefreshFriendCicleEvent messages and closes the
 * screen.
 */
package mmy.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.custom.Loger;
import com.friendcicle.RefreshFriendCicleEvent;
import com.friendcicle.utils.InputMethodUtils;

import java.util.ArrayList;
import java.util.List;

import mmy.java.adapter.AroundAdapter2;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityMapSelectAddressBinding;

/**
 * 发布好友信息，地图搜索
 */
public class ActivityMapSelectAddress extends BaseActivity implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, TextWatcher {

    /**
     * Set in onCreate and first used in onStart, so the views are bound before any listener is
     * attached.
     */
    ActivityMapSelectAddressBinding mBinding;

    //分页的变量
    private int currentPage = 0;//当前第几页

    //查询的一些关于poi对象的参数
    private PoiResult poiResult; // poi返回的结果
    /**
     * Kept so onPoiSearched can ignore any reply whose query is not the latest one sent.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;

    /**
     * 周边搜索列表适配器
     */
    private AroundAdapter2 mAroundAdapter;

    /**
     * 当前列表的点击监听，重新加载数据时替换
     */
    private OnItemClickListener mItemClickListener;

    /**
     * Written by both the search button and the text watcher; whichever ran last supplies the POI
     * query.
     */
    private String keyWord = "";// 要输入的poi搜索关键字
    /**
     * Empty until a tapped row supplies a city name; passed to every input-tips query.
     */
    private String city = "";// 城市
    /**
     * Stored as text because LSharePreference receives them through setString; they stay empty if
     * the tapped item has no point.
     */
    private String locLat = "";// 纬度
    private String locLng = "";// 经度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_map_select_address);

    }

    /**
     * All of this setup runs on every start, not just once: each time the screen starts, a new
     * adapter replaces the list's adapter and the listeners are attached again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mBinding.edittext.setFocusable(true);
        InputMethodUtils.showInputMethod(mBinding.edittext);
        mAroundAdapter = new AroundAdapter2(context, null, false);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAroundAdapter);

        mBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back and search handlers act only when CommonUntil.onClick() returns false.
                if (!CommonUntil.onClick()) {
                    finish();
                }
            }
        });
        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUntil.onClick()) {
                    // Clears the empty state left by an earlier search before the keyword is
                    // checked.
                    mBinding.layNodata.setVisibility(View.GONE);
                    mBinding.rvView.setVisibility(View.VISIBLE);
                    keyWord = mBinding.edittext.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyWord)) {
                        doSearchQuery();
                    } else {
                        Toast("请输入地址");
                    }
                }
            }
        });
        mBinding.edittext.addTextChangedListener(this);
    }

    /**
     * 按关键字进行poi搜索
     */
    protected void doSearchQuery() {
        // The loading indicator started here is stopped by onPoiSearched when the async reply
        // arrives.
        startLoad(1);

        currentPage = 0;
        // With an empty category and city, the keyword alone drives the search; currentPage is
        // only ever set to 0, so only the first page of up to 10 items is requested.
        query = new PoiSearch.Query(keyWord, "", "");// 第一个参数表示查询字符串，第二个参数表示查询的类别，第三个参数表示城市区号
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步poi查询
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change that leaves non-empty text starts a separate async tips request; clearing
        // the field sends none and leaves the list as it was.
        keyWord = s.toString().trim();

        if (!TextUtils.isEmpty(keyWord)) {
            InputtipsQuery inputquery = new InputtipsQuery(keyWord, city);
            Inputtips inputTips = new Inputtips(context, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        stopLoad();
        // Only code 1000 is handled as success; any other code is shown raw as a toast.
        if (rCode == 1000) {

            List<PoiItem> poiItems = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                // Tips without a point are dropped because a row must yield coordinates; for
                // example, three tips of which one has no point give two rows.
                if (tipList.get(i).getPoint() != null) {
                    LatLonPoint l = tipList.get(i).getPoint();
                    // The id is null, the tip name becomes the item title and its address the
                    // snippet, which are the two fields the row click stores.
                    PoiItem item = new PoiItem(null, l, tipList.get(i).getName(), tipList.get(i).getAddress());
                    // A null district is stored as "", so the row click's isEmpty check then
                    // leaves city unchanged.
                    if (tipList.get(i).getDistrict() == null) {
                        item.setCityName("");
                    } else {
                        item.setCityName(tipList.get(i).getDistrict());
                    }
                    poiItems.add(item);
                }
            }

            // If no tip has a point, the list keeps its previous rows and its visibility. Tips
            // with a point clear an earlier search's empty state.
            if (poiItems.size() > 0) {
                mBinding.layNodata.setVisibility(View.GONE);
                mBinding.rvView.setVisibility(View.VISIBLE);
                loadData(poiItems);
            }

        } else {
            Toast(rCode + "");
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        stopLoad();
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                // Ignores the reply to any earlier query so that it cannot overwrite the current
                // results.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;

                    List<PoiItem> poiItems = poiResult.getPois();

                    // A matched result with items goes to loadData without changing visibility,
                    // because the search button already showed the list; an empty one switches to
                    // the no-data layout.
                    if (poiItems != null && poiItems.size() > 0) {
                        loadData(poiItems);
                    } else {
                        mBinding.layNodata.setVisibility(View.VISIBLE);
                        mBinding.rvView.setVisibility(View.GONE);
                        Toast("没有搜索到相关数据！");
                    }

                }
            } else {
                // A null result, or one without a query, is handled as no data.
                Toast("没有搜索到相关数据！");
                mBinding.layNodata.setVisibility(View.VISIBLE);
                mBinding.rvView.setVisibility(View.GONE);
            }
        } else {
            Toast(rCode + "");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Swaps in both the adapter data and the touch listener, so the new listener closes over
     * exactly the list shown; removing the old one first leaves only one handler on the
     * RecyclerView.
     */
    private void loadData(final List<PoiItem> poiItems) {
        mAroundAdapter.setNewData(poiItems);
        if (mItemClickListener != null) {
            mBinding.rvView.removeOnItemTouchListener(mItemClickListener);
        }
        mItemClickListener = new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes poiItems directly, which matches the rows because the
                // adapter was given the same list.
                Loger.e("LocationListActivity onItemClick:  " + position + poiItems.get(position).getCityName());
                String title = poiItems.get(position).getTitle();

                // city changes only when the row has a non-empty city name; otherwise its previous
                // value is kept.
                if (!TextUtils.isEmpty(poiItems.get(position).getCityName())) {
                    city = poiItems.get(position).getCityName() + "";
                }
                PoiItem poiItem = poiItems.get(position);

                // Without a point, locLat and locLng keep their previous values, which are empty
                // if they were never set.
                if (poiItem.getLatLonPoint() != null) {
                    locLat = poiItem.getLatLonPoint().getLatitude() + "";
                    locLng = poiItem.getLatLonPoint().getLongitude() + "";
                }
                Loger.e("aaa MapSearchActivity onItemClick: " + title + " " + city + " " + locLng + " " + locLat);

                // All four preference writes happen before the two posts, so the values are stored
                // by the time the events go out.
                LSharePreference.getInstance(context).setString("map_title", title);
                LSharePreference.getInstance(context).setString("map_address", poiItem.getSnippet());
                LSharePreference.getInstance(context).setString("map_lat", locLat);
                LSharePreference.getInstance(context).setString("map_lng", locLng);
                EventBus.getDefault().post(new RefreshFriendCicleEvent("ActivitySetAddressMap"));
                EventBus.getDefault().post(new RefreshFriendCicleEvent("ActivityCompanyAdd"));
                // Closes the picker right after posting; the choice goes back only through
                // preferences and events, not through a result intent.
                ActivityMapSelectAddress.this.finish();

            }
        };
        mBinding.rvView.addOnItemTouchListener(mItemClickListener);

    }

}
