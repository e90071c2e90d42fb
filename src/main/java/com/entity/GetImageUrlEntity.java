package com.entity;

/**
 * Answer of apps/general/uploadImage; its URLs are read from the raw JSON (list.imgUrl).
 */
public class GetImageUrlEntity {
}
