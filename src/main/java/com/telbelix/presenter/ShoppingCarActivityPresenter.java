package com.telbelix.presenter;

import android.content.Context;

import com.activity.ActivityShoppingCar;

/**
 * Fills the spec dialog of ActivityShoppingCar as ShoppingCarPresenter does for the cart tab.
 */
public class ShoppingCarActivityPresenter extends ShoppingCarPresenter {

    public ShoppingCarActivityPresenter(Context context) {
        super(context);
    }

    @Override
    protected void setTagTopCheckIndex(int index) {
        ActivityShoppingCar.fragmentshoppingcar.setTagTopCheckIndex(index);
    }

    @Override
    protected void setTagGroupCheckIndex(int index) {
        ActivityShoppingCar.fragmentshoppingcar.setTagGroupCheckIndex(index);
    }

    @Override
    protected void stopLoad() {
        ActivityShoppingCar.fragmentshoppingcar.stopLoad();
    }

    @Override
    protected void showBuyDialog() {
        ActivityShoppingCar.fragmentshoppingcar.showBuyDialog();
    }
}
