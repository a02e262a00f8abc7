/*
 * News entry that adds an image ID and an image file name to BaseNewsModel's fields, defaulting to
 * 0 and an empty string.
 */
package com.renmetix.newsapp.news.Model;

import java.io.Serializable;

public class HeadNewsModel extends BaseNewsModel implements Serializable {

    private int imageID = 0;
    private String imageFile = "";

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }
}
