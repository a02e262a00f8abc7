package com.renmetix.newsapp.widget.Model;

/**
 * One row of the widget configuration list: the header (value -1) or a news category (value = its
 * menu type, as in R.array.settingTypes "name|id").
 */
public class NewsListWidgetModel {

    private int type;
    private String name;
    private int value;
    private boolean isSelect;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
