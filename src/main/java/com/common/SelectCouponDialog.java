/*
 * Shows a full-screen dialog that lists the coupons for one order on the confirm-order screen, and
 * writes the user's choice into the static order entity held by ActivityConfirmOrder. initShow
 * must run first: it builds the dialog and toolbar, then setRvData binds the list and the click
 * handlers, which rely on the views found in initDialog. The caller's mSelectList is stored by
 * reference, so coupon ids added or removed here are seen by the caller and by later dialogs for
 * other orders. After every change the handlers recompute the money through ActivityConfirmOrder
 * and refresh its adapter before closing.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.activity.ActivityConfirmOrder;
import com.blankj.utilcode.utils.ToastUtils;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.mmy.R;

public class SelectCouponDialog {
    private Context mContext;
    private Activity mActivity;
    /**
     * Coupons shown in the list; the clicked row position indexes straight into this list.
     */
    List<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mData;
    private BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mAdapter;
    private Dialog mDialog;
    private RecyclerView recyclerView;
    private RelativeLayout relativeLayout;
    private Toolbar toolbar;
    private CheckBox checkBox;
    /**
     * Coupon ids already taken by any order, shared with the caller rather than copied.
     */
    private List<String> mSelectList;

    /**
     * pos is one-based, since every write uses order index pos - 1. couponid is the coupon this
     * order holds now.
     */
    public void initShow(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> data, final int pos, String couponid, List<String> mSelectList) {
        mContext = context;
        mActivity = (Activity) context;
        mData = data;
        initDialog(context);
        setToolBar(context);
        // A null id becomes "0", the no-coupon value, so the later equals calls cannot throw and
        // the no-coupon row starts checked.
        if (couponid == null) {
            couponid = "0";
        }
        this.mSelectList = mSelectList;
        setRvData(pos, couponid);
    }

    private void initDialog(Context context) {
        // The dialog is shown at the end of this method, and the list is filled afterwards by
        // setRvData.
        mDialog = new Dialog(mContext, R.style.Dialog_Fullscreen);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_coupon, null);
        mDialog.setContentView(view);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_view);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_select);
        checkBox = (CheckBox) view.findViewById(R.id.cbx_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.Dialog_animstyle);
        mDialog.show();
    }

    private void setRvData(final int pos, final String couponid) {

        // "0" means the order has no coupon, so the "no coupon" row is marked.
        if (couponid.equals("0")) {
            checkBox.setChecked(true);
        }
        mAdapter = new BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean>
                (mContext, R.layout.recycleview_get_coupon_item, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean item, int position) {
                baseViewHolder
                        .setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_condition, item.getCondition())
                        .setText(R.id.tv_effect_time, item.getEffect_time());
                TextViewPrice tv_money = (TextViewPrice) baseViewHolder.getView(R.id.tv_money);
                tv_money.setmPrice(item.getMoney(), 25, 13, true, true);
                Button btn_get = (Button) baseViewHolder.getView(R.id.btn_get);
                // Reset to GONE on every bind because rows are recycled, so a reused row does not
                // keep the label shown for an earlier coupon.
                btn_get.setVisibility(View.GONE);

                // This also matches the order's own current coupon, because that id is added to
                // the shared list when it is chosen.
                if (mSelectList.contains(item.getCoupon_id())) {
                    btn_get.setVisibility(View.VISIBLE);
                    btn_get.setText(mContext.getString(R.string.tips_has_selected));
                    btn_get.setEnabled(false);
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // There are three cases. Clicking the coupon already held only closes the dialog.
                // Clicking an id held by another order shows a toast and keeps the dialog open.
                // Any other click swaps the coupon.
                if (couponid.equals(mData.get(position).getCoupon_id())) {
                    mDialog.dismiss();
                } else if (mSelectList.contains(mData.get(position).getCoupon_id())) {
                    ToastUtils.showLongToast(mContext, "优惠券被其他商品选择");
                } else {
                    // 从集合中删除选中的优惠券
                    for (int i = 0; i < ActivityConfirmOrder.mEntity.getList().getOrder_list().size(); i++) {
                        for (int j = 0; j < ActivityConfirmOrder.mEntity.getList().getOrder_list().get(i).getCoupon_list().size(); j++) {
                            if (mSelectList.contains(couponid)) {
                                mSelectList.remove(couponid);
                                break;
                            }
                        }
                    }
                    // For example, pos 2 writes to order index 1.
                    ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).setCouponId(mData.get(position).getCoupon_id());
                    mSelectList.add(mData.get(position).getCoupon_id());
                    ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).setCouponName("¥ " + mData.get(position).getMoney());
                    // A preferential of "0", "0.00" or "0.0" takes the clicked coupon's money from
                    // mData. Any other value reads the money from the order's own coupon list at
                    // the same position.
                    if (ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).getPreferential().equals("0")
                            || ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).getPreferential().equals("0.00")
                            || ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).getPreferential().equals("0.0")
                            ) {
                        ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1)
                                .setPreferential_item(mData.get(position).getMoney());
                    } else {
                        ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1)
                                .setPreferential_item(ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).getCoupon_list().get(position).getMoney());
                    }
                    // Runs only after the coupon id and preferential item are set, so the
                    // recomputed money reflects the new choice.
                    ActivityConfirmOrder.initMoney();
                    ActivityConfirmOrder.setMoney();
                    ActivityConfirmOrder.activityConfirmOrder.mAdapter.notifyDataSetChanged();
                    mDialog.dismiss();
                }
            }
        });

        // The "no coupon" row sets the id to "0", frees the old id, clears the preferential item
        // and shows the no-coupon text. The totals are then recomputed the same way as for a
        // coupon pick.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).setCouponId("0");
                                                  if (mSelectList.contains(couponid)) {
                                                      mSelectList.remove(couponid);
                                                  }
                                                  ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).setPreferential_item("");
                                                  ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).setCouponName(mContext.getString(R.string.tips_no_use_coupon));
                                                  ActivityConfirmOrder.initMoney();
                                                  ActivityConfirmOrder.setMoney();
                                                  ActivityConfirmOrder.activityConfirmOrder.mAdapter.notifyDataSetChanged();
                                                  mDialog.dismiss();
                                              }
                                          }

        );
    }

    private void setToolBar(Context context) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);// 设置导航图标
        toolbar.setTitle(mContext.getString(R.string.title_select_coupon));
        // Back only closes the dialog and leaves the entity and mSelectList untouched.
        toolbar.setNavigationOnClickListener(v -> onToolbarBack(v));
    }

    void onToolbarBack(View view) {
        mDialog.dismiss();
    }

}
