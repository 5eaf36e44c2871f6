/*
 * News item filled by Gson, holding only an id and a title.
 */
package com.android.express.mainmodule.mvp.listdetail.model;

public class DetailResponse {

    private String id, title;

    public String getId() { return id; }

    public String getTitle() { return title; }
}
