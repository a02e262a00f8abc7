package com.renmetix.newsapp.been.news

/**
 * One entry of APPv7/GetHotIssueMenus. The list is only fetched and held, nothing reads an entry's
 * fields, so none are declared.
 */
class HotEventModel
