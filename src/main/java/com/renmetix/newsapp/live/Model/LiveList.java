/*
 * Holds two lists of LiveContent, lives and vods, plus a merged totalItem that LiveListAdapter
 * shows. parseData builds a new instance from a string through DataParser. It marks every entry in
 * lives as live and every entry in vods as not, then appends lives followed by vods to totalItem.
 * It returns null on any exception.
 */
package com.renmetix.newsapp.live.Model;

import com.renmetix.newsapp.been.programme.liveList.LiveContent;
import com.renmetix.newsapp.Utils.DataParser;

import java.util.ArrayList;

public class LiveList {
    private ArrayList<LiveContent> lives = new ArrayList<>();
    private ArrayList<LiveContent> vods = new ArrayList<>();
    private ArrayList<LiveContent> totalItem = new ArrayList<>();

    /**
     * Returns a new LiveList and leaves the receiver unchanged. If the parser leaves lives or vods
     * null, the loops throw and the method returns null.
     */
    public LiveList parseData(String str) {
        try {
            DataParser<LiveList> dataParser = new DataParser();
            LiveList liveList = dataParser.parsing(str, LiveList.class);
            for (LiveContent live : liveList.getLives()) {
                live.setLive(true);
            }
            for (LiveContent live : liveList.getVods()) {
                live.setLive(false);
            }
            // Appends rather than replaces, so live entries come before those from vods. Anything
            // the parser already put in totalItem stays ahead of both.
            liveList.getTotalItem().addAll(liveList.getLives());
            liveList.getTotalItem().addAll(liveList.getVods());
            return liveList;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public ArrayList<LiveContent> getLives() {
        return lives;
    }

    public void setLives(ArrayList<LiveContent> lives) {
        this.lives = lives;
    }

    public ArrayList<LiveContent> getVods() {
        return vods;
    }

    public void setVods(ArrayList<LiveContent> vods) {
        this.vods = vods;
    }

    public ArrayList<LiveContent> getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(ArrayList<LiveContent> totalItem) {
        this.totalItem = totalItem;
    }
}
