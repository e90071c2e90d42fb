/*
 * Search results screen that sends one of six typed searches (company, news, product, circle,
 * need, apply) and shows the results in one RecyclerView with pull-to-refresh and load-more.
 * initData builds a GET URL from the type, the search box text and the paging and filter fields,
 * and sends it with request code 1 to 6. responseSucceed parses the reply and either replaces or
 * appends to that type's list, then posts a handler message that builds a fresh adapter, refreshes
 * existing adapters, or shows the no-data view. The fields page and loadingMore are shared by
 * every path: a new search, sort tab, price filter or base pick resets them to 1 and false, and
 * load-more advances them. Product searches add sort tabs, a grid/list toggle, a price dialog and
 * a base popup whose values go into the URL.
 */
package com.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ApplySearchAdapter;
import com.adapter.CircleSearchAdapter;
import com.adapter.CompanySearchAdapter;
import com.adapter.NeedSearchAdapter;
import com.adapter.NewsSearchAdapter;
import com.adapter.ProductAdapter2;
import com.adapter.ProductSearchAdapter;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.UserUntil;
import com.custom.DialogTool2;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.entity.ApplyClassifyEntity;
import com.entity.CircleListEntity;
import com.entity.CompanyListEntity;
import com.entity.NeedListEntity;
import com.entity.NewsListEntity;
import com.entity.ProductEntity;
import com.entity.ProductListEntity;
import com.entity.SearchBean;
import com.view.PopWindowJidi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivitySearchResultBinding;

/**
 * Receives network callbacks through IHttpRequest and base picks from the PopWindowJidi popup
 * through onItemClick.
 */
public class ActivitySearchResult extends BaseActivity implements IHttpRequest, PopWindowJidi.IOnItemSelectListener {

	private ActivitySearchResultBinding mBinding;
	/**
	 * Starts as the intent's title; after each initData it holds the URL-encoded search box text.
	 */
	private String title = "";
	/**
	 * Page number sent with every request, starting at 1; load-more adds one, and a new search
	 * resets it to 1.
	 */
	private int page = 1;
	/**
	 * Chooses the endpoint in initData. It defaults to "company" only when extras exist but carry
	 * no type; with no extras at all it stays empty and initData sends nothing.
	 */
	private String type = "";
	private String url = "";
	/**
	 * When true, the next response is appended to the current list. It stays true until a new
	 * search sets it back to false.
	 */
	private boolean loadingMore = false;
	/**
	 * Last parsed reply for each type; only the list inside it is used after parsing.
	 */
	private NeedListEntity needListEntity=new NeedListEntity();
	private ApplyClassifyEntity applyListEntity=new ApplyClassifyEntity();
	private CompanyListEntity companyListEntity=new CompanyListEntity();
	private NewsListEntity newsListEntity=new NewsListEntity();
	private CircleListEntity circleListEntity=new CircleListEntity();
	private ProductListEntity productListEntity=new ProductListEntity();

	/**
	 * On a first page each list field is replaced by the parsed list, so the handler builds a new
	 * adapter around it. Later pages append to that same object, so notifyDataSetChanged is
	 * enough.
	 */
	private List<CircleListEntity.ListBean> circleList = new ArrayList<>();
	private List<NewsListEntity.ListBean.NewslistBean> newsList = new ArrayList<>();
	private List<ProductListEntity.ListBean.ProductListBean> productList = new ArrayList<>();
	private List<CompanyListEntity.ListBean.CompanyListBean> companyList = new ArrayList<>();
	private List<NeedListEntity.ListBean.NeedListBean> needList = new ArrayList<>();
	private List<ApplyClassifyEntity.ListBean.NeedListBean> applyList = new ArrayList<>();

