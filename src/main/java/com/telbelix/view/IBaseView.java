package com.telbelix.view;

/**
 * A screen that shows and hides the loading indicator.
 */
public interface IBaseView {

    void startLoad(int type);

    void stopLoad();
}
