package com.telbelix.model;

import com.telbelix.view.onMyView;

/**
 * Loads the member's data and reports it to a view.
 */
public interface MyModel {

    void getMyUrlData(String tokenId, onMyView view);
}