	/**
	 * Stay null until their type's first non-empty page arrives; the handler and refresh code
	 * check for null before use.
	 */
	private CompanySearchAdapter companySearchAdapter = null;
	private NewsSearchAdapter newsSearchAdapter = null;
	private ProductSearchAdapter productSearchAdapter = null;
	private CircleSearchAdapter circleSearchAdapter = null;
	private NeedSearchAdapter needSearchAdapter=null;
	private ApplySearchAdapter applySearchAdapter=null;
	private Boolean fullgrid = false;//默认为 综合表格列表展示。true：表格   false：列表
	private ProductEntity productEntity=new ProductEntity();
	/**
	 * Product items shared by both productAdapter and linerAdapter, so switching between grid and
	 * list shows the same rows without a new request.
	 */
	private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
	private ProductAdapter2 productAdapter;
	/**
	 * Sort code sent as nav_id. "0" is the default tab; each other tab toggles between a pair:
	 * 1/2, 3/4 or 5/6.
	 */
	private String nav_id="0";
	private SecondaryClassifyListAdapter linerAdapter;
	private FullyGridLayoutManager fullyGridLayoutManager;
	private FullyLinearLayoutManager fullyLinearLayoutManager;
	private PopWindowJidi mPopWindowJidi;
	/**
	 * Full base list taken from the product reply's categories. mList_spinner is that list minus
	 * the entry whose name matches btnBase's text, and popup positions index mList_spinner.
	 */
	private List<SearchBean> list_spinner = new ArrayList<SearchBean>();//选择基地
	private List<SearchBean> mList_spinner = new ArrayList<SearchBean>();//选择基地
	/**
	 * Base and price filters go into the product URL as they are, and stay empty until the user
	 * picks them.
	 */
	private String base_id = "";
	private String minimum = "";
	private String highest = "";//删选最低及最高价
	/**
	 * Created anew by each productLoadData; the filter button reads this field when clicked, so it
	 * always shows the latest dialog.
	 */
	DialogTool2 mDialogTool2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_result);
		// The loading indicator starts before initData sends the first request; stopLoad in each
		// response branch or in requestFailure ends it.
		startLoad(4);
		// initView must run before initData: it sets type and copies the intent title into the
		// search box, and initData reads the query from that box.
		initView();
		initData();
		initClick();
		initFocusChangeView();

	}

	/**
	 * 搜索框焦点动画
	 */
	private void initFocusChangeView(){
		// Calls the search box's translationLeft with true when it gains focus and false when it
		// loses it.
		mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus){
					mBinding.edittext.translationLeft(true);
				}else {
					mBinding.edittext.translationLeft(false);
				}
			}
		});
	}

	private void initClick() {
		mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBinding.refresh.setVisibility(View.VISIBLE);
				mBinding.rlNodata.setVisibility(View.GONE);

				Log("xx 搜索按钮 ");
				Log("xx type " + type);
				Log("xx title " + title);
				// Restarting at page 1 with loadingMore false makes the reply replace the list, so
				// the handler rebuilds the adapter.
				startLoad(4);
				page=1;
				loadingMore=false;
				initData();
			}
		});

		mBinding.btnBase.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopWindow();
			}
		});

	}
	//利用popuwindow 模拟spinner
	private void showPopWindow() {

		// Sizes the popup from the default tab and places it under the base button. For example,
		// with tvcommon 200px wide and btnBase 120px wide, the popup is 300px wide and shifted
		// 60px left. The vertical offset is the popup's height plus half the search box height.
		mPopWindowJidi.setWidth(3 * mBinding.tvcommon.getWidth() / 2);
		int xPos = -mBinding.btnBase.getWidth() / 2;
		mPopWindowJidi.showAsDropDown(mBinding.btnBase, xPos, mPopWindowJidi.getHeight()+ mBinding.edittext.getHeight() / 2);
	}

	/**
	 * 初始化
	 */
	private void initData() {
		// The title is re-read from the search box on every request, so edited text overrides the
		// title passed in the intent; it is encoded so that its own & or # stay in the title. page
		// and, for products, nav_id, base_id, minimum and highest must be set before this runs.
		mBinding.refresh.setVisibility(View.VISIBLE);
		mBinding.rlNodata.setVisibility(View.GONE);

		title = Uri.encode(mBinding.edittext.getText().toString().trim());
		Log("xx type " + type);
		Log("xx title " + title);
		// Each type maps to its own request code, 1 to 6, which responseSucceed branches on.
		// Company and product URLs carry no token, and circle sends the query as content rather
		// than title.
		if (type.equals("company")) {
			url = "apps/company/index?page="+page+"&title=" + title;
			httpGetRequset(this, url,null,null, 1);
		} else if (type.equals("news")) {
			url = "apps/news/index?page="+page+"&title=" + title+"&token="+ UserUntil.getToken(context);
			httpGetRequset(this, url,null,null, 2);
		} else if (type.equals("product")) {
            // Example: a product search for "apple" on page 2 with nav_id "1" and no filters sends
            // apps/product/index?title=apple&nav_id=1&page=2&base_id=&minimum=&highest=.
            url = "apps/product/index?title=" + title+"&nav_id="+nav_id+"&page="+page
                    +"&base_id="+base_id+"&minimum="+minimum+"&highest="+highest;
			httpGetRequset(this, url,null,null, 3);
		} else if (type.equals("circle")) {
			url = "apps/circle/index?page="+page+"&content=" + title+"&token="+ UserUntil.getToken(context);
			httpGetRequset(this, url,null,null, 4);
		} else if (type.equals("need")) {
			url = "apps/index/need?page="+page+"&token="+UserUntil.getToken(context)+"&title="+title;
			httpGetRequset(this, url,null,null, 5);
		} else if (type.equals("apply")) {
			url = "apps/index/apply?&title="+title+"&page="+page+"&token="+UserUntil.getToken(context);
			httpGetRequset(this, url,null,null, 6);
		}
	}

	@Override
	public void responseSucceed(int type, String result, Object mClass) {
		// The parameter type is the request code from initData, not the type field it shadows.
		// Every branch follows one pattern: code "40000" counts as success and any other code
		// shows the reply's hint as a toast. An empty list turns load-more off and posts 3; a
		// non-empty one turns it on, then either appends and posts 2 or replaces and posts 11 to
		// 16.
		if (type == 1) {
			stopLoad();
			try {
				JSONObject obj = new JSONObject(result);
				if (obj.getString("code").equals("40000")) {
					companyListEntity=JSON.parseObject(result,CompanyListEntity.class);
					// Example: a first search returning 10 companies replaces companyList and
					// posts 11, which builds a new adapter. If load-more then returns 0 on page 2,
					// load-more is turned off and 3 is posted, but page is 2, so the 10 rows stay
					// visible.
					if (companyListEntity.getList().getCompany_list().size() == 0) {
						mBinding.refresh.setLoadMore(false);
						handler.sendEmptyMessage(3);
					}
					else {
						mBinding.refresh.setLoadMore(true);
						if (loadingMore) {
							companyList.addAll(companyListEntity.getList().getCompany_list());
							handler.sendEmptyMessage(2);
						} else {
							companyList = companyListEntity.getList().getCompany_list();
							handler.sendEmptyMessage(11);
						}
					}
				} else {
					Toast(obj.getString("hint"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (type == 2) {
			stopLoad();
			try {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getString("code").equals("40000")) {
					newsListEntity=JSON.parseObject(result,NewsListEntity.class);
					if (newsListEntity.getList().getNewslist().size() == 0) {
						mBinding.refresh.setLoadMore(false);
						handler.sendEmptyMessage(3);
					}
					else {
						mBinding.refresh.setLoadMore(true);
						if (loadingMore) {
							newsList.addAll(newsListEntity.getList().getNewslist());
							handler.sendEmptyMessage(2);
						} else {
							newsList = newsListEntity.getList().getNewslist();
							handler.sendEmptyMessage(12);
						}
					}
				}
				else {
					Toast(jsonObject.getString("hint"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (type == 3) {
			stopLoad();
			try {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getString("code").equals("40000")) {
					productEntity=JSON.parseObject(result,ProductEntity.class);
					if (productEntity.getList().getProduct_list().size() == 0) {
						mBinding.refresh.setLoadMore(false);
						handler.sendEmptyMessage(3);
					} else {
						mBinding.refresh.setLoadMore(true);
						if (loadingMore) {
							listBean.addAll(productEntity.getList().getProduct_list());
							handler.sendEmptyMessage(2);
						} else {
							listBean = productEntity.getList().getProduct_list();
							handler.sendEmptyMessage(13);
						}
					}
				} else {
					Toast(jsonObject.getString("hint"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (type == 4) {
			stopLoad();
			try {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getString("code").equals("40000")) {
					circleListEntity=JSON.parseObject(result,CircleListEntity.class);
					// Circle replies carry their items directly in list, not inside a nested list
					// object.
					if (circleListEntity.getList().size() == 0) {
						mBinding.refresh.setLoadMore(false);
						handler.sendEmptyMessage(3);
					}else {
						mBinding.refresh.setLoadMore(true);
						if (loadingMore) {
							circleList.addAll(circleListEntity.getList());
							handler.sendEmptyMessage(2);
						} else {
							circleList = circleListEntity.getList();
							handler.sendEmptyMessage(14);
						}
					}
				}else {
					Toast(jsonObject.getString("hint"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (type == 5) {
			stopLoad();
			try {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getString("code").equals("40000")) {
					needListEntity=JSON.parseObject(result,NeedListEntity.class);
					if (needListEntity.getList().getNeed_list().size() == 0) {
						mBinding.refresh.setLoadMore(false);
						handler.sendEmptyMessage(3);
					}else {
						mBinding.refresh.setLoadMore(true);
						if (loadingMore) {
							needList.addAll(needListEntity.getList().getNeed_list());
							handler.sendEmptyMessage(2);
						} else {
							needList = needListEntity.getList().getNeed_list();
							handler.sendEmptyMessage(15);
						}
					}
				}else {
					Toast(jsonObject.getString("hint"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (type == 6) {
			stopLoad();
			stopLoad();
			try {
				JSONObject jsonObject = new JSONObject(result);
				if (jsonObject.getString("code").equals("40000")) {
					applyListEntity=JSON.parseObject(result,ApplyClassifyEntity.class);
					if (applyListEntity.getList().getNeed_list().size() == 0) {
						mBinding.refresh.setLoadMore(false);
						handler.sendEmptyMessage(3);
					}else {
						mBinding.refresh.setLoadMore(true);
						if (loadingMore) {
							applyList.addAll(applyListEntity.getList().getNeed_list());
							handler.sendEmptyMessage(2);
						} else {
							applyList = applyListEntity.getList().getNeed_list();
							handler.sendEmptyMessage(16);
						}
					}
				}else {
					Toast(jsonObject.getString("hint"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// It is set after every response, including failed codes and parse errors.
		setResult(RESULT_OK);
	}

	@Override
	public void requestFailure(Request request, IOException e) {
		// Any failure, including one on a load-more page, swaps the list for the no-data view. The
		// next initData makes the list visible again.
		stopLoad();
		mBinding.rlNodata.setVisibility(View.VISIBLE);
		mBinding.refresh.setVisibility(View.GONE);
	}

	private void circleLoadData() {
		// Each click reads circleList when it happens, so the id always comes from the list that
		// is currently shown.
		circleSearchAdapter = new CircleSearchAdapter(context, circleList, R.layout.recyclerview_circle_search_item);
		mBinding.rvSearch.setAdapter(circleSearchAdapter);
		circleSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putString("id", circleList.get(position).getId());
				StartActivity(ActivityFriendCicleDetail.class, bundle);
			}

			@Override
			public void onItemLongClick(View view, int position) {
			}
		});
		mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
	}

	private void needLoadData() {
		// Need and apply results reuse the product search row layout.
		needSearchAdapter = new NeedSearchAdapter(context, needList, R.layout.recyclerview_product_search_item);
		mBinding.rvSearch.setAdapter(needSearchAdapter);
		needSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putString("id", needList.get(position).getNeed_id());
				StartActivity(ActivityAsToBuyDetail.class, bundle);
			}

			@Override
			public void onItemLongClick(View view, int position) {
			}
		});
		mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
	}

	private void applyLoadData() {
		applySearchAdapter = new ApplySearchAdapter(context, applyList, R.layout.recyclerview_product_search_item);
		mBinding.rvSearch.setAdapter(applySearchAdapter);
		applySearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putString("id", applyList.get(position).getNeed_id());
				StartActivity(ActivityApplyDetail.class, bundle);
			}

			@Override
			public void onItemLongClick(View view, int position) {
			}
		});
		mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
	}

	private void productLoadData() {
		/***
		 * 初始化顶部数据的切换
		 */
		Log("xx 初始化产品列表搜索 ");

		// The base list is rebuilt only when the reply has categories, so a reply without them
		// keeps the previous bases.
		if(productEntity.getList().getCategory()!=null&&!productEntity.getList().getCategory().isEmpty()) {//头部导航点击切换 切换其它  无用排除
			list_spinner.clear();
			for (int i = 0; i< productEntity.getList().getCategory().size(); i++) {
				list_spinner.add(new SearchBean( productEntity.getList().getCategory().get(i).getId(), productEntity.getList().getCategory().get(i).getName()));
			}

		}
		// The base currently shown on btnBase is left out of the popup choices.
		mList_spinner = getNewList(list_spinner, mBinding.btnBase.getText().toString().trim());
		mPopWindowJidi.refreshData(mList_spinner);//刷新展示列表
		productAdapter = new ProductAdapter2(context, listBean);
		linerAdapter = new SecondaryClassifyListAdapter(context, listBean);
		// Both adapters and both layout managers are kept so the grid toggle can swap them later
		// without a new request.
		fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
		fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
		if (fullgrid) {
			mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
			mBinding.rvSearch.setAdapter(productAdapter);
			mBinding.rvSearch.setLayoutManager(fullyGridLayoutManager);
			mBinding.rvSearch.setItemAnimator(new DefaultItemAnimator());

		} else {
			mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
			mBinding.rvSearch.setAdapter(linerAdapter);
			mBinding.rvSearch.setLayoutManager(fullyLinearLayoutManager);
			mBinding.rvSearch.setItemAnimator(new DefaultItemAnimator());
		}
		if(productEntity.getList().getProduct_list().size()>0) {
			ProductItemOnclick();
		}

		// Every tab listener is set again on each first product page; setOnClickListener replaces
		// the earlier listener rather than adding a second one.
		mBinding.tvcommon.setOnClickListener(v -> {
			nav_id = "0";
			setUpdate(nav_id);
		});
		// The price tab goes to "1" from any other code and then alternates. Example: "0" → "1" →
		// "2" → "1". Each change reloads page 1 through setUpdate; the sales and news tabs work
		// the same way with 3/4 and 5/6.
		mBinding.llPrice.setOnClickListener(v -> {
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
		// Flips fullgrid and swaps the adapter and layout manager over the same listBean; no
		// request is sent.
		mBinding.llgrid.setOnClickListener(v -> {
			if (fullgrid) {
				fullgrid = false;
			} else {
				fullgrid = true;
			}
			if (fullgrid) {
				mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
				mBinding.rvSearch.setAdapter(productAdapter);
				mBinding.rvSearch.setLayoutManager(fullyGridLayoutManager);
				mBinding.rvSearch.setItemAnimator(new DefaultItemAnimator());
			}
			else {
				mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
				mBinding.rvSearch.setAdapter(linerAdapter);
				mBinding.rvSearch.setLayoutManager(fullyLinearLayoutManager);
				mBinding.rvSearch.setItemAnimator(new DefaultItemAnimator());
			}
		});

		//点击筛选按钮
		mBinding.tvSx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialogTool2.dialogShow();
			}
		});
		// The dialog's OK button stores the given min and max as the price filter and reloads from
		// page 1 with the current sort and base.
		mDialogTool2 = new DialogTool2(context);
		mDialogTool2.setOnDialogClickListener(new DialogTool2.On11DialogClickListener() {
			@Override
			public void onDialogOkClick(String min, String max) {
				highest = max;
				minimum = min;
				page=1;
				loadingMore=false;
				initData();//刷新列表数据
			}

			@Override
			public void onDialogCancelClick() {

			}
		});

	}

	//不同的风格产品点击处理
	private void ProductItemOnclick() {
		// Both listeners read listBean when clicked, so they follow appended pages.
		productAdapter.setOnItemClickLitener((view, position) -> {
			Bundle bundle = new Bundle();
			bundle.putString("id", listBean.get(position).getProduct_id());
			StartActivity(ActivityProductDetail.class, bundle);
		});

		if (linerAdapter != null) {
			linerAdapter.setOnItemClickLitener((view, position) -> {
				Bundle bundle = new Bundle();
				bundle.putString("id", listBean.get(position).getProduct_id());
				StartActivity(ActivityProductDetail.class, bundle);
			});
		}
	}
	//刷新商品产品状态
	private void setUpdate(String navId) {
		mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
		mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
		mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
		mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
		mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
		mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
		mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
		switch (navId) {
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
			default:
				break;
		}
		page=1;
		loadingMore=false;
		initData();

	}
	private void newsLoadData() {
		newsSearchAdapter = new NewsSearchAdapter(context, newsList, R.layout.recyclerview_news_search_item);
		mBinding.rvSearch.setAdapter(newsSearchAdapter);
		newsSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position) {
				Bundle mBundle = new Bundle();
				mBundle.putString("id", newsList.get(position).getId());
				StartActivity(ActivityInformationsDetails.class, mBundle);
			}

			@Override
			public void onItemLongClick(View view, int position) {
			}
		});
		mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
	}
	private void companyloadData() {
		Log("xx企业列表");
		companySearchAdapter = new CompanySearchAdapter(context, companyList, R.layout.recyclerview_company_search_item);
		mBinding.rvSearch.setAdapter(companySearchAdapter);
		companySearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putString("id", companyList.get(position).getCompany_id());
				GoToActivity.gotoCompany(context, bundle);
			}

			@Override
			public void onItemLongClick(View view, int position) {
			}
		});
		mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
	}

	/**
	 * Message codes: 11 to 16 build the adapter for company, news, product, circle, need and
	 * apply; 2 refreshes after an appended page; 3 handles an empty page. Every path ends both the
	 * refresh and load-more indicators, whichever one is running.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 11) {
				Log("xx商家handler11 ");
				companyloadData();
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
			} else if (msg.what == 12) {
				Log("xx资讯搜索handler12 ");
				newsLoadData();
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
			} else if (msg.what == 13) {
				Log("xx产品搜索handler13 ");
				productLoadData();
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
			} else if (msg.what == 14) {
				Log("xx行业圈搜索handler14 ");
				circleLoadData();
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
			} else if (msg.what == 15) {
				needLoadData();
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
			} else if (msg.what == 16) {
				applyLoadData();
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
			} else if (msg.what == 2) {
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
				if (circleSearchAdapter != null) {
					circleSearchAdapter.notifyDataSetChanged();
				}
				if (productAdapter != null) {
					productAdapter.notifyDataSetChanged();
				}
				if (linerAdapter != null) {
					linerAdapter.notifyDataSetChanged();
				}
				if (needSearchAdapter != null) {
					needSearchAdapter.notifyDataSetChanged();
				}
				if (companySearchAdapter != null) {
					companySearchAdapter.notifyDataSetChanged();
				}
				if (newsSearchAdapter != null) {
					newsSearchAdapter.notifyDataSetChanged();
				}
				if (applySearchAdapter != null) {
					applySearchAdapter.notifyDataSetChanged();
				}
			} else if (msg.what == 3) {
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
				// Only an empty first page shows the no-data view; an empty later page just stops
				// load-more.
				if (page == 1) {
					mBinding.rlNodata.setVisibility(View.VISIBLE);
					mBinding.refresh.setVisibility(View.GONE);
				}
			}
		}
	};

	private void initView() {
		mPopWindowJidi = new PopWindowJidi(context);//初始化自定义pouwindow
		mPopWindowJidi.setItemListener(this);//设置监听

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// Overwrites the empty default with the intent values; edittext.setText below uses
			// this title.
			title = bundle.getString("title");
			type = bundle.getString("type");
			if (CommonUntil.isEmpty(type)) {
				type = "company";
			}
			if (type.equals("product")) {
				// The product-only sort and filter row shows only for product searches.
				mBinding.lineTop2.setVisibility(View.VISIBLE);
			}
			Log("xx title " + title);
		}

		mBinding.edittext.setText(title.trim());
		mBinding.toolbar.setTitleTextColor(Color.WHITE);
		mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
		mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back);
		mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Load-more stays off until a response with items turns it on.
		mBinding.refresh.setLoadMore(false);
		mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				// Clears the lists that are shown, then setUpdate("0") resets the sort to the
				// default tab and requests page 1 with loadingMore false, so the reply replaces
				// every list.
				if (circleList.size() != 0) {
					circleList.clear();
					circleSearchAdapter.notifyDataSetChanged();
				}
				if (productAdapter != null) {
					listBean.clear();
					productAdapter.notifyDataSetChanged();
				}
				if (linerAdapter != null) {
					listBean.clear();
					linerAdapter.notifyDataSetChanged();
				}
				if (companyList.size() != 0) {
					companyList.clear();
					companySearchAdapter.notifyDataSetChanged();
				}
				if (newsList.size() != 0) {
					newsList.clear();
					newsSearchAdapter.notifyDataSetChanged();
				}
				Log("xx 下拉刷新 ");
				Log("xx type " + type);
				Log("xx title " + title);
				nav_id="0";
				setUpdate(nav_id);
			}

			@Override
			public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
				// Load-more fetches the next page with loadingMore set, so the response is appended
				// instead of replacing the list.
				loadingMore = true;
				// Example: after page 1, pulling up requests page 2 with loadingMore true.
				page += 1;
				initData();
			}
		});
	}

	/**
	 * 基地剔除已选中的基地
	 *
	 * @param list
	 * @param value
	 * @return
	 */
	public List<SearchBean> getNewList(List<SearchBean> list, String value) {
		// Filters a copy, so the caller's list is left unchanged. Decrementing i after a removal
		// re-checks the index the next item moved into. Example: [A, B, B, C] with "B" removes
		// index 1 twice and returns [A, C].
		List<SearchBean> newList = new ArrayList<SearchBean>();
		newList.addAll(list);
		for (int i = 0; i < newList.size(); i++) {
			SearchBean mBean = newList.get(i);
			if (value.equals(mBean.getTypeName())) {
				newList.remove(i--);
			}
		}
		return newList;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends any loading indicator still running from a startLoad whose response never arrived.
		stopLoad();
	}

	//spinner 点击事件
	@Override
	public void onItemClick(int positon) {
		if (positon < 0 || positon > mList_spinner.size()) {
			return;
		}
		// position indexes the filtered list that was shown, so the name and base_id are read
		// before mList_spinner is rebuilt. The rebuild hides the new choice and brings back the
		// old one.
		mBinding.btnBase.setText(mList_spinner.get(positon).getTypeName());
		base_id = mList_spinner.get(positon).getType();
		if (mPopWindowJidi != null) {
			mList_spinner = getNewList(list_spinner, mBinding.btnBase.getText().toString().trim());
			mPopWindowJidi.refreshData(mList_spinner);//刷新展示列表
		}
		// A new base restarts paging at page 1 and replaces the list.
		page=1;
		loadingMore=false;
		initData();
	}
}
