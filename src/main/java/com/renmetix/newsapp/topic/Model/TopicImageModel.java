/*
 * Serializable image data nested in TopicContentModel: the owning news ID, the image ID, the file
 * name, the text and the slug. It has to stay Serializable, because serializing a
 * TopicContentModel with a non-null image would otherwise throw NotSerializableException.
 */
package com.renmetix.newsapp.topic.Model;

import java.io.Serializable;

public class TopicImageModel implements Serializable {

    private int newsID;
    private int imageID;
    private String imageFile;
    private String imageText;
    private String imageSlug;

    public int getNewsID() {
        return newsID;
    }

    public void setNewsID(int newsID) {
        this.newsID = newsID;
    }

    /**
     * TopicContentAdapter passes this with imageFile to UrlUtil.getPicUrl to form the picture URL.
     */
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

    public String getImageText() {
        return imageText;
    }

    public void setImageText(String imageText) {
        this.imageText = imageText;
    }

    public String getImageSlug() {
        return imageSlug;
    }

    public void setImageSlug(String imageSlug) {
        this.imageSlug = imageSlug;
    }
}
