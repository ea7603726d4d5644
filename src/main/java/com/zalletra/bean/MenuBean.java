package com.zalletra.bean;

/**
 * One row of the side menu: icon, title and an optional hint text (null for every row built).
 */
public class MenuBean {

    private int icon;
    private String title;
    private String hint;

    public MenuBean(int icon, String title, String hint) {
        this.icon = icon;
        this.title = title;
        this.hint = hint;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }
}
