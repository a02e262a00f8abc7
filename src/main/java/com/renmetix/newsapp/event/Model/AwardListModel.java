/*
 * Plain holder for one award entry: a name, a date string and its winners. AwardModel keeps a list
 * of these.
 */
package com.renmetix.newsapp.event.Model;

import com.renmetix.newsapp.been.award.AwardWinnerModel;
import java.util.ArrayList;

public class AwardListModel {
    private String awardNa;
    private String date;
    /**
     * Starts as an empty list, so getWinner is non-null unless setWinner is passed null.
     */
    private ArrayList<AwardWinnerModel> winner = new ArrayList<>();

    public String getAwardNa() {
        return awardNa;
    }

    public void setAwardNa(String awardNa) {
        this.awardNa = awardNa;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<AwardWinnerModel> getWinner() {
        return winner;
    }

    public void setWinner(ArrayList<AwardWinnerModel> winner) {
        this.winner = winner;
    }
}
