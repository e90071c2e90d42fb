package com.telbelix.view;

/**
 * Told by SharePresenter when the member shares to the industry circle.
 */
public interface IShare {

    void shareIndustryCircle();
}
