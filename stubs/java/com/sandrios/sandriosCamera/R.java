/*
 * Stand-in for the R class of sandriosCamera (com.sandrios:sandriosCamera from JitPack), which the
 * registry does not serve. The app's old ButterKnife bindings name these view ids through that R;
 * each points at this app's id of the same name, which the layouts those bindings read declare.
 */
package com.sandrios.sandriosCamera;

public final class R {
    public static final class id {
        public static final int alertTV = com.renmetix.newsapp.R.id.alertTV;
        public static final int appbar = com.renmetix.newsapp.R.id.appbar;
        public static final int birthday_layout = com.renmetix.newsapp.R.id.birthday_layout;
        public static final int btn_edit_member_info = com.renmetix.newsapp.R.id.btn_edit_member_info;
        public static final int coin_icon = com.renmetix.newsapp.R.id.coin_icon;
        public static final int collapsing_toolbar = com.renmetix.newsapp.R.id.collapsing_toolbar;
        public static final int copy = com.renmetix.newsapp.R.id.copy;
        public static final int event_img = com.renmetix.newsapp.R.id.event_img;
        public static final int event_title = com.renmetix.newsapp.R.id.event_title;
        public static final int example_detail_content = com.renmetix.newsapp.R.id.example_detail_content;
        public static final int example_detail_date = com.renmetix.newsapp.R.id.example_detail_date;
        public static final int example_detail_title = com.renmetix.newsapp.R.id.example_detail_title;
        public static final int example_list_sub_title = com.renmetix.newsapp.R.id.example_list_sub_title;
        public static final int example_list_title = com.renmetix.newsapp.R.id.example_list_title;
        public static final int gender_layout = com.renmetix.newsapp.R.id.gender_layout;
        public static final int ic_clear = com.renmetix.newsapp.R.id.ic_clear;
        public static final int keyword_list = com.renmetix.newsapp.R.id.keyword_list;
        public static final int load_progress = com.renmetix.newsapp.R.id.load_progress;
        public static final int member_coin = com.renmetix.newsapp.R.id.member_coin;
        public static final int member_coin_layout = com.renmetix.newsapp.R.id.member_coin_layout;
        public static final int member_icon = com.renmetix.newsapp.R.id.member_icon;
        public static final int member_name = com.renmetix.newsapp.R.id.member_name;
        public static final int member_serial_number = com.renmetix.newsapp.R.id.member_serial_number;
        public static final int member_serial_number_layout = com.renmetix.newsapp.R.id.member_serial_number_layout;
        public static final int nested_scroll_view = com.renmetix.newsapp.R.id.nested_scroll_view;
        public static final int noResultRL = com.renmetix.newsapp.R.id.noResultRL;
        public static final int progress_bar = com.renmetix.newsapp.R.id.progress_bar;
        public static final int recycler_view = com.renmetix.newsapp.R.id.recycler_view;
        public static final int refresh = com.renmetix.newsapp.R.id.refresh;
        public static final int refreshRL = com.renmetix.newsapp.R.id.refreshRL;
        public static final int results_list = com.renmetix.newsapp.R.id.results_list;
        public static final int search_key_word = com.renmetix.newsapp.R.id.search_key_word;
        public static final int seek_bar = com.renmetix.newsapp.R.id.seek_bar;
        public static final int ti_address = com.renmetix.newsapp.R.id.ti_address;
        public static final int ti_birthday = com.renmetix.newsapp.R.id.ti_birthday;
        public static final int ti_email = com.renmetix.newsapp.R.id.ti_email;
        public static final int ti_gender = com.renmetix.newsapp.R.id.ti_gender;
        public static final int ti_name = com.renmetix.newsapp.R.id.ti_name;
        public static final int ti_phone_number = com.renmetix.newsapp.R.id.ti_phone_number;
        public static final int toolbar = com.renmetix.newsapp.R.id.toolbar;
        public static final int toolbar_member_name = com.renmetix.newsapp.R.id.toolbar_member_name;
        public static final int toolbar_title = com.renmetix.newsapp.R.id.toolbar_title;
        public static final int vMemberEventNumber = com.renmetix.newsapp.R.id.vMemberEventNumber;
        public static final int vMemberIdLayout = com.renmetix.newsapp.R.id.vMemberIdLayout;
    }
}
