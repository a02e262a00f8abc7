/*
 * Holds two lists of disclosed items and turns a data string into a new instance through
 * DataParser.
 */
package com.renmetix.newsapp.broke.model;

import com.renmetix.newsapp.Utils.DataParser;

import java.util.ArrayList;

public class DisclosedInfo {
    private ArrayList<DisclosedItem> disclosedType = new ArrayList<>();
    private ArrayList<DisclosedItem> city = new ArrayList<>();

    /**
     * Leaves this instance untouched and returns null whenever parsing throws, so callers must
     * check the result before using it.
     */
    public DisclosedInfo parse(String data) {
        DisclosedInfo result = null;

        try {
            DataParser<DisclosedInfo> parser = new DataParser<>();
            result = parser.parsing(data, DisclosedInfo.class);
        } catch (Exception e) {

        }

        return result;
    }

    public ArrayList<DisclosedItem> getDisclosedType() {
        return disclosedType;
    }

    public ArrayList<DisclosedItem> getCity() {
        return city;
    }
}
