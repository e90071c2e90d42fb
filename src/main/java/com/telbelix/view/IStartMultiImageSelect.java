package com.telbelix.view;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Opens the picture picker for a screen.
 */
public interface IStartMultiImageSelect {

    void startMultiImageSelectorActivityForResult(int MAX_IMAGE_COUNT, int REQUEST_IMAGE, ArrayList<String> mSelectPath, IGetImageActivityResult iGetImageActivityResult, Activity mActivity);
}
