/*
 * Holds member-center data as three lists of MemberActive entries: plan, promoting and channel.
 * parse builds a new instance from the JSON string through DataParser rather than filling this
 * one.
 */
package com.renmetix.newsapp.member.model;

import com.renmetix.newsapp.been.memberActive.MemberActive;
import com.renmetix.newsapp.Utils.DataParser;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用來存會員中心資料
 */
public class MemberCenterData implements Serializable {
    /**
     * 會員進行中的方案
     * 會員目前的推廣單位
     * 會員的頻道
     */
    private ArrayList<MemberActive> plan = new ArrayList<>();
    /**
     * Each list starts empty, so a newly built instance returns empty lists rather than null until
     * a setter replaces them.
     */
    private ArrayList<MemberActive> promoting = new ArrayList<>();
    private ArrayList<MemberActive> channel = new ArrayList<>();

    /**
     * Any exception from DataParser is swallowed and turned into null, so callers must null-check
     * the result before reading the lists.
     */
    public MemberCenterData parse(String json) {
        try {
            return new DataParser<MemberCenterData>().parsing(json, MemberCenterData.class);
        } catch (Exception e) {
            return null;
        }
    }

    public ArrayList<MemberActive> getPlan() {
        return plan;
    }

    public void setPlan(ArrayList<MemberActive> plan) {
        this.plan = plan;
    }

    public ArrayList<MemberActive> getPromoting() {
        return promoting;
    }

    public void setPromoting(ArrayList<MemberActive> promoting) {
        this.promoting = promoting;
    }

    public ArrayList<MemberActive> getChannel() {
        return channel;
    }

    public void setChannel(ArrayList<MemberActive> channel) {
        this.channel = channel;
    }
}
