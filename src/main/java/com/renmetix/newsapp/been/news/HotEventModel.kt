package com.renmetix.newsapp.been.news

/**
 * One entry of APPv7/GetHotIssueMenus. The news tab shows its title on the entry's hot-event tab;
 * nothing reads the other fields, so none are declared.
 */
class HotEventModel(val title: String)
