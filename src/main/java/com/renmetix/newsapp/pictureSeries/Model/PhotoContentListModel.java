/*
 * Parses a response into a list of photo entries and fills each entry's full image path from its
 * image file and image ID. Any exception makes parse return null.
 */
package com.renmetix.newsapp.pictureSeries.Model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.Utils.UrlUtil;

import java.util.ArrayList;

public class PhotoContentListModel {
    public ArrayList<PhotoContentModel> photoProject = new ArrayList<>();

    /**
     * Returns a new instance and leaves this one untouched, so callers can call it on a throwaway
     * object.
     */
    public PhotoContentListModel parse(String response) {
        PhotoContentListModel data = new PhotoContentListModel();
        try {
            data = new DataParser<PhotoContentListModel>().parsing(response, PhotoContentListModel.class);

            for (PhotoContentModel ic : data.getPhotoProject()) {
                ic.setFullImagePath(UrlUtil.getInstance().getPicUrl(ic.getImageFile() , ic.getImageID()));
            }

        } catch (Exception e) {
            data = null;
            e.printStackTrace();
        }

        return data;
    }

    public ArrayList<PhotoContentModel> getPhotoProject() {
        return photoProject;
    }

    public void setPhotoProject(ArrayList<PhotoContentModel> photoProject) {
        this.photoProject = photoProject;
    }
}
