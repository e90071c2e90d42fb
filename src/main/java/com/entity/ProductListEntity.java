package com.entity;

/**
 * A product page as a type only; the search screen reads products through ProductEntity.
 */
public class ProductListEntity {

    public static class ListBean {

        public static class ProductListBean {
        }
    }
}
