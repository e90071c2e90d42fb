package com.view.interfaces;

import com.telbelix.view.IBaseView;

/**
 * Told by Collects when a collection changed: type 1 collected, 2 no longer collected; a refused
 * change only ends the loading indicator.
 */
public interface ICollects extends IBaseView {

    void Collect(int type);
}
