/*
 * Sends the spec dialog's results to the ActivityShoppingCar screen instead of the cart tab. The
 * base class still fills the dialog, and each of its four hooks calls the same method on the
 * static ActivityShoppingCar.activityShoppingCar. That instance must be set before dataProcessing
 * runs.
 */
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
        ActivityShoppingCar.activityShoppingCar.setTagTopCheckIndex(index);
    }

    @Override
    protected void setTagGroupCheckIndex(int index) {
        ActivityShoppingCar.activityShoppingCar.setTagGroupCheckIndex(index);
    }

    @Override
    protected void stopLoad() {
        ActivityShoppingCar.activityShoppingCar.stopLoad();
    }

    @Override
    protected void showBuyDialog() {
        ActivityShoppingCar.activityShoppingCar.showBuyDialog();
    }
}
