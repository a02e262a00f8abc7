/*
 * Stand-in for the R class of the Facebook login SDK (facebook-login), which the app does not
 * otherwise use. The app's old ButterKnife bindings name these view ids through that R; each
 * points at this app's id of the same name, which the layouts those bindings read declare.
 */
package com.facebook.login;

public final class R {
    public static final class id {
        public static final int ad_layout = com.renmetix.newsapp.R.id.ad_layout;
        public static final int alertTV = com.renmetix.newsapp.R.id.alertTV;
        public static final int font_select_cover = com.renmetix.newsapp.R.id.font_select_cover;
        public static final int progress_bar = com.renmetix.newsapp.R.id.progress_bar;
        public static final int recyclerView = com.renmetix.newsapp.R.id.recyclerView;
        public static final int refreshRL = com.renmetix.newsapp.R.id.refreshRL;
        public static final int toolbar = com.renmetix.newsapp.R.id.toolbar;
        public static final int water_mark = com.renmetix.newsapp.R.id.water_mark;
    }
}
