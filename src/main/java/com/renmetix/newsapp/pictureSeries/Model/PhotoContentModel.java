/*
 * Holds one photo of a photo project: project title and description, image ID and text, file
 * names, and share and page URLs. It is Serializable, and every field starts at 0 or an empty
 * string, so a getter returns null only after null has been set.
 */
package com.renmetix.newsapp.pictureSeries.Model;

import java.io.Serializable;

public class PhotoContentModel implements Serializable {
    private int projectId = 0;
    private String projectTitle = "";
    private int imageID = 0;
    private String imageText = "";
    private String imageFile = "";
    private String defaultImageFile = "";
    /**
     * PhotoContentListModel.parse fills this after parsing by passing imageFile and imageID to
     * UrlUtil.getPicUrl. It stays empty unless setFullImagePath is called.
     */
    private String fullImagePath = "";
    private String projectDescription = "";
    private String shareURL = "";
    private String url = "";

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public String getImageText() {
        return imageText;
    }

    public void setImageText(String imageText) {
        this.imageText = imageText;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getDefaultImageFile() {
        return defaultImageFile;
    }

    public void setDefaultImageFile(String defaultImageFile) {
        this.defaultImageFile = defaultImageFile;
    }

    public String getFullImagePath() {
        return fullImagePath;
    }

    /**
     * PhotoContentListModel.parse calls this to store the built picture URL.
     */
    public void setFullImagePath(String fullImagePath) {
        this.fullImagePath = fullImagePath;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
