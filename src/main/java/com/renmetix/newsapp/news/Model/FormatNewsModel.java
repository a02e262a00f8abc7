/*
 * Extends BaseFormatTypeModel with ad placement settings: an interval count, a list of ADModel
 * entries, a position string, a sort value and an array type.
 */
package com.renmetix.newsapp.news.Model;

import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.homePage.Model.ADModel;

import java.util.ArrayList;

public class FormatNewsModel extends BaseFormatTypeModel {

    private int adRepeats = 0; // 廣告平均間隔數
    /**
     * setADModel stores the given list reference rather than copying it, so later changes to that
     * list show through getADModel.
     */
    private ArrayList<ADModel> mADModel = new ArrayList<>();
    private int sort = 0;

    /**
     * Has no initializer, unlike the fields above, so it stays null until set.
     */
    private String adPosition; //廣告區塊
    /**
     * Backs two accessor pairs, getAdArrayType/setAdArrayType and getArrayType/setArrayType, so a
     * write through either pair changes what both getters return.
     */
    private int adArrayType;
    
    public int getAdRepeats() {
        return adRepeats;
    }

    public void setAdRepeats(int adRepeats) {
        this.adRepeats = adRepeats;
    }

    public ArrayList<ADModel> getADModel() {
        return mADModel;
    }

    public void setADModel(ArrayList<ADModel> ADModel) {
        this.mADModel = ADModel;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

	public String getAdPosition() {
		return adPosition;
	}

	public void setAdPosition(String adPosition) {
		this.adPosition = adPosition;
	}

	public int getAdArrayType() {
		return adArrayType;
	}

	public void setAdArrayType(int adArrayType) {
		this.adArrayType = adArrayType;
	}

	/**
	 * Same value as getAdArrayType; both read adArrayType.
	 */
	public int getArrayType() {
		return adArrayType;
	}

	public void setArrayType(int arrayType) {
		this.adArrayType = arrayType;
	}
}
