/*
 * Holds the list of popular search keywords decoded from a server response. parse hands the raw
 * text to DataParser and returns a new model, or null when parsing throws, so callers must check
 * for null.
 */
package com.renmetix.newsapp.search.Model;

import com.renmetix.newsapp.Utils.DataParser;

import java.util.ArrayList;

public class KeywordModel {
    private ArrayList<String> keywordPop = new ArrayList<>();

    public KeywordModel parse (String response) {
        try {
            DataParser<KeywordModel> 	   parser    = new DataParser<>();
            KeywordModel                   result    = parser.parsing(response, KeywordModel.class);
            return result;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<String> getKeywordPop () {
        return keywordPop;
    }

    public void setKeywordPop (ArrayList<String> keywordPop) {
        this.keywordPop = keywordPop;
    }
}
