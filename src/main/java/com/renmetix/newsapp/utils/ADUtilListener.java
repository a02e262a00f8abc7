/*
 * A no-op base callback class for ADUtil results. Subclasses override just the methods they need,
 * and any callback that is not overridden silently does nothing.
 */
package com.renmetix.newsapp.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renmetix.newsapp.ad.FormatAdModel;
import com.renmetix.newsapp.homePage.Model.FooterAdModel;

import java.util.ArrayList;

/**
 * Describe: get AD listener

 */

public class ADUtilListener{

    public void setDFPAD(ArrayList<FormatAdModel> ads){
    }

    public void initDFPAD(PublisherAdView view){
    }

    public void DFPADFail(){
    }

    public void initNativeAD(ArrayList<FormatAdModel> arrayList){
    }

    public void initFlurryAD(ArrayList<FormatAdModel> arrayList) {
    }

    public void initFooterAd(FooterAdModel adModel){
    }
}
