/*
 * Holds one ad creative's fields (page, row id, image URL, text, link URL, sponsor). parse turns a
 * response body into a list of these through DataParser. ADModel keeps a list of these creatives.
 */
package com.renmetix.newsapp.homePage.Model;

import com.renmetix.newsapp.Utils.DataParser;

import java.io.Serializable;
import java.util.ArrayList;

public class ADCodeModel implements Serializable{
    private String ADPage;
    private int ADRowid;
    private String ImgUrl;
    private String Text;
    private String Url;
    private String Sponsor;

    /**
     * Reads none of this instance's fields, so any instance can serve as the parser. If parsing
     * throws, the stack trace is printed and the empty list created first is returned.
     */
    public ArrayList<ADCodeModel> parse(String body){
        ArrayList<ADCodeModel> data =  new ArrayList<>();
        try {
            data = new DataParser<ADCodeModel>().parsingList(body, ADCodeModel.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        return data;
    }

    public String getADPage() {
        return ADPage;
    }

    public void setADPage(String ADPage) {
        this.ADPage = ADPage;
    }

    public int getADRowid() {
        return ADRowid;
    }

    public void setADRowid(int ADRowid) {
        this.ADRowid = ADRowid;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getSponsor() {
        return Sponsor;
    }

    public void setSponsor(String sponsor) {
        Sponsor = sponsor;
    }
}
