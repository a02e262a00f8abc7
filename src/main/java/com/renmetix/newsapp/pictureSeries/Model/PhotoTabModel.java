package com.renmetix.newsapp.pictureSeries.Model;

import com.renmetix.newsapp.Utils.DataParser;

import java.util.ArrayList;

/**
 * One tab of the photo series (written with only the members used, in the form of
 * Video.Model.VideoTabModel): a project type ID, its name, and a sort value.
 */
public class PhotoTabModel {
    private int projectTypeID;
    private String name;
    private int sort;

    /** Returns null if parsing throws. The list is not ordered by sort here. */
    public ArrayList<PhotoTabModel> parseData(String data) {
        ArrayList<PhotoTabModel> item = null;
        try {
            item = new DataParser<PhotoTabModel>().parsingList(data, PhotoTabModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    public int getProjectTypeID() {
        return projectTypeID;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }
}
