/*
 * Runs the shopping-cart screen: it pages the cart from the server, groups rows by company into
 * `groups` and a `children` map keyed by company_id, and shows them through ShopCarExpandsAdapter,
 * which calls back here for checking, quantity, delete and spec changes. Each request passes a
 * type code (0 list page, 1 quantity, 2 batch delete, 3 single delete, 4 spec info, 5 spec update,
 * 6 clear invalid), and responseSucceed dispatches on it, so fields set before a request, such as
 * groupindex or spec_groupPosition, must still hold when its reply arrives. Check flags on groups
 * and rows drive calculate, which reprices tiers and recomputes the checked-row count and total
 * after every change. Each onResume resets state and reloads page 1, and the adapter is rebuilt
 * only from a non-empty first-page reply.
 */
package com.activity;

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

import com.adapter.ShopCarExpandsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarParentEntity;
import com.entity.ShoppingCarTypeEntity;
import com.entity.ShoppingCartEntity;
import com.telbelix.presenter.ShoppingCarActivityPresenter;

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
import org.obvaren.mmy.databinding.ActivityShoppingCarBinding;
import org.obvaren.mmy.databinding.DialogShoppingChangetypeActivityBinding;

@SuppressWarnings({"unused", "deprecation"})
public class ActivityShoppingCar extends BaseActivity implements IHttpRequest, ShopCarExpandsAdapter.CheckInterface,
        ShopCarExpandsAdapter.ModifyCountInterface, ShopCarExpandsAdapter.DeleteSingleInterface, ShopCarExpandsAdapter.ModifyTypeInterface {

    private ActivityShoppingCarBinding binding;//视图绑定器
    // page is the last page requested; it grows with each load-more and returns to 1 on refresh,
    // and requestFailure takes it back down when a page load fails.
    private int page = 1;//当前页
    private boolean loadingMore = false;//是否为加载更多
    public static ActivityShoppingCar activityShoppingCar;

    // Footer inflated once in initFootView and added to or removed from the list by the replies,
    // depending on invaid_count.
    private View View_foot;//失效商品
    private Button btn_invaid;//清除失效商品按钮

    // One parent entry per company; its check flag is true when every row under it is checked, and
    // its type flag mirrors edit mode.
    private List<ShoppingCarParentEntity> groups = new ArrayList<>();//组元素数据列表
    // Rows per company, keyed by the same company_id as the matching entry in groups; every lookup
    // goes through groups.get(i).getCompany_id(), so each group needs a key here.
    private Map<String, List<ShoppingCarChildEntity>> children = new HashMap<>();//子元素数据列表

    private ShopCarExpandsAdapter adapter;//适配器
    private ShoppingCartEntity entity = new ShoppingCartEntity();//数据
    // Both totals are rebuilt from scratch by calculate; totalCount counts checked valid rows, not
    // units, and is what the delete and checkout buttons test for zero.
    private double totalPrice = 0;// 购买的商品总价
    private int totalCount = 0;// 购买的商品总数量
    // Captured by numChange and read back in the type 1 reply, so only the most recent quantity
    // change's position and value are held.
    private int groupindex = 0, childindex = 0, num = 0;//数量更改时下标位置
    // Shared scratch string; both doDelete and getSubid reset it to "" and rebuild it as a
    // comma-joined id list.
    private String subid = "";//要删除id拼接
    // Reused by getMap, which clears and refills it on every call.
    private HashMap<String, Boolean> map = new HashMap<>();//被选中的商户id
    // Current cart entry: setData assigns it before calling getInvaid or getChildList, and
    // getChildList reads each product's fields from it, so it must point at entry i when that
    // runs.
    private ShoppingCartEntity.ListBean.CartListBean listBean = new ShoppingCartEntity.ListBean.CartListBean();//集合
    // Count and price views of the row whose quantity is changing; the type 1 reply writes the
    // confirmed number into et.
    private TextView et, tv_price;//数量控件

    //更改规格弹窗
    private ViewGroup dialogView = null;
    // Spec-change dialog, built once in initView and reused for every row.
    private Dialog dialog = null;
    private DialogShoppingChangetypeActivityBinding dialogBinding = null;

    private List<String> specList = new ArrayList<>();//swithTag标签数据
    private List<Map<String, String>> TagList = new ArrayList<>();//swithTag标签数据2
    private List<String> specListName = new ArrayList<>();//swithTagsecond标签数据2
    private int TagListIndex = 0;//记录TagList.size()是第几次数据初始化
    private ShoppingCarTypeEntity typeentity;//规格实体类
    // Filled by setTagCheckText once a full spec selection matches a spec_list entry, then read by
    // the OK button, updateTypeHttp and changeTypeData; they stay "" until the first match.
    private String specid = "", spectitle = "", specimg = "", spec_num = "", specStock = "", specprice = "";//更改规格候保留信息
    // Row position captured in typeChange and used by the type 5 reply to update that row.
    private int spec_groupPosition, spec_childPosition;//更改规格参数
    private ShoppingCarActivityPresenter shoppingCarPresenter;
    // Row whose spec dialog is open; set in typeChange and read by the OK button, initTypeData and
    // the presenter call.
    private ShoppingCarChildEntity shoppingCarChildEntity = null;

    // Number of invalid (status "3") rows currently loaded: reset at page 1, raised in
    // getChildList, lowered by deletes; the footer is shown only while it is above zero.
    private int invaid_count = 0;//失效数量
    // Set by deleteSingle from the row being removed so the type 3 reply knows whether to lower
    // invaid_count.
    private Boolean invaid_type = false;//是否删除失效

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout binding must exist before any of the init methods below, since each one
        // reaches views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_car);
        shoppingCarPresenter = new ShoppingCarActivityPresenter(context);
        // Static reference to the live instance, replaced on each onCreate and cleared at its
        // onDestroy.
        activityShoppingCar = this;
        initToolBar(binding.bar, getString(R.string.title_shoppingcar));
        // Shows the loading state; the first cart request is sent by onResume, which the platform
        // runs after onCreate, and its type 0 reply calls stopLoad.
        startLoad(1);
        totalCount = 0;
        // initFootView must run before initClick, which attaches a listener to btn_invaid from the
        // footer.
        initView();
        initFootView();
        initClick();
    }

    /**
     * @describe 初始化刷新控件和弹窗
     */
    private void initView() {
        //禁用加载更多
        binding.refresh.setLoadMore(false);
        //刷新监听
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh while editing first returns the bar to normal mode so the
                // reloaded list starts out of edit mode.
                if (binding.editAll.getText().equals(getString(R.string.complete))) {
                    binding.editAll.setText(getString(R.string.edit));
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
        //初始化弹窗
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_shopping_changetype_activity, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        // The quantity row of the dialog stays hidden; a spec change keeps the row's quantity,
        // capped at stock.
        dialogBinding.linCount.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
    }

    /**
     * @describe 初始进失效按钮
     */
    private void initFootView() {
        View_foot = LayoutInflater.from(context).inflate(R.layout.layout_shoppingcar_footview, null);
        btn_invaid = (Button) View_foot.findViewById(R.id.btn_invaid);
    }

    /**
     * @describe 初始化点击事件
     */
    private void initClick() {
        //返回按钮
        binding.icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //去购买事件
        binding.btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty cart this opens ActivityProduct and closes the cart screen.
                StartActivity(ActivityProduct.class);
                finish();
            }
        });
        //编辑按钮
        binding.editAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode needs the label to read edit and the normal panel to be
                // visible; any other state falls through to leaving edit mode.
                if (binding.editAll.getText().equals(getString(R.string.edit)) && binding.relNomal.getVisibility() == View.VISIBLE) {
                    binding.editAll.setText(getString(R.string.complete));
                    binding.relNomal.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    // The type flag on each group and adapter.edit are both switched so the
                    // adapter can draw rows in edit style after notifyDataSetChanged.
                    setParentType(true);
                    adapter.edit = true;
                    adapter.notifyDataSetChanged();
                } else {
                    binding.editAll.setText(getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                    setParentType(false);
                    adapter.edit = false;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        //编辑后全选按钮
        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doCheckAll();
            }
        });
        //删除按钮事件
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // totalCount comes from the last calculate run, so zero here means no checked
                // valid row.
                if (totalCount == 0) {
                    Toast(getString(R.string.tips_select_delete_product));
                    return;
                }
                //确认删除弹窗
                CustomDialog dialog = new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.tips_delete_product))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                doDelete();
                            }
                        }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
            }
        });
        //去结算按钮
        binding.btnTotalNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalCount == 0) {
                    Toast(getString(R.string.tips_select_buy_product));
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    // Passes the comma-joined ids of checked valid rows built by getSubid; invalid
                    // rows never reach checkout.
                    bundle.putString("subid", getSubid());
                    bundle.putString("operate", "1");
                    StartActivity(ActivityConfirmOrder.class, bundle);
                }
            }
        });
        //清除失效
        btn_invaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确认清除失效弹窗
                CustomDialog dialog = new CustomDialog.Builder(context)
                        .setMessage(context.getString(R.string.isclear_invaid_product))
                        .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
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
                dialog.show();
            }
        });
    }

    /**
     * 加载更多
     */
    public void onLoadMoreRequested() {
        // loadingMore marks the reply as an appended page for setData and responseSucceed.
        loadingMore = true;
        // requestFailure subtracts this increment again when the page request fails.
        page++;
        initData(page);
    }

    /**
     * 刷新
     */
    public void onRefreshData() {
        // Fresh collections are put in place rather than emptied; the next first-page reply builds
        // a new adapter over them.
        if (groups.size() > 0) {
            groups = new ArrayList<>();
        }
        if (children.size() > 0) {
            children = new HashMap<>();
        }
        if (binding.relEdit.getVisibility() == View.VISIBLE) {
            binding.editAll.setText(getString(R.string.edit));
            binding.relNomal.setVisibility(View.VISIBLE);
            binding.relEdit.setVisibility(View.GONE);
        }
        // Totals are zeroed on screen right away so stale numbers are not shown while the reload
        // is in flight.
        binding.tvTotalPrice.setText(getString(R.string.tips_total_word) + " 0");
        binding.btnTotalNumber.setText(getString(R.string.tips_jiesuan_word) + "  (0)");
        totalCount = 0;
        if (binding.checkboxAll.isChecked()) {
            binding.checkboxAll.setChecked(false);
        }
        // Load-more starts off in initView and is turned on by each refresh; page and loadingMore
        // return to the first page.
        binding.refresh.setLoadMore(true);
        page = 1;
        loadingMore = false;
        initData(page);
    }

    /**
     * @param page 当前页
     * @describe 获取购物车数据
     */
    private void initData(int page) {
        // Only a first-page load restarts the invalid count; appended pages add to it through
        // getChildList.
        if (page == 1) {
            invaid_count = 0;
        }
        // The page query parameter is what requestFailure looks for to tell a list load from other
        // requests.
        String url = "apps/cart/index?token=" + UserUntil.getToken(context) + "&page=" + page;
        httpGetRequset(this, url, ShoppingCartEntity.class, null, 0);
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        Log(isChecked);
        ShoppingCarParentEntity group = groups.get(groupPosition);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        // childs comes from children by company_id; the group must have an entry there or this
        // loop fails.
        for (int i = 0; i < childs.size(); i++) {
            checkChild(groupPosition, i, isChecked);
        }
        // Runs after the loop so the list redraws once more and the totals reflect every row's new
        // flag.
        adapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        boolean allChildSameState = true;// 判断该组下面的所有子元素是否处于同一状态
        ShoppingCarParentEntity group = groups.get(groupPosition);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        // 修改子元素状态
        childs.get(childPosition).setCheck(isChecked);
        //商品为失效状态，保持已勾选状态
        if (!childs.get(childPosition).getStatus().equals("1")) {
            childs.get(childPosition).setCheck(true);
        }
        // 判断子元素是否全选或全不选
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).getCheck() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            // 全选或全不选
            group.setCheck(isChecked);
        } else {
            group.setCheck(false);
        }
        adapter.notifyDataSetChanged();
        calculate();
        // Keeps the select-all box in line with the group flags after every single-row change.
        checkAll();
    }

    @Override
    public void numChange(int groupPosition, int childPosition, View showCountView, int nums, View price) {
        // With no groups loaded there is no row to update, so the call is ignored.
        if (groups.size() > 0) {
            ShoppingCarParentEntity group = groups.get(groupPosition);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            ShoppingCarChildEntity child = childs.get(childPosition);
            String url = "apps/cart/updateNum";
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token", UserUntil.getToken(context));
            builder.add("id", child.getSubid());
            groupindex = groupPosition;
            childindex = childPosition;
            num = nums;
            // nums is sent as the requested new quantity, not a difference.
            builder.add("nums", nums + "");
            et = (TextView) showCountView;
            tv_price = (TextView) price;
            Log(UserUntil.getToken(context) + "-----" + child.getSubid() + "-----" + nums);
            httpPostRequset(this, url, builder, null, null, 1);
        }
    }

    /**
     * @describe 全选或全不选
     */
    private void doCheckAll() {
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setCheck(binding.checkboxAll.isChecked());
        }
        for (int i = 0; i < groups.size(); i++) {
            checkGroup(i, binding.checkboxAll.isChecked());
        }
        if (!binding.checkboxAll.isChecked()) {
            // Invalid rows remain checked after clearing, so a group is re-marked checked while its
            // rows are invalid; the first valid row unmarks it and stops the scan.
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).setCheck(binding.checkboxAll.isChecked());
                // Each group's rows are scanned in order; a group with no rows keeps the flag
                // false set just above.
                for (int j = 0; j < children.get(groups.get(i).getCompany_id()).size(); j++) {
                    boolean tips = true;
                    if (children.get(groups.get(i).getCompany_id()).get(j).getStatus().equals("1")) {
                        groups.get(i).setCheck(false);
                        break;
                    }
                    if (tips) {
                        groups.get(i).setCheck(true);
                    }
                }
            }
        }
        for (int i = 0; i < groups.size(); i++) {
            Log("111---", i + "-----" + groups.get(i).getCheck());
        }
        adapter.notifyDataSetChanged();
    }

    private void calculate() {
        // Totals are rebuilt from zero on every call, so callers only need to keep check flags and
        // quantities up to date.
        totalCount = 0;
        totalPrice = 0.00;
        // Tier pricing for checked rows uses the combined quantity of the same good across the
        // whole cart, not each row's own count.
        HashMap<String, Integer> product_num = new HashMap<>();
        product_num.clear();
        //计算相同商品数量，禁用的不计算
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                ShoppingCarChildEntity product = childs.get(j);
                // Only rows both checked and of status "1" add to the per-good quantity; nums must
                // parse as an int.
                if (product.getCheck() && product.getStatus().equals("1")) {
                    if (product_num.containsKey(product.getGoodid())) {
                        int num_temp = product_num.get(product.getGoodid());
                        // Example: two checked rows of the same goodid with nums 3 and 4 leave an
                        // entry of 7 for that good.
                        product_num.put(product.getGoodid(), Integer.parseInt(product.getNums()) + num_temp);
                    } else {
                        product_num.put(product.getGoodid(), Integer.parseInt(product.getNums()));
                    }
                }
            }
        }
        //计算每种价格，禁用的不计算
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                ShoppingCarChildEntity product = childs.get(j);
                if (product.getStatus().equals("1")) {
                    // Checked tiered rows are priced by the combined quantity from the first pass;
                    // unchecked tiered rows fall back to their own nums.
                    if (product.getCheck()) {
                        // getMore holds the price tiers; an empty list means the stored unit price
                        // is used as is.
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
        //计算价格总价
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                ShoppingCarChildEntity product = childs.get(j);
                if (product.getCheck() && product.getStatus().equals("1")) {
                    // totalCount adds one per row, not per unit; the price adds unitprice times
                    // nums. Example: checked rows 2 × 12.50 and 1 × 3.00 give a count of 2 and a
                    // total of 28.00.
                    totalCount++;
                    totalPrice += Double.parseDouble(product.getUnitprice()) * Double.parseDouble(product.getNums());
                }
            }
        }
        // The pattern always prints two decimals, so 28 is shown as 28.00.
        DecimalFormat df = new DecimalFormat("0.00");
        String decimalBalanceString = df.format(totalPrice);
        binding.tvTotalPrice.setText(getString(R.string.tips_total_word) + " " + decimalBalanceString);
        binding.btnTotalNumber.setText(getString(R.string.tips_jiesuan_word) + "  (" + totalCount + ")");
        adapter.notifyDataSetChanged();
    }

    /**
     * @describe 删除操作
     **/
    protected void doDelete() {
        // Sends one delete for every row it removes, as comma-joined subids such as "12,15". Rows
        // are removed from the lists before the reply arrives; a refusal reloads the cart. A fully
        // checked group loses all its checked rows and the group itself, and each invalid row
        // removed lowers invaid_count. In a partly checked group only valid rows are removed
        // and sent.
        subid = "";
        List<ShoppingCarParentEntity> toBeDeleteGroups = new ArrayList<>();// 待删除的组元素列表
        List<ShoppingCarChildEntity> toBeDeleteProducts = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            // A checked group is dropped as a whole after its rows are processed.
            if (group.getCheck()) {
                toBeDeleteGroups.add(group);
            }
            // Rows to drop are collected per group and removed only after the scan, so removal
            // does not shift the indices in use.
            toBeDeleteProducts = new ArrayList<>();
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).getCheck()) {
                    //全选的时候直接批量删除
                    if (group.getCheck()) {
                        toBeDeleteProducts.add(childs.get(j));
                        if (childs.get(j).getStatus().equals("3")) {
                            invaid_count--;
                        }
                    } else {
                        //部分选中时只从列表中移除有效的商品
                        if (childs.get(j).getStatus().equals("1")) {
                            toBeDeleteProducts.add(childs.get(j));
                        } else {
                            // Skips the id join as well, so a checked invalid row in a partly
                            // checked group is neither removed nor sent.
                            continue;
                        }
                    }
                    if (subid.equals("")) {
                        subid = childs.get(j).getSubid();
                    } else {
                        subid += "," + childs.get(j).getSubid();
                    }

                }
            }
            childs.removeAll(toBeDeleteProducts);
        }
        groups.removeAll(toBeDeleteGroups);
        Log(groups.size() + "公司数量");
        Log(children.size() + "产品数量");
        String url = "apps/cart/del";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", subid);
        // Type 2 reply: on success the screen is updated from the already-trimmed lists; otherwise
        // the cart is reloaded.
        httpPostRequset(this, url, builder, null, null, 2);
    }

    /**
     * @return map
     * @describe 记录选中商品标识(true)
     */
    private HashMap<String, Boolean> getMap() {
        map.clear();
        for (int i = 0; i < groups.size(); i++) {
            map.put(groups.get(i).getCompany_id(), groups.get(i).getCheck());
        }
        return map;
    }

    /**
     * @describe 选中商品是全选还是全不选
     */
    private void checkAll() {
        // Any unchecked group clears the select-all box; only when every group is checked is it
        // set. With no groups the map has no false value, so the box gets checked.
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
     * @describe 组装数据
     */
    private void setData() {
        if (loadingMore) {
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                ShoppingCarParentEntity parentEntity = new ShoppingCarParentEntity();
                Boolean companyInGroups = false;
                listBean = entity.getList().getCart_list().get(i);
                // A company whose rows are all invalid starts checked, matching the checked state
                // getChildList gives invalid rows.
                if (getInvaid(i)) {
                    parentEntity.setCheck(true);
                } else {
                    parentEntity.setCheck(false);
                }
                parentEntity.setType(false);
                parentEntity.setCompany_id(listBean.getCompany_id());
                parentEntity.setCompany_logo(listBean.getCompany_logo());
                parentEntity.setCompany_name(listBean.getCompany_name());
                // The scan does not stop at the first match; it only needs to know whether the
                // company is present.
                for (int j = 0; j < groups.size(); j++) {
                    if (groups.get(j).getCompany_id().equals(parentEntity.getCompany_id())) {
                        companyInGroups = true;
                    }
                }
                if (companyInGroups) {
                    // When the company is already listed, the new rows join its existing list and
                    // the freshly built parent entry is discarded, so the existing group's flag is
                    // kept.
                    children.get(listBean.getCompany_id()).addAll(getChildList(i));
                } else {
                    groups.add(parentEntity);
                    children.put(listBean.getCompany_id(), getChildList(i));
                }
            }
        } else {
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
                // Relies on onRefreshData having emptied groups and children beforehand; otherwise
                // this page would be added alongside the old one.
                children.put(listBean.getCompany_id(), getChildList(i));
            }
        }
    }

    /**
     * @describe 判断该店铺商户全部是否失效
     *
     * @describe 判断条件为读取products中status的值
     * 1：有效，3：已失效
     */
    private boolean getInvaid(int i) {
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
     * @return ShoppingCarChildEntity
     * @describe 获取商品子布列表
     */
    private List<ShoppingCarChildEntity> getChildList(int i) {
        List<ShoppingCarChildEntity> products = new ArrayList<>();
        for (int j = 0; j < entity.getList().getCart_list().get(i).getProduct_list().size(); j++) {
            ShoppingCarChildEntity product = new ShoppingCarChildEntity();
            // Status "3" rows start checked and each one adds to invaid_count; rows of any other
            // status start unchecked.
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

    /**
     * @describe 刷新适配器
     */
    private void refreshAdapter() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandlist.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * @return id
     * @describe 获取选中商品id
     */
    private String getSubid() {
        subid = "";
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                //判断状态是否选中的是正常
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
     * @describe 将公司状态全部转为编辑或加载状态
     */
    private void setParentType(Boolean type) {
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setType(type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        totalCount = 0;
        onRefreshData();
    }

    /**
     * @param groupPosition
     * @param childPosition
     * @perform 删除单个商品
     */
    @Override
    public void deleteSingle(final int groupPosition, final int childPosition, final String id, final Boolean isInvaid) {
        // On confirm the request is sent and the row is removed locally at once; an emptied group
        // is removed too; a refused delete reloads the cart. Positions are the ones captured when
        // the dialog opened.
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setMessage(getString(R.string.tips_delete_product))
                .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Remembered for the type 3 reply, which lowers invaid_count when the
                        // removed row was invalid.
                        invaid_type = isInvaid;
                        doDeleteSingle(id);
                        // The row is taken out before the reply arrives; a failed reply restores
                        // it by reloading the whole cart.
                        children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                        if (children.get(groups.get(groupPosition).getCompany_id()).size() <= 0) {
                            // A company with no rows left is dropped so no empty header remains.
                            groups.remove(groupPosition);
                        }
                    }
                }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();

    }

    /**
     * @describe 单个删除操作
     **/
    private void doDeleteSingle(String id) {
        // Sends a single subid to the same endpoint as batch delete; the type 3 reply handles the
        // result.
        String url = "apps/cart/del";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        httpPostRequset(this, url, builder, null, null, 3);
    }


    @Override
    public void typeChange(int groupPosition, int childPosition, final ShoppingCarChildEntity shoppingCarChildEntity) {
        spec_groupPosition = groupPosition;
        spec_childPosition = childPosition;
        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The listener is replaced on each call, so the OK button always refers to the row most
        // recently passed in.
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the label still holds the tips_choose prompt, the choice is incomplete
                // and the label is shown as a toast.
                if (dialogBinding.tvType.getText().toString().contains(context.getString(R.string.tips_choose))) {
                    Toast(dialogBinding.tvType.getText().toString());
                    return;
                }
                // Same spec: just close. Zero stock: refuse. Otherwise the quantity is capped at
                // stock; e.g. 5 in the cart with stock 3 sends 3, with stock 8 sends 5.
                int beforenum = Integer.parseInt(shoppingCarChildEntity.getNums());
                // specStock is the stock of the spec last matched in setTagCheckText and must
                // parse as an int.
                int afternum = Integer.parseInt(specStock);
                // Choosing the row's current spec sends nothing and just closes the dialog.
                if (specid.equals(shoppingCarChildEntity.getSpecid())) {
                    //如果规格相同不做任何操作
                    dialog.dismiss();
                } else {
                    if (afternum == 0) {
                        Toast(getString(R.string.tips_no_storage));
                        return;
                    } else if (beforenum > afternum) {
                        //当之前点的数量大于新选的规格时将数量变为最大能买的数量
                        spec_num = afternum + "";
                        updateTypeHttp(shoppingCarChildEntity.getSubid(), afternum);
                    } else {
                        spec_num = beforenum + "";
                        updateTypeHttp(shoppingCarChildEntity.getSubid(), beforenum);
                    }
                }
            }
        });
        this.shoppingCarChildEntity = shoppingCarChildEntity;
        // The spec list is requested by goodid, not by cart row id.
        String url = "apps/cart/getSpecInfo?token=" + UserUntil.getToken(context) + "&id=" + shoppingCarChildEntity.getGoodid();
        httpGetRequset(this, url, null, null, 4);
    }

    /**
     * @describe 更改cell的规格
     **/
    private void updateTypeHttp(String subid, int nums) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", subid);
        builder.add("spec_id", specid);
        builder.add("nums", nums + "");
        Log(builder.toString());
        httpPostRequset(this, "apps/cart/updateSpecInfo", builder, null, null, 5);
    }


    /**
     * @describe 清除失效
     **/
    private void clearInvaid() {
        // The loading state is cleared by the type 0 reply after a successful reload, or right
        // away by the failure branch of the type 6 reply.
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        Log(builder.toString());
        // Sends only the token, so the server decides which rows count as invalid.
        httpPostRequset(this, "apps/cart/delcart", builder, null, null, 6);
    }

    /**
     * @describe 更换规格后更新数据
     */
    private void changeTypeData(int groupPosition, int childPosition) {
        //判断cell中的规格列表中的种类是否大于一种
        if (children.get(groups.get(groupPosition).getCompany_id()).size() > 1) {
            Log("大于一条数据");
            // Scans every row in the company for one that already uses the new specid; reaching
            // the last index without a match falls into the plain replacement branch.
            for (int i = 0; i < children.get(groups.get(groupPosition).getCompany_id()).size(); i++) {
                ShoppingCarChildEntity bean = children.get(groups.get(groupPosition).getCompany_id()).get(i);
                //判断修改后的数据有没有重复的(重复表示存在规格id相同的)
                if (children.get(groups.get(groupPosition).getCompany_id()).get(i).getSpecid().equals(specid)) {
                    Log("进来了存在相同规格 数据合并");
                    // The merged count adds the edited row's current nums, not spec_num. Example:
                    // rows A (spec 7, 2 units) and B (spec 9, 3 units); changing B to spec 7 gives
                    // A 5 units and drops B.
                    int num = Integer.parseInt(bean.getNums()) + Integer.parseInt(children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).getNums());
                    //判断被修改的数据与同样的规格哪个在前哪个在后
                    if (i < childPosition) {
                        bean.setNums(num + "");
                        // The earlier row keeps its own spec fields and absorbs the count, and the
                        // edited row is dropped.
                        children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                        adapter.notifyDataSetChanged();
                    } else if (i > childPosition) {
                        // Removing the later row first leaves childPosition pointing at the same
                        // edited row. Example: changing A (index 0) to spec 9 drops B and gives A
                        // spec 9 with 5 units.
                        children.get(groups.get(groupPosition).getCompany_id()).remove(i);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setNums(num + "");
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpecid(specid);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpec_info(spectitle);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setGpic(specimg);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setUnitprice(specprice);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                } else if (i == children.get(groups.get(groupPosition).getCompany_id()).size() - 1) {
                    //当没有重复的数据时直接更换
                    children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpecid(specid);
                    children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpec_info(spectitle);
                    children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setGpic(specimg);
                    children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setUnitprice(specprice);
                    children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setNums(spec_num);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            // Sole row in the group: it takes the new spec's id, title, image, price and quantity.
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
        // Type 0 is a cart page; the JSON body is parsed into entity, which setData and its
        // helpers read.
        if (type == 0) {
            entity = JSON.parseObject(s, ShoppingCartEntity.class);
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();

            if (!loadingMore) {
                // A non-empty first page builds a new adapter over groups and children, wires all
                // four callbacks to this screen and expands every group; an empty first page
                // switches to the empty-cart view.
                if (entity.getList().getCart_list().size() > 0) {
                    binding.lin.setVisibility(View.VISIBLE);
                    binding.relCenter.setVisibility(View.GONE);
                    binding.editAll.setVisibility(View.VISIBLE);
                    setData();
                    adapter = new ShopCarExpandsAdapter(groups, children, context, binding);
                    adapter.setCheckInterface(this);
                    adapter.setModifyCountInterface(this);
                    adapter.setDeleteSingleInterface(this);
                    adapter.setModifyTypeInterface(this);
                    binding.expandlist.setAdapter(adapter);
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        binding.expandlist.expandGroup(i);
                    }

                    //显示失效按钮
                    Log("123----invaid_count" + invaid_count);
                    // The footer is removed first so a repeated reply does not add it twice, then
                    // added back only if invalid rows remain.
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
                // An empty appended page turns load-more off; the next refresh turns it back on.
                if (entity.getList().getCart_list().size() == 0) {
                    binding.refresh.setLoadMore(false);
                } else {
                    setData();
                    // Rows appended to a group that is already checked are checked too, so the
                    // group flag and its children agree, and the totals count them.
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i).getCheck()) {
                            for (int j = 0; j < children.get(groups.get(i).getCompany_id()).size(); j++) {
                                //商家选中时，购物车新增加的数量也设置为选中，失效除外
                                if (!children.get(groups.get(i).getCompany_id()).get(j).getCheck()) {
                                    children.get(groups.get(i).getCompany_id()).get(j).setCheck(true);
                                }
                            }
                        }
                    }
                    // Expands the new groups, and calculate then reprices and recounts with the
                    // newly checked rows.
                    refreshAdapter();
                    calculate();
                    //显示失效按钮
                    Log("123----invaid_count" + invaid_count);
                    binding.expandlist.removeFooterView(View_foot);
                    if (invaid_count > 0) {
                        binding.expandlist.addFooterView(View_foot);
                    } else {
                        binding.expandlist.removeFooterView(View_foot);
                    }
                }
            }
            stopLoad();
        } else if (type == 1) {//修改数量
            try {
                JSONObject jsonObject = new JSONObject(s);
                // Only a code of "40000" applies the change; setPiFaPrice then stores the
                // quantity, picks the tier price and recomputes the totals.
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    et.setText(num + "");
                    setPiFaPrice(groupindex, childindex,num);
                } else {
                    // On any other code the toast shows the server's hint and the row's count and
                    // price are left as they were.
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (type == 2) {//删除
            try {
                JSONObject jsonObject = new JSONObject(s);
                // The rows were already removed in doDelete, so success only clears select-all,
                // switches to the empty view when no groups remain, updates the footer and
                // recomputes totals.
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    if (binding.checkboxAll.isChecked()) {
                        binding.checkboxAll.setChecked(false);
                    }
                    if (groups.size() == 0) {
                        binding.lin.setVisibility(View.GONE);
                        binding.relCenter.setVisibility(View.VISIBLE);
                        binding.editAll.setVisibility(View.GONE);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    //显示失效按钮
                    binding.expandlist.removeFooterView(View_foot);
                    if (invaid_count > 0) {
                        binding.expandlist.addFooterView(View_foot);
                    } else {
                        binding.expandlist.removeFooterView(View_foot);
                    }
                    calculate();
                } else {
                    Toast(jsonObject.getString("hint"));
                    // On a refused delete the locally removed rows are restored by reloading the
                    // whole cart.
                    onRefreshData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 3) {//删除单条
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    adapter.notifyDataSetChanged();
                    if (groups.size() == 0) {
                        binding.lin.setVisibility(View.GONE);
                        binding.relCenter.setVisibility(View.VISIBLE);
                        binding.editAll.setVisibility(View.GONE);
                    } else {
                        // invaid_count is only lowered while groups remain; with an empty cart the
                        // next page 1 load resets it anyway.
                        if (invaid_type) {
                            invaid_count--;
                            invaid_type = false;
                            //显示失效按钮
                            Log("123---invaid_count=" + invaid_count);
                            binding.expandlist.removeFooterView(View_foot);
                            if (invaid_count > 0) {
                                binding.expandlist.addFooterView(View_foot);
                            } else {
                                binding.expandlist.removeFooterView(View_foot);
                            }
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
            // The spec list is parsed into typeentity, which initTypeData and setTagCheckText read
            // from then on.
            typeentity = JSON.parseObject(s, ShoppingCarTypeEntity.class);
            initTypeData();
        } else if (type == 5) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    // Local rows change only after the server accepts, using the positions
                    // captured in typeChange.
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
                    // A successful clear reloads page 1, which rebuilds the list and the invalid
                    // count from the server.
                    onRefreshData();
                } else {
                    Toast(jsonObject.getString("hint"));
                    stopLoad();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs for every reply type so the refresh and load-more spinners never stay on.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed page load gives its page back, so the next load-more asks for it again.
        if (request.url().queryParameter("page") != null && page > 1) {
            page--;
        }
        // Every failed request, list load or not, clears the loading state and spinners and shows
        // the network error toast.
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        Toast(getString(R.string.tips_net_error));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if it still refers to this instance, so an older screen being destroyed
        // does not wipe the reference to a newer one.
        if (activityShoppingCar == this) {
            activityShoppingCar = null;
        }
    }

    // Pins the spec dialog full-width at the screen bottom by setting y to the display height,
    // applies the slide animation style and shows it.
    public void showBuyDialog() {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.show();
    }


    /**
     * @perform 处理数据并显示在界面上
     */
    private void initTypeData() {
        // The row's current picture is shown first; setTagCheckText swaps in the matched spec's
        // image once a selection is complete.
        LoadImage(dialogBinding.image, shoppingCarChildEntity.getGpic());
        shoppingCarPresenter.dataProcessing(typeentity, dialogBinding, shoppingCarChildEntity);
    }

    // Positions of the chosen tags: tagTopCheckIndex indexes spec2 and tagGroupCheckIndex indexes
    // spec1; -1 means nothing chosen yet.
    public int tagTopCheckIndex = -1;
    public int tagGroupCheckIndex = -1;

    // Each setter stores its index and refreshes the dialog's selection label and spec details at
    // once.
    public void setTagTopCheckIndex(int index) {
        this.tagTopCheckIndex = index;
        setTagCheckText();
    }

    public void setTagGroupCheckIndex(int index) {
        this.tagGroupCheckIndex = index;
        setTagCheckText();
    }

    /**
     * @perform 设置弹出窗是否选好
     */
    private void setTagCheckText() {
        int specSize = typeentity.getList().getSpec_list().size();//总数据条数
        // A non-empty spec2 means two dimensions, with tagGroup choosing from spec1 and tagTop
        // from spec2; otherwise only tagGroup is used and tagTop is hidden.
        if (typeentity.getList().getSpec2().size() > 0) {//有2中规格
            //按顺序判断两种规格是否都选好了
            if (dialogBinding.tagGroup.getCheckTags().length > 0 && dialogBinding.tagTop.getCheckTags().length == 0) {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.sducr.getText().toString());
            } else if (dialogBinding.tagGroup.getCheckTags().length == 0 && dialogBinding.tagTop.getCheckTags().length > 0) {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.yanse.getText().toString());
            } else if(dialogBinding.tagGroup.getCheckTags().length == 0 && dialogBinding.tagTop.getCheckTags().length == 0) {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.yanse.getText().toString() + " " + dialogBinding.sducr.getText().toString());
            }else{
                // The check-tag arrays being non-empty is taken to mean both indices have been set
                // to valid positions.
                String spec1 = typeentity.getList().getSpec1().get(tagGroupCheckIndex).toString();
                String spec2 = typeentity.getList().getSpec2().get(tagTopCheckIndex).toString();
                dialogBinding.tvType.setText(getString(R.string.tips_has_select) + "'" + spec1 + "' " + "'" + spec2 + "'");
                // spectitle is built from the first spec_list entry's titles and the chosen
                // values; changeTypeData writes it into the row's spec text.
                spectitle = typeentity.getList().getSpec_list().get(0).getTitle1() + " : " + spec1 + typeentity.getList().getSpec_list().get(0).getTitle2() + " : " + spec2;
                // The loop does not break, so when several entries match, the last one wins; if
                // none matches, the spec fields keep their earlier values.
                for (int i = 0; i < specSize; i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(spec1) && typeentity.getList().getSpec_list().get(i).getSpec2().equals(spec2)) {
                        specid = typeentity.getList().getSpec_list().get(i).getSpec_id();
                        specimg = typeentity.getList().getSpec_list().get(i).getImg();
                        dialogBinding.tvSize.setText("￥" + typeentity.getList().getSpec_list().get(i).getPrice());
                        specprice = typeentity.getList().getSpec_list().get(i).getPrice();
                        dialogBinding.tvNum.setText(getString(R.string.tips_storage_head) + typeentity.getList().getSpec_list().get(i).getStock());
                        specStock = typeentity.getList().getSpec_list().get(i).getStock();
                        LoadImage(dialogBinding.image, typeentity.getList().getSpec_list().get(i).getImg().toString());
                        dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            }

        } else {
            if (dialogBinding.tagGroup.getCheckTags().length > 0) {
                String spec1 = typeentity.getList().getSpec1().get(tagGroupCheckIndex).toString();
                dialogBinding.tvType.setText(getString(R.string.tips_has_select) + "'" + spec1 + "'");
                // Single-dimension case: only spec1 has to match, and the same fields are filled
                // from the matching entry.
                spectitle = typeentity.getList().getSpec_list().get(0).getTitle1() + " ：" + spec1;
                for (int i = 0; i < specSize; i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(spec1)) {
                        specid = typeentity.getList().getSpec_list().get(i).getSpec_id();
                        specimg = typeentity.getList().getSpec_list().get(i).getImg();
                        dialogBinding.tvSize.setText("￥" + typeentity.getList().getSpec_list().get(i).getPrice());
                        specprice = typeentity.getList().getSpec_list().get(i).getPrice();
                        dialogBinding.tvNum.setText(getString(R.string.tips_storage_head) + typeentity.getList().getSpec_list().get(i).getStock());
                        specStock = typeentity.getList().getSpec_list().get(i).getStock();
                        LoadImage(dialogBinding.image, typeentity.getList().getSpec_list().get(i).getImg().toString());
                        dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            } else {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.yanse.getText().toString());
            }
            dialogBinding.tagTop.setVisibility(View.GONE);
        }
    }

    /**
     * @describe 设置批发价格
     */
    private void setPiFaPrice(int groupindex, int childindex, int num) {
        ShoppingCarParentEntity group = groups.get(groupindex);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        ShoppingCarChildEntity child = childs.get(childindex);
        child.setNums(num + "");
        if (child.getMore().size() > 0) {
            for (int i = 0; i < child.getMore().size(); i++) {
                // An empty max marks an open-ended tier that applies from min upward. Example:
                // tiers 1–9 at 10.00 and 10+ at 8.00 give 8.00 for a quantity of 12.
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
        // calculate can reprice this row again when it is checked, using the combined quantity of
        // the same good across the cart.
        calculate();
    }
    /**
     * @describe 计算设置阶梯价格
     */
    private String calculateSetPiFaPrice(ShoppingCarChildEntity product,int num){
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
