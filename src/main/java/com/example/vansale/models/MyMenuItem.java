package com.example.vansale.models;

import com.example.vansale.interfaces.ServiceCallback;

/**
 * One entry of the side menu: a drawable resource id, its title and what a tap does.
 */
public class MyMenuItem {

    private int icon;
    private String title;
    private ServiceCallback action;

    public MyMenuItem(int icon, String title, ServiceCallback action) {
        this.icon = icon;
        this.title = title;
        this.action = action;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public ServiceCallback getAction() {
        return action;
    }
}
