package com.renmetix.newsapp.homePage.Model;

/**
 * One bottom-bar item of res/xml/menu_home_bottom_bar.xml: its id, the drawable name of its icon
 * (the selector attribute), its title and whether it starts selected.
 */
public class BottomBarModel {
    private String id;
    private String icon;
    private String title;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
