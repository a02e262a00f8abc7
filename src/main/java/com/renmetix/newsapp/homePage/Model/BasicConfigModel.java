/*
 * Top-level holder for the basic configuration response: system times, a BasicSettingModel, a list
 * of coin games and the Android welcome page. parse builds it from a body through DataParser.
 */
package com.renmetix.newsapp.homePage.Model;

import com.renmetix.newsapp.been.basicSetting.CoinGameModel;
import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.newsDetail.Model.SystemTimeModel;

import java.util.ArrayList;

public class BasicConfigModel {

    /**
     * Every field stays null until parsing or a setter fills it, so each getter may return null.
     */
    private ArrayList<SystemTimeModel> sysTime;
    private BasicSettingModel basicSetting;
    private ArrayList<CoinGameModel> game;
    private WelcomePage wellcome_Android;


    /**
     * Any exception is swallowed with no log or trace, and null is returned; a failed parse cannot
     * be told apart from other null outcomes here.
     */
    public BasicConfigModel parse(String body){
        BasicConfigModel data = null;
        try {
           data = new DataParser<BasicConfigModel>().parsing(body,BasicConfigModel.class);
        }catch (Exception e){
        }

        return data;
    }


    public ArrayList<SystemTimeModel> getSysTime() {
        return sysTime;
    }

    public void setSysTime(ArrayList<SystemTimeModel> sysTime) {
        this.sysTime = sysTime;
    }

    public BasicSettingModel getBasicSetting() {
        return basicSetting;
    }

    public void setBasicSetting(BasicSettingModel basicSetting) {
        this.basicSetting = basicSetting;
    }

    public ArrayList<CoinGameModel> getGame() {
        return game;
    }

    public void setGame(ArrayList<CoinGameModel> game) {
        this.game = game;
    }

    public WelcomePage getWellcome_Android() {
        return wellcome_Android;
    }

    public void setWellcome_Android(WelcomePage wellcome_Android) {
        this.wellcome_Android = wellcome_Android;
    }
}
