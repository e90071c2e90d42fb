package com.telbelix.view;

import java.util.List;

/**
 * Receives the URLs of uploaded pictures; a null list means mCarouselUrl holds the server's hint.
 */
public interface IGetUploadBackImgUrl {

    void getbackImageUrl(List<String> listUrl, String mCarouselUrl);
}
