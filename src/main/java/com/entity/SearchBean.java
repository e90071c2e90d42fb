package com.entity;

/**
 * One choice of a drop-down list: its id (type) and the name shown (typeName).
 */
public class SearchBean {

    private String type;
    private String typeName;

    public SearchBean(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
