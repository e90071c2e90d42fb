/*
 * Shows the signed-in member's shopping cart as an expandable list of company groups with product
 * rows, and handles checking, quantity and spec changes, deletion and totals. Cart pages are
 * fetched from the server and split by setData into groups and the children map keyed by
 * company_id; ShopCarExpandAdapter holds those same collections and calls back through the four
 * adapter interfaces. Each server call carries an integer tag from 0 to 6, and responseSucceed
 * branches on it to update the local rows. calculate reprices rows from their quantity tiers,
 * rebuilds the totals, and runs after nearly every change. Many fields remember the row or spec a
 * request concerns until its response arrives.
 */
package com.quarevex;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityProduct;
import com.adapter.ShopCarExpandAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarParentEntity;
import com.entity.ShoppingCarTypeEntity;
import com.entity.ShoppingCartEntity;
import com.telbelix.presenter.ShoppingCarPresenter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.DialogShoppingChangetypeBinding;
import org.obvaren.mmy.databinding.FragmentShoppingCartBinding;

/**
 * 购物车
 */
public class FragmentShoppingCart extends BaseFragment implements IHttpRequest, ShopCarExpandAdapter.CheckInterface, ShopCarExpandAdapter.ModifyCountInterface, ShopCarExpandAdapter.DeleteSingleInterface, ShopCarExpandAdapter.ModifyTypeInterface {
    /**
     * Inflated in onCreateView; every view of the screen, including the refresh layout and the
     * list, is reached through it.
     */
    private FragmentShoppingCartBinding binding = null;

    /**
     * Public static handle on the live fragment. It is assigned in onActivityCreated and cleared
     * in onDestroy only when it still points to this instance.
     */
    public static FragmentShoppingCart fragmentshoppingcar;

    /**
     * Created only when a page-1 cart response has at least one company, so the edit toggle,
     * checkGroup, checkChild and calculate all depend on such a response having arrived.
     */
    private ShopCarExpandAdapter adapter;

    /**
     * Footer holding the button that clears rows of status "3". It is added to the list only while
     * invaid_count is above zero.
     */
    private View View_foot;
    private Button btn_invaid;

    /**
     * One-based page of the cart list. onRefreshData resets it to 1, onLoadMoreRequested raises it
     * before requesting, and requestFailure lowers it again after a failed list load.
     */
    private int page = 1;

    private boolean loadingMore = false;//加载更多时候用到

    /**
     * groups and children must stay in step. Every group's company_id needs an entry in children,
     * because most loops call children.get(...).size() without a null check. The adapter holds
     * these exact instances, so replacing either one only reaches the screen once a new adapter is
     * built.
     */
    private List<ShoppingCarParentEntity> groups = new ArrayList<ShoppingCarParentEntity>();//组元素
    private Map<String, List<ShoppingCarChildEntity>> children = new HashMap<String, List<ShoppingCarChildEntity>>();//子元素

    /**
     * Last parsed cart page (tag 0). setData, getChildList and getInvaid all read from it by
     * cart_list index.
     */
    private ShoppingCartEntity entity = new ShoppingCartEntity();

    /**
     * Both totals are rebuilt from zero by calculate. totalCount counts checked status "1" rows,
     * not pieces: two checked rows with nums 3 and 5 give 2.
     */
    private double totalPrice = 0.00;//购买的商品总价
    private int totalCount = 0;//购买的商品总数量

    /**
     * numChange stores the row position and the requested quantity here so the tag 1 response can
     * apply them; each numChange call replaces the values from the previous one.
     */
    private int groupindex = 0, childindex = 0, num = 0;
    /**
     * Comma-joined subids, shared by doDelete and getSubid; each of them empties it before
     * building its list.
     */
    private String subid = "";

    /**
     * Reused by getMap, which clears and refills it on every call.
     */
    private HashMap<String, Boolean> map = new HashMap<String, Boolean>();
    /**
     * Current cart_list entry while setData runs. getChildList reads product fields from it while
     * bounding its loop by entity entry i, so setData assigns it to entry i before calling
     * getChildList(i).
     */
    private ShoppingCartEntity.ListBean.CartListBean listBean = new ShoppingCartEntity.ListBean.CartListBean();

    /**
     * The spec dialog is built once in initView and reused for every typeChange; only its button
     * listeners are replaced per row.
     */
    private ViewGroup dialogView = null;
    private Dialog dialog = null;
    private DialogShoppingChangetypeBinding dialogBinding = null;

    //规格选择
    private List<String> specList = new ArrayList<>();
    private List<Map<String, String>> TagList = new ArrayList<>();
    private List<String> specListName = new ArrayList<>();
    private int TagListIndex = 0;
    /**
     * The spec picked in the dialog. setTagCheckText fills specid, spectitle, specimg, specprice
     * and specStock when a selection matches a spec_list entry. The OK handler sets spec_num, and
     * updateTypeHttp and changeTypeData then read these values.
     */
    private String specid = "", spectitle = "", specimg = "", spec_num = "", specStock = "", specprice = "";
    /**
     * Row whose spec dialog is open; set by typeChange and matched against the spec list in
     * initTypeData.
     */
    private ShoppingCarChildEntity shoppingCarChildEntity = null;
    /**
     * invaid_count counts status "3" rows in the loaded pages and decides whether the footer is
     * shown. The spec positions let the tag 5 response find the row that changed.
     */
    private int invaid_count = 0, spec_groupPosition, spec_childPosition;
    /**
     * Carries the isInvaid flag from deleteSingle to the tag 3 response, which resets it to false
     * after use.
     */
    private Boolean invaid_type = false;

    /**
     * Spec data from the tag 4 response; setTagCheckText reads spec1, spec2 and spec_list from it.
     */
    private ShoppingCarTypeEntity typeentity;

    private TextView et, tv_price;

