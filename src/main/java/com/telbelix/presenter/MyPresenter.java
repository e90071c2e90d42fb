package com.telbelix.presenter;

/**
 * Loads the member page's data.
 */
public interface MyPresenter {

    void getRongNum();

    void getMyUrlData(String tokenId);
}
