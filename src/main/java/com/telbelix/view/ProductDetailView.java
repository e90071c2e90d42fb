package com.telbelix.view;

import android.os.Bundle;

/**
 * The product detail screen as ProductDetailPresenter drives it; a failed request ends its
 * loading indicator.
 */
public interface ProductDetailView extends IBaseView {

    /** The body of the detail answer. */
    void getRefreshView(String response);

    /** "40004" when the member must sign in again, else a text to show. */
    void error(String text);

    void gotofinish();

    void gotoshops();

    void call();

    void goActivity(Class<?> cls);

    void goActivity(Class<?> cls, Bundle bundle);

    void ToastMsg(String msg);
}