    /**
     * Fills the spec dialog in initTypeData from the spec data and the row.
     */
    private ShoppingCarPresenter shoppingCarPresenter;
    /**
     * Indexes into spec1 (group tags) and spec2 (top tags); -1 means nothing picked yet. Each
     * public setter immediately reruns setTagCheckText.
     */
    public int tagTopCheckIndex = -1, tagGroupCheckIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set up also without a login: onResume opens the login screen and loads the cart once the
        // member is signed in.
        shoppingCarPresenter = new ShoppingCarPresenter(context);
        fragmentshoppingcar = this;
        // initFootView has to run before initClick, because initClick attaches a listener to
        // btn_invaid, which initFootView creates.
        initView();
        initFootView();
        initClick();
    }

    private void initView() {
        // Load more stays off until onRefreshData switches it on, so a pull-up cannot ask for page
        // 2 before page 1 has been requested.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh made while editing first switches the bar back to the normal
                // layout, matching the state the reloaded rows start in.
                if (binding.editAll.getText().equals(context.getString(R.string.complete))) {
                    binding.editAll.setText(context.getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                }
                onRefreshData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                onLoadMoreRequested();
            }
        });
        // The layout is inflated with no parent, so the dialog gets explicit full-width,
        // wrap-content params. linCount is hidden because this dialog changes only the spec, and
        // the row's quantity is carried over.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_shopping_changetype, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialogBinding.linCount.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    //尾部view
    private void initFootView() {
        // Inflated once and kept; the tag 0, 2 and 3 handlers add or remove this same view.
        View_foot = LayoutInflater.from(context).inflate(R.layout.layout_shoppingcar_footview, null);
        btn_invaid = (Button) View_foot.findViewById(R.id.btn_invaid);
    }

    private void initClick() {
        binding.btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-cart button opens the product list screen.
                StartActivity(ActivityProduct.class);
            }
        });
        //编辑与完成
        binding.editAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is chosen from the label text and relNomal being visible. Both
                // branches mark every group through setParentType and set the adapter's edit flag.
                // The adapter exists by then, since editAll is only made visible by a non-empty
                // page-1 response.
                if (binding.editAll.getText().equals(context.getString(R.string.edit)) && binding.relNomal.getVisibility() == View.VISIBLE) {
                    binding.editAll.setText(context.getString(R.string.complete));
                    binding.relNomal.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    setParentType(true);
                    adapter.edit = true;
                    adapter.notifyDataSetChanged();
                } else {
                    binding.editAll.setText(context.getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                    setParentType(false);
                    adapter.edit = false;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        //全选按钮
        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time a CheckBox click listener runs, the box has already toggled, so
                // doCheckAll reads the new state.
                doCheckAll();
            }
        });

        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // totalCount comes from the last calculate, so zero means no checked status "1"
                // row and the delete dialog is not shown.
                if (totalCount == 0) {
                    Toast(context.getString(R.string.tips_select_delete_product));
                } else {
                    // The confirm text sits on the negative button and the cancel text on the
                    // positive one; only the confirm listener runs doDelete.
                    CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_delete_product)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            doDelete();
                        }
                    }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    customDialog.show();
                }
            }
        });

        binding.btnTotalNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalCount == 0) {
                    Toast(context.getString(R.string.tips_select_buy_product));
                } else {
                    Bundle bundle = new Bundle();
                    // Only checked status "1" rows reach the order screen; "operate" is passed as
                    // "1".
                    bundle.putString("subid", getSubid());
                    bundle.putString("operate", "1");
                    StartActivity(ActivityConfirmOrder.class, bundle);
                }
            }
        });

        btn_invaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After confirmation, clearInvaid posts the token alone to delcart, so the server
                // decides which rows are cleared; on the tag 6 response the cart is reloaded.
                CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.isclear_invaid_product)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        clearInvaid();
                    }
                }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                customDialog.show();
            }
        });
    }

    /**
     * 加载更多
     */
    public void onLoadMoreRequested() {
        // loadingMore makes the type 0 response append to groups and children instead of
        // rebuilding the adapter.
        loadingMore = true;
        // The page is raised before the request goes out; requestFailure lowers it again if this
        // load fails.
        page += 1;
        initData(page);
    }

    public void onRefreshData() {
        // The lists are replaced with new instances, not cleared. The adapter gets these
        // references only when the type 0 response builds a new one, which this reset causes by
        // setting loadingMore to false.
        if (groups.size() > 0) {
            // Fresh instances leave the current adapter's lists untouched until a new adapter is
            // built.
            groups = new ArrayList<ShoppingCarParentEntity>();
        }
        if (children.size() > 0) {
            children = new HashMap<String, List<ShoppingCarChildEntity>>();
        }
        if (binding.relEdit.getVisibility() == View.VISIBLE) {
            binding.editAll.setText(context.getString(R.string.edit));
            binding.relNomal.setVisibility(View.VISIBLE);
            binding.relEdit.setVisibility(View.GONE);
        }
        // calculate is not called here because the adapter still points at the old lists; the
        // labels are set straight from the zero strings instead.
        binding.tvTotalPrice.setText(context.getString(R.string.tips_heji_0));
        binding.btnTotalNumber.setText(context.getString(R.string.tips_jiesuan_0));
        totalCount = 0;
        if (binding.checkboxAll.isChecked()) {
            binding.checkboxAll.setChecked(false);
        }
        // Load more is switched on for each refresh; a later empty load-more page switches it off
        // again.
        binding.refresh.setLoadMore(true);
        page = 1;
        loadingMore = false;
        initData(page);
    }

    private void initData(int page) {
        if (page == 1) {
            // The counter is reset only for page 1 because later pages add their status "3" rows
            // to the count from earlier pages.
            invaid_count = 0;
        }
        // The page is sent as a query parameter, and requestFailure looks for that same "page"
        // parameter to tell a list load from other requests.
        String url = "apps/cart/index?token=" + UserUntil.getToken(context) + "&page=" + page;
        httpGetRequset(this, url, ShoppingCartEntity.class, null, 0);
    }

    // 选项的点击
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        Log(isChecked);
        ShoppingCarParentEntity group = groups.get(groupPosition);
        group.setCheck(isChecked);
        // checkChild runs once per row, and each call also recalculates the group state, notifies
        // the adapter, runs calculate and syncs select-all. A group of 4 rows therefore runs
        // calculate 5 times, the last time from the line below.
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        for (int i = 0; i < childs.size(); i++) {
            checkChild(groupPosition, i, isChecked);
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    // 子选的点击
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        boolean allChildSameState = true;
        // 遍历所有子项，只要有一项状态与传过来的状态不同，则改变Group的状态
        ShoppingCarParentEntity group = groups.get(groupPosition);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        // Rows whose status is not "1" are forced back to checked whatever isChecked is.
        // Unchecking a group with rows of status "1" and "3" leaves them false and true.
        childs.get(childPosition).setCheck(isChecked);
        if (!childs.get(childPosition).getStatus().equals("1")) {
            childs.get(childPosition).setCheck(true);
        }
        // The group takes isChecked only if every row now equals it. Checking row 0 of rows
        // [false, true] gives [true, true], so the group becomes checked.
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).getCheck() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setCheck(isChecked);// 如果遍历后所有子项的state都与传过来的状态相同，则将Group的状态也改变
        } else {
            group.setCheck(false);// 只要有一项不同，Group的状态都为未选中状态
        }
        adapter.notifyDataSetChanged();
        calculate();

        // Syncs the select-all box with the group flags that were just set.
        checkAll();
    }

    /**
     * 改变商品数量
     */
    @Override
    public void numChange(int groupPosition, int childPosition, View showCountView, int nums, View price) {
        // The only guard is on an empty cart; the positions come from the adapter and are used as
        // given.
        if (groups.size() > 0) {
            ShoppingCarParentEntity group = groups.get(groupPosition);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            ShoppingCarChildEntity child = childs.get(childPosition);
            String url = "apps/cart/updateNum";
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token", UserUntil.getToken(context));
            builder.add("id", child.getSubid());
            // The count view is not changed here. The tag 1 response writes num into it and
            // applies the quantity to the stored row only when the server code is "40000".
            groupindex = groupPosition;
            childindex = childPosition;
            num = nums;
            builder.add("nums", nums + "");
            et = (TextView) showCountView;
            tv_price = (TextView) price;
            Log(child.getSubid() + "-----" + nums);
            httpPostRequset(this, url, builder, null, null, 1);
        }
    }

    // 全选按钮
    private void doCheckAll() {
        // The first pass sets every group flag at once; the second pushes the state down to each
        // group's rows through checkGroup, which also recalculates the totals.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setCheck(binding.checkboxAll.isChecked());
        }
        for (int i = 0; i < groups.size(); i++) {
            checkGroup(i, binding.checkboxAll.isChecked());
        }
        // When unchecking, a group is set back to checked if none of its rows has status "1".
        if (!binding.checkboxAll.isChecked()) {
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).setCheck(binding.checkboxAll.isChecked());
                for (int j = 0; j < children.get(groups.get(i).getCompany_id()).size(); j++) {
                    Boolean tips = true;
                    if (children.get(groups.get(i).getCompany_id()).get(j).getStatus().equals("1")) {
                        tips = false;
                        groups.get(i).setCheck(false);
                        break;
                    }
                    if (tips)
                        groups.get(i).setCheck(true);
                }
            }
        }
        for (int i = 0; i < groups.size(); i++) {
            Log("111---", i + "-----" + groups.get(i).getCheck());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 统计操作<br>
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 3.给底部的textView进行数据填充
     */
    private void calculate() {
        // Resetting first lets calculate be called any number of times without adding to earlier
        // totals.
        totalCount = 0;
        totalPrice = 0.00;

        // Sums nums per goodid over checked status "1" rows in all groups, so tiers use the
        // combined quantity of the same goods. Two checked rows of one goodid with nums 4 and 6
        // give 10.
        HashMap<String, Integer> product_num = new HashMap<String, Integer>();
        product_num.clear();
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                ShoppingCarChildEntity product = childs.get(j);
                if (product.getCheck() && product.getStatus().equals("1")) {
                    // nums is parsed with Integer.parseInt, so a value that is not a number throws
                    // NumberFormatException here.
                    if (product_num.containsKey(product.getGoodid())) {
                        int num_temp = product_num.get(product.getGoodid());
                        product_num.put(product.getGoodid(), Integer.parseInt(product.getNums()) + num_temp);
                    } else {
                        product_num.put(product.getGoodid(), Integer.parseInt(product.getNums()));
                    }
                }
            }
        }

        // Second pass: every status "1" row that has tiers in getMore is repriced, checked rows by
        // their goodid's combined quantity and unchecked rows by their own nums. The new unitprice
        // is stored in the row itself, so the list shows it too.
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                ShoppingCarChildEntity product = childs.get(j);
                if (product.getStatus().equals("1")) {
                    if (product.getCheck()) {
                        if (product.getMore().size() > 0) {
                            if (product_num.containsKey(product.getGoodid())) {
                                calculateSetPiFaPrice(product, product_num.get(product.getGoodid()));
                            }
                        }
                    } else {
                        if (product.getMore().size() > 0) {
                            calculateSetPiFaPrice(product, Integer.parseInt(product.getNums()));
                        }
                    }
                }
            }
        }
        // Third pass: each checked status "1" row adds 1 to totalCount and unitprice times nums to
        // totalPrice. Rows at 2.50 x 4 and 1.25 x 2 give a count of 2 and a price of 12.5, shown
        // as "12.50".
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                ShoppingCarChildEntity product = childs.get(j);
                if (product.getCheck() && product.getStatus().equals("1")) {
                    totalCount++;
                    totalPrice += Double.parseDouble(product.getUnitprice()) * Double.parseDouble(product.getNums());
                }
            }
        }
        // DecimalFormat rounds with HALF_EVEN by default, and the pattern always prints two
        // decimals.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String decimalBalanceString = decimalFormat.format(totalPrice);//format 返回的是字符串
        binding.tvTotalPrice.setText(context.getString(R.string.tips_total_word) + " " + decimalBalanceString);
        binding.btnTotalNumber.setText(context.getString(R.string.tips_jiesuan_word) + "  (" + totalCount + ")");
        // The notify makes the adapter redraw with the unit prices changed by the tier pass.
        adapter.notifyDataSetChanged();
    }


    /**
     * 删除操作<br>
     * 1.不要边遍历边删除，容易出现数组越界的情况<br>
     * 2.现将要删除的对象放进相应的列表中，待遍历完，再一次性删除
     */
    protected void doDelete() {
        // Rows and groups are removed locally before the server answers; the type 2 response only
        // refreshes the view, footer and totals, and a refusal reloads the cart.
        subid = "";
        List<ShoppingCarParentEntity> toBeDeleteGroups = new ArrayList<ShoppingCarParentEntity>();//待删除的组元素
        List<ShoppingCarChildEntity> toBeDeleteProducts = new ArrayList<ShoppingCarChildEntity>();//待删除的子元素　


        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            // A checked group leaves groups, but its entry in children is kept; the loops below
            // always reach rows through groups, so they do not visit it.
            if (group.getCheck()) {
                toBeDeleteGroups.add(group);
            }
            // A new list per group, so removeAll only deletes rows of the group being visited.
            toBeDeleteProducts = new ArrayList<ShoppingCarChildEntity>();
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).getCheck()) {
                    // In a checked group every checked row is removed locally, whatever its
                    // status, and each status "3" row lowers invaid_count. In an unchecked group
                    // only checked rows with status "1" are removed locally and sent.
                    if (group.getCheck()) {
                        toBeDeleteProducts.add(childs.get(j));
                        if (childs.get(j).getStatus().equals("3")) {
                            invaid_count--;
                        }
                    } else {
                        if (childs.get(j).getStatus().equals("1")) {
                            toBeDeleteProducts.add(childs.get(j));
                        } else {
                            continue;
                        }
                    }
                    // subid takes every row removed here, comma-joined, e.g. "12,15".
                    if (subid.equals("")) {
                        subid = childs.get(j).getSubid();
                    } else {
                        subid += "," + childs.get(j).getSubid();
                    }
                }
            }
            childs.removeAll(toBeDeleteProducts);

        }
        // Groups are removed after the loop so the index i stays valid while iterating.
        groups.removeAll(toBeDeleteGroups);

        Log(groups.size() + "公司数量");
        Log(children.size() + "产品数量");

        String url = "apps/cart/del";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        // The server gets the comma-joined list built above, for example "12,15".
        builder.add("id", subid);
        httpPostRequset(this, url, builder, null, null, 2);
    }

    /**
     * 记录每个group的选中状态
     */
    private HashMap<String, Boolean> getMap() {
        // Keyed by company_id, so two groups that share an id would leave a single entry holding
        // the later group's state.
        map.clear();
        for (int i = 0; i < groups.size(); i++) {
            map.put(groups.get(i).getCompany_id(), groups.get(i).getCheck());
        }
        return map;
    }

    private void checkAll() {
        // Any unchecked group clears the select-all box, and otherwise the box is checked. With no
        // groups the map holds no false value, so the box ends up checked.
        if (getMap().containsValue(false)) {
            if (binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(false);
            }
        } else {
            if (!binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(true);
            }
        }
    }


    /**
     * 遍历数据并赋值给groups和children
     */
    private void setData() {
        // Only for load more, a company already present in groups gets its new rows appended to
        // its existing list, because one company may span two pages; page 1 adds every company as
        // a new group.
        if (loadingMore) {
            // One pass per cart_list entry of the page just received.
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                ShoppingCarParentEntity parentEntity = new ShoppingCarParentEntity();
                Boolean companyInGroups = false;
                listBean = entity.getList().getCart_list().get(i);
                // getInvaid is true when the entry has no status "1" row. An entry with rows of
                // status "3" and "3" starts with its group checked; one with "1" and "3" starts
                // unchecked.
                if (getInvaid(i)) {
                    parentEntity.setCheck(true);
                } else {
                    parentEntity.setCheck(false);
                }
                parentEntity.setType(false);
                parentEntity.setCompany_id(listBean.getCompany_id());
                parentEntity.setCompany_logo(listBean.getCompany_logo());
                parentEntity.setCompany_name(listBean.getCompany_name());
                for (int j = 0; j < groups.size(); j++) {
                    if (groups.get(j).getCompany_id().equals(parentEntity.getCompany_id())) {
                        companyInGroups = true;
                    }
                }
                if (companyInGroups) {
                    // For a company that is already listed, the new parentEntity is dropped and
                    // the new rows are appended to that company's existing list in place.
                    children.get(listBean.getCompany_id()).addAll(getChildList(i));
                } else {
                    groups.add(parentEntity);
                    children.put(listBean.getCompany_id(), getChildList(i));
                }
            }
        } else {
            // groups is empty at this point, because a page-1 request only comes from
            // onRefreshData, which replaces non-empty lists before asking.
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                listBean = entity.getList().getCart_list().get(i);
                ShoppingCarParentEntity parentEntity = new ShoppingCarParentEntity();
                if (getInvaid(i)) {
                    parentEntity.setCheck(true);
                } else {
                    parentEntity.setCheck(false);
                }
                parentEntity.setType(false);
                parentEntity.setCompany_id(listBean.getCompany_id());
                parentEntity.setCompany_logo(listBean.getCompany_logo());
                parentEntity.setCompany_name(listBean.getCompany_name());
                groups.add(parentEntity);
                children.put(listBean.getCompany_id(), getChildList(i));
            }
        }
    }

    /**
     * Copies each product of entry i into a new child entity. Status "3" rows start checked and
     * add one to invaid_count; all other rows start unchecked.
     */
    private List<ShoppingCarChildEntity> getChildList(int i) {
        ShoppingCarChildEntity product;
        List<ShoppingCarChildEntity> products = new ArrayList<ShoppingCarChildEntity>();
        for (int j = 0; j < entity.getList().getCart_list().get(i).getProduct_list().size(); j++) {
            product = new ShoppingCarChildEntity();
            if (listBean.getProduct_list().get(j).getStatus().equals("3")) {
                product.setCheck(true);
                invaid_count++;
            } else {
                product.setCheck(false);
            }
            product.setGoodid(listBean.getProduct_list().get(j).getGoodid());
            product.setGoodname(listBean.getProduct_list().get(j).getGoodname());
            product.setGpic(listBean.getProduct_list().get(j).getGpic());
            product.setNums(listBean.getProduct_list().get(j).getNums());
            product.setSpecid(listBean.getProduct_list().get(j).getSpecid());
            product.setStock(listBean.getProduct_list().get(j).getStock());
            product.setSubid(listBean.getProduct_list().get(j).getSubid());
            product.setUnitprice(listBean.getProduct_list().get(j).getUnitprice());
            product.setActivity_name(listBean.getProduct_list().get(j).getActivity_name());
            product.setStatus(listBean.getProduct_list().get(j).getStatus());
            product.setSpec_info(listBean.getProduct_list().get(j).getSpec_info());
            product.setMore(listBean.getProduct_list().get(j).getMore());
            products.add(product);
        }
        return products;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the loading indicator is turned on and the cart
        // reloads from page 1.
        if (!hidden) {
            startLoad(1);
            onRefreshData();
        }
    }

    private boolean getInvaid(int i) {
        // Returns true when no product has status "1", including an entry whose product_list is
        // empty.
        boolean noValidProduct = true;
        for (int j = 0; j < entity.getList().getCart_list().get(i).getProduct_list().size(); j++) {
            if (entity.getList().getCart_list().get(i).getProduct_list().get(j).getStatus().equals("1")) {
                noValidProduct = false;
                break;
            }
        }
        return noValidProduct;
    }

    /**
     * 刷新Adapter
     */
    private void refreshAdapter() {
        // An ExpandableListView starts with its groups collapsed, so each group, including ones
        // just added by load more, is expanded to show its rows.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandlist.expandGroup(i);
        }
        adapter.notifyDataSetChanged();// 刷新视图
    }


    /**
     * 获取选中的id
     */
    private String getSubid() {
        subid = "";
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                // Only checked status "1" rows count. With row 12 checked at status "1", row 15
                // checked at status "3" and row 18 checked at status "1", the result is "12,18".
                if (childs.get(j).getCheck() && childs.get(j).getStatus().equals("1")) {
                    if (subid.equals("")) {
                        subid = childs.get(j).getSubid();
                    } else {
                        subid += "," + childs.get(j).getSubid();
                    }
                }
            }
        }
        return subid;
    }

    /**
     * setData creates groups with type false, and this sets the flag on the groups that exist at
     * the moment of the call.
     */
    private void setParentType(Boolean type) {
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setType(type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only for a signed-in member. startLoad(1) shows loading, which the tag 0 handler
        // or requestFailure stops with stopLoad.
        if (UserUntil.isLogin(context)) {
            startLoad(1);
            totalCount = 0;
            onRefreshData();
        }
    }

    @Override
    public void deleteSingle(final int groupPosition, final int childPosition, final String id, final Boolean isInvaid) {
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_delete_product)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The flag must be stored before the request, because the tag 3 response reads it
                // to decide whether to lower invaid_count.
                invaid_type = isInvaid;
                doDeleteSingle(id);
                // The row is removed right after the request is sent, without waiting for the
                // answer; a refused delete reloads the cart. A group left with no rows is dropped,
                // so later group positions shift down by one.
                children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                if (children.get(groups.get(groupPosition).getCompany_id()).size() <= 0) {
                    groups.remove(groupPosition);
                }
            }
        }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        customDialog.show();
    }

    /**
     * Same endpoint as doDelete, but with one id and tag 3, so the single-row handling in
     * responseSucceed applies.
     */
    private void doDeleteSingle(String id) {
        String url = "apps/cart/del";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        httpPostRequset(this, url, builder, null, null, 3);
    }

    @Override
    public void typeChange(int groupPosition, int childPosition, final ShoppingCarChildEntity shoppingCarChildEntity) {
        // Positions are saved for the tag 5 response, which merges or updates the row once the
        // server has answered.
        spec_groupPosition = groupPosition;
        spec_childPosition = childPosition;
        // The listeners are set again on each call so they capture the row passed to this call.
        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setTagCheckText puts the please_select text into tvType while a dimension is
                // still unpicked, so its presence means the selection is incomplete.
                if (dialogBinding.tvType.getText().toString().contains(context.getString(R.string.please_select))) {
                    Toast(dialogBinding.tvType.getText().toString());
                } else {
                    // The quantity carried to the new spec is capped at that spec's stock. Nums 5
                    // with stock 3 sends 3, and with stock 8 sends 5. Choosing the current spec
                    // just closes the dialog, and stock 0 keeps it open with a toast.
                    int beforenum = Integer.parseInt(shoppingCarChildEntity.getNums());
                    int afternum = Integer.parseInt(specStock);
                    if (specid.equals(shoppingCarChildEntity.getSpecid())) {
                        dialog.dismiss();
                    } else {
                        if (afternum == 0) {
                            Toast(context.getString(R.string.tips_no_storage));
                            return;
                        }
                        if (beforenum > afternum) {
                            spec_num = afternum + "";
                            updateTypeHttp(shoppingCarChildEntity.getSubid(), afternum);
                        } else {
                            spec_num = beforenum + "";
                            updateTypeHttp(shoppingCarChildEntity.getSubid(), beforenum);
                        }
                    }

                }
            }
        });
        // Stored before the request so initTypeData can find this row's current spec in the
        // response.
        this.shoppingCarChildEntity = shoppingCarChildEntity;
        String url = "apps/cart/getSpecInfo?token=" + UserUntil.getToken(context) + "&id=" + shoppingCarChildEntity.getGoodid();
        // No entity class is passed, and the tag 4 handler parses the JSON itself.
        httpGetRequset(this, url, null, null, 4);
    }

    private void updateTypeHttp(String subid, int nums) {
        String url = "apps/cart/updateSpecInfo";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", subid);
        // specid is the spec resolved by setTagCheckText, not the row's current one.
        builder.add("spec_id", specid);
        builder.add("nums", nums + "");
        Log(builder.toString());
        httpPostRequset(this, url, builder, null, null, 5);
    }

    private void clearInvaid() {
        // The loading indicator is stopped by the reload's tag 0 response on code "40000" and by
        // stopLoad on any other code.
        startLoad(1);
        String url = "apps/cart/delcart";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        Log(builder.toString());
        httpPostRequset(this, url, builder, null, null, 6);
    }

    /**
     * Applies a spec change to the local rows. If another row of the same group already has the
     * new specid, the two rows merge and their nums are added together; otherwise the changed row
     * is updated in place.
     */
    private void changeTypeData(int groupPosition, int childPosition) {
        if (children.get(groups.get(groupPosition).getCompany_id()).size() > 1) {
            Log("大于一条数据");
            for (int i = 0; i < children.get(groups.get(groupPosition).getCompany_id()).size(); i++) {
                ShoppingCarChildEntity bean = children.get(groups.get(groupPosition).getCompany_id()).get(i);
                if (children.get(groups.get(groupPosition).getCompany_id()).get(i).getSpecid().equals(specid)) {
                    Log("进来了存在相同规格 数据合并");
                    // Adds the stored nums of both rows, not spec_num. A row of that spec with
                    // nums 2 plus the changed row with nums 3 gives 5.
                    int num = Integer.parseInt(bean.getNums()) + Integer.parseInt(children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).getNums());
                    // When the match comes earlier, the earlier row keeps the sum and the changed
                    // row is dropped. When it comes later, the later row is dropped, which leaves
                    // childPosition pointing at the same row, and the changed row takes the new
                    // spec and the sum.
                    if (i < childPosition) {
                        bean.setNums(num + "");
                        children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                        adapter.notifyDataSetChanged();
                        return;
                    } else if (i > childPosition) {
                        children.get(groups.get(groupPosition).getCompany_id()).remove(i);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setNums(num + "");
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpecid(specid);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpec_info(spectitle);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setGpic(specimg);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setUnitprice(specprice);
                        adapter.notifyDataSetChanged();
                    }
                    return;
                } else {
                    // No row in the group had the new spec by the last index, so the changed row
                    // takes the spec fields and the capped quantity spec_num.
                    if (i == children.get(groups.get(groupPosition).getCompany_id()).size() - 1) {
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpecid(specid);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpec_info(spectitle);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setGpic(specimg);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setUnitprice(specprice);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setNums(spec_num);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // A group with a single row cannot merge, so that row is updated in place.
            Log("一条数据");
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpecid(specid);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpec_info(spectitle);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setGpic(specimg);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setUnitprice(specprice);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setNums(spec_num);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        if (type == 0) {
            // The page is parsed into entity before any branch, because setData and getChildList
            // read it.
            entity = JSON.parseObject(s, ShoppingCartEntity.class);
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            if (!loadingMore) {
                if (entity.getList().getCart_list().size() > 0) {
                    binding.lin.setVisibility(View.VISIBLE);
                    binding.relCenter.setVisibility(View.GONE);
                    binding.editAll.setVisibility(View.VISIBLE);
                    setData();
                    // A new adapter over the current lists, with every callback interface set
                    // before it is attached to the list.
                    adapter = new ShopCarExpandAdapter(groups, children, context, binding);
                    adapter.setCheckInterface(this);// 关键步骤1,设置复选框接口
                    adapter.setModifyCountInterface(this);// 关键步骤2,设置数量增减接口
                    adapter.setDeleteSingleInterface(this);
                    adapter.setModifyTypeInterface(this);

                    binding.expandlist.setAdapter(adapter);
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        binding.expandlist.expandGroup(i);
                    }
                    Log("123----invaid_count" + invaid_count);
                    // Removing the footer first means it is never added twice, whatever the
                    // earlier state was.
                    binding.expandlist.removeFooterView(View_foot);
                    if (invaid_count > 0) {
                        binding.expandlist.addFooterView(View_foot);
                    } else {
                        binding.expandlist.removeFooterView(View_foot);
                    }
                } else {
                    binding.lin.setVisibility(View.GONE);
                    binding.relCenter.setVisibility(View.VISIBLE);
                    binding.editAll.setVisibility(View.GONE);
                }
            } else {
                // An empty load-more page switches load more off; page keeps its raised value.
                if (entity.getList().getCart_list().size() == 0) {
                    binding.refresh.setLoadMore(false);
                } else {
                    setData();
                    // Rows appended to a group that was already checked are checked too, so the
                    // group and its rows agree, and the totals count them.
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i).getCheck()) {
                            for (int j = 0; j < children.get(groups.get(i).getCompany_id()).size(); j++) {
                                if (!children.get(groups.get(i).getCompany_id()).get(j).getCheck()) {
                                    children.get(groups.get(i).getCompany_id()).get(j).setCheck(true);
                                }
                            }
                        }
                    }
                    // Expands the groups (including new ones) and reprices, so appended rows that
                    // were checked enter the totals.
                    refreshAdapter();
                    calculate();
                    Log("123----invaid_count" + invaid_count);
                    binding.expandlist.removeFooterView(View_foot);
                    if (invaid_count > 0) {
                        binding.expandlist.addFooterView(View_foot);
                    } else {
                        binding.expandlist.removeFooterView(View_foot);
                    }
                }
            }
            // Only the tag 0 path stops the loading indicator here; tags 3 to 6 handle it in their
            // own branches or not at all.
            stopLoad();
        } else if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // On code "40000" the count view shows the new quantity and setPiFaPrice stores it
                // and reprices. On any other code only the hint is shown, and the row keeps its
                // old nums.
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    et.setText(num + "");
                    setPiFaPrice(groupindex, childindex, num);
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));

                    // The checked rows have just been removed, so select-all is cleared.
                    if (binding.checkboxAll.isChecked()) {
                        binding.checkboxAll.setChecked(false);
                    }
                    // With no groups left the empty view replaces the list and the edit button is
                    // hidden.
                    if (groups.size() == 0) {
                        binding.lin.setVisibility(View.GONE);
                        binding.relCenter.setVisibility(View.VISIBLE);
                        binding.editAll.setVisibility(View.GONE);
                    } else {
                        adapter.notifyDataSetChanged();// 刷新视图
                    }
                    // invaid_count may have been lowered by doDelete, so the footer is shown again
                    // only while it stays above zero.
                    binding.expandlist.removeFooterView(View_foot);
                    if (invaid_count > 0) {
                        binding.expandlist.addFooterView(View_foot);
                    } else {
                        binding.expandlist.removeFooterView(View_foot);
                    }
                    calculate();
                } else {
                    Toast(jsonObject.getString("hint"));
                    onRefreshData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 3) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    // The row was already removed in deleteSingle, so this notify shows the new
                    // list.
                    adapter.notifyDataSetChanged();// 刷新视图
                    if (groups.size() == 0) {
                        binding.lin.setVisibility(View.GONE);
                        binding.relCenter.setVisibility(View.VISIBLE);
                        binding.editAll.setVisibility(View.GONE);
                    } else if (invaid_type) {
                        invaid_count--;
                        Log("123---invaid_count=" + invaid_count);
                        invaid_type = false;
                        binding.expandlist.removeFooterView(View_foot);
                        if (invaid_count > 0) {
                            binding.expandlist.addFooterView(View_foot);
                        } else {
                            binding.expandlist.removeFooterView(View_foot);
                        }
                    }
                    calculate();
                } else {
                    Toast(jsonObject.getString("hint"));
                    onRefreshData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 4) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    // The same response is parsed a second time into the spec entity that
                    // initTypeData and setTagCheckText read.
                    typeentity = JSON.parseObject(s, ShoppingCarTypeEntity.class);
                    initTypeData();
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 5) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    // The order matters: changeTypeData updates the rows first, calculate then
                    // reprices and totals them, and only after that is the dialog closed.
                    changeTypeData(spec_groupPosition, spec_childPosition);
                    calculate();
                    dialog.dismiss();
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 6) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    onRefreshData();
                } else {
                    Toast(jsonObject.getString("hint"));
                    stopLoad();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Both refresh animations are finished for every tag, not only for cart loads.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed page load gives its page back, so the next load-more asks for it again.
        if (request.url().queryParameter("page") != null && page > 1) {
            page--;
        }
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        Toast(context.getString(R.string.tips_net_error));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static field is cleared only when it still refers to this instance, so a newer
        // fragment's reference is not lost.
        if (fragmentshoppingcar == this) {
            fragmentshoppingcar = null;
        }
    }


    public void showBuyDialog() {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The y offset is set to the display height, and the dialog's window animation style is
        // applied before it is shown.
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.show();
    }

    private void initTypeData() {
        Boolean specFound = false;
        // Looks for the row's current specid in spec_list; specFound stays false when there is no
        // match or the list is empty.
        for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
            if (typeentity.getList().getSpec_list().get(i).getSpec_id().equals(shoppingCarChildEntity.getSpecid())) {
                specFound = true;
                break;
            } else {
                if (i == typeentity.getList().getSpec_list().size() - 1) {
                    specFound = false;
                }
            }
        }
        if (specFound) {
            // The dialog is filled only when the row's spec is still listed; otherwise an error
            // toast is shown and the dialog is not prepared.
            startLoad(1);
            LoadImage(dialogBinding.image, shoppingCarChildEntity.getGpic());
            shoppingCarPresenter.dataProcessing(typeentity, dialogBinding, shoppingCarChildEntity);
        } else {
            Toast(context.getString(R.string.tips_shoppingcar_error));
        }
    }

    public void setTagTopCheckIndex(int index) {
        tagTopCheckIndex = index;
        setTagCheckText();
    }

    public void setTagGroupCheckIndex(int index) {
        tagGroupCheckIndex = index;
        setTagCheckText();
    }

    /**
     * Builds the tvType label and resolves the chosen spec. When spec2 has values, both tagGroup
     * and tagTop need a pick; with only spec1, tagGroup alone decides and tagTop is hidden.
     */
    private void setTagCheckText() {
        int specSize = typeentity.getList().getSpec_list().size();
        if (typeentity.getList().getSpec2().size() > 0) {
            if (dialogBinding.tagGroup.getCheckTags().length > 0 && dialogBinding.tagTop.getCheckTags().length == 0) {
                dialogBinding.tvType.setText(context.getString(R.string.please_select) + dialogBinding.sducr.getText().toString());
            } else if (dialogBinding.tagGroup.getCheckTags().length == 0 && dialogBinding.tagTop.getCheckTags().length > 0) {
                dialogBinding.tvType.setText(context.getString(R.string.please_select) + " " + dialogBinding.yanse.getText().toString());
            } else if (dialogBinding.tagGroup.getCheckTags().length == 0 && dialogBinding.tagTop.getCheckTags().length == 0) {
                dialogBinding.tvType.setText(context.getString(R.string.please_select) + " " + dialogBinding.yanse.getText().toString() + " " + dialogBinding.sducr.getText().toString());
            } else {
                // tagGroupCheckIndex and tagTopCheckIndex index spec1 and spec2 here, so both
                // setters must have run for the selected tags.
                final String spec1 = typeentity.getList().getSpec1().get(tagGroupCheckIndex).toString();
                String spec2 = typeentity.getList().getSpec2().get(tagTopCheckIndex).toString();
                dialogBinding.tvType.setText(context.getString(R.string.tips_has_select) + "'" + spec1 + "' '" + spec2 + "'");
                // The titles come from the first spec_list entry, so all entries are taken to
                // share the same dimension names.
                spectitle = typeentity.getList().getSpec_list().get(0).getTitle1() + " : " + spec1 + typeentity.getList().getSpec_list().get(0).getTitle2() + " : " + spec2;
                // Every entry is checked, and the last one matching both values sets the spec
                // fields. With no match, the values from the previous selection stay.
                for (int i = 0; i < specSize; i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(spec1) && typeentity.getList().getSpec_list().get(i).getSpec2().equals(spec2)) {
                        specid = typeentity.getList().getSpec_list().get(i).getSpec_id();
                        specimg = typeentity.getList().getSpec_list().get(i).getImg();
                        dialogBinding.tvSize.setText("￥" + typeentity.getList().getSpec_list().get(i).getPrice());
                        specprice = typeentity.getList().getSpec_list().get(i).getPrice();
                        dialogBinding.tvNum.setText(context.getString(R.string.tips_storage_head) + typeentity.getList().getSpec_list().get(i).getStock());
                        specStock = typeentity.getList().getSpec_list().get(i).getStock();
                        LoadImage(dialogBinding.image, typeentity.getList().getSpec_list().get(i).getImg().toString());
                        dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            }
        } else {
            if (dialogBinding.tagGroup.getCheckTags().length > 0) {
                final String spec1 = typeentity.getList().getSpec1().get(tagGroupCheckIndex).toString();
                dialogBinding.tvType.setText(context.getString(R.string.tips_has_select) + "'" + spec1 + "'");
                spectitle = typeentity.getList().getSpec_list().get(0).getTitle1() + " ：" + spec1;
                // Single-dimension match on spec1 alone; as above, the last matching entry wins.
                for (int i = 0; i < specSize; i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(spec1)) {
                        specid = typeentity.getList().getSpec_list().get(i).getSpec_id();
                        specimg = typeentity.getList().getSpec_list().get(i).getImg();
                        dialogBinding.tvSize.setText("￥" + typeentity.getList().getSpec_list().get(i).getPrice());
                        specprice = typeentity.getList().getSpec_list().get(i).getPrice();
                        dialogBinding.tvNum.setText(context.getString(R.string.tips_storage_head) + typeentity.getList().getSpec_list().get(i).getStock());
                        specStock = typeentity.getList().getSpec_list().get(i).getStock();
                        LoadImage(dialogBinding.image, typeentity.getList().getSpec_list().get(i).getImg().toString());
                        dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            } else {
                dialogBinding.tvType.setText(context.getString(R.string.please_select) + " " + dialogBinding.yanse.getText().toString());
            }
            dialogBinding.tagTop.setVisibility(View.GONE);
        }
    }


    /**
     * Applies a quantity the server accepted to the stored row and reprices it from its tiers.
     * calculate then reprices again by the combined quantity of the same goodid, so the tier
     * chosen here can be replaced.
     */
    private void setPiFaPrice(int groupindex, int childindex, int num) {
        ShoppingCarParentEntity group = groups.get(groupindex);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        ShoppingCarChildEntity child = childs.get(childindex);
        child.setNums(num + "");
        // Tiers are scanned in list order and the first that contains num sets the price; an empty
        // max means min and above. With tiers 1-9 at 5.00 and 10 and up at 4.00, num 12 gives 4.00
        // and num 3 gives 5.00. With no match, the price is left unchanged.
        if (child.getMore().size() > 0) {
            for (int i = 0; i < child.getMore().size(); i++) {
                if (!child.getMore().get(i).getMax().equals("")) {
                    Integer num1 = Integer.parseInt(child.getMore().get(i).getMin());
                    Integer num2 = Integer.parseInt(child.getMore().get(i).getMax());
                    if (num >= num1 && num <= num2) {
                        child.setUnitprice(child.getMore().get(i).getPrice());
                        break;
                    }
                } else {
                    Integer num1 = Integer.parseInt(child.getMore().get(i).getMin());
                    if (num >= num1) {
                        child.setUnitprice(child.getMore().get(i).getPrice());
                        break;
                    }
                }
            }
        }
        // Runs the full repricing and totals, which can replace the tier price chosen above.
        calculate();
    }

    /**
     * Same tier scan as setPiFaPrice. It stores and returns the chosen price, or returns "" with
     * the row unchanged when no tier fits, for example tiers 5-9 and num 3. calculate ignores the
     * return value.
     */
    private String calculateSetPiFaPrice(ShoppingCarChildEntity product, int num) {
        for (int i = 0; i < product.getMore().size(); i++) {
            if (!product.getMore().get(i).getMax().equals("")) {
                Integer num1 = Integer.parseInt(product.getMore().get(i).getMin());
                Integer num2 = Integer.parseInt(product.getMore().get(i).getMax());
                if (num >= num1 && num <= num2) {
                    product.setUnitprice(product.getMore().get(i).getPrice());
                    return product.getMore().get(i).getPrice();
                }
            } else {
                Integer num1 = Integer.parseInt(product.getMore().get(i).getMin());
                if (num >= num1) {
                    product.setUnitprice(product.getMore().get(i).getPrice());
                    return product.getMore().get(i).getPrice();
                }
            }
        }
        return "";
    }
}
