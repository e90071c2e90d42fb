package com.entity;

/**
 * A page of home sections; HomeNewAdapter takes its section list and reads nothing of it.
 */
public class HomeNewPageEntity {

    public static class ListBean {

        public static class SectionBean {
        }
    }
}
