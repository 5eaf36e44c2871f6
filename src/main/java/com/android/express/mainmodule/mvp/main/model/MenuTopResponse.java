/*
 * Menu entry filled by Gson; setId can replace the id, while the name is only read.
 */
package com.android.express.mainmodule.mvp.main.model;

public class MenuTopResponse {

    private String id, name;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
}
