package com.telbelix.view;

import android.graphics.Bitmap;

import java.util.List;

/**
 * A screen that picks pictures and receives them once they are uploaded.
 */
public interface IGetImageActivityResult {

    void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_CODE, List<String> networkImgUrlList, String mCarouselUrl);
}
