/*
 * Search screen actions: load popular keywords, save or clear history, and fetch or page results.
 */
package com.renmetix.newsapp.search;

public interface SearchPresenter {

    void getPopularKeyword ();

    void saveKeyword (String keyword);

    void removeKeyword ();

    void getSearchResult (String keyword);

    void loadMore (String keyword);

}
