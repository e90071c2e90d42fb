/*
 * Hands requests to a MyModelImpl and passes itself as the model's callback. Each result callback
 * is relayed unchanged to the wrapped view. getRongNum does nothing.
 */
package com.telbelix.presenter;

import com.telbelix.model.MyModel;
import com.telbelix.model.MyModelImpl;
import com.telbelix.view.onMyView;

public class MyPresenterImpl implements onMyView, MyPresenter {

    private onMyView mOnMyView;
    private MyModel mMyModel;

    public MyPresenterImpl(onMyView mMyView) {
        this.mOnMyView = mMyView;
        this.mMyModel = new MyModelImpl();
    }


    @Override
    public void onSuccess(int requestId, String response) {
        mOnMyView.onSuccess(requestId, response);
    }

    @Override
    public void onRongNum(int num) {
        mOnMyView.onRongNum(num);
    }

    @Override
    public void getRongNum() {

    }

    @Override
    public void onLoginOut() {
        mOnMyView.onLoginOut();
    }


    @Override
    public void onError() {
        mOnMyView.onError();
    }

    @Override
    public void getMyUrlData(String tokenId) {
        // Passing this lets the model's replies reach the view through the relay methods above.
        mMyModel.getMyUrlData(tokenId, this);
    }

}
