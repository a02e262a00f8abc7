package com.renmetix.newsapp.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The legacy models' JSON parser. It parses with the one shared lenient Gson of
 * com.renmetix.app.settools.api.DataParser, so JSON null reads as "" or -1 here too.
 */
public class DataParser<T> {

    public static Gson getGson() {
        return com.renmetix.app.settools.api.DataParser.Companion.getGson();
    }

    /** One object of the given class from a JSON object. */
    public T parsing(String json, Class<T> cls) {
        return getGson().fromJson(json, cls);
    }

    /** A list of the given class from a JSON array. */
    public ArrayList<T> parsingList(String json, Class<T> cls) {
        return getGson().fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    /** A list of the given list type (a TypeToken's type) from a JSON array, as SharedPreferenceUtil passes it. */
    public ArrayList<T> parsingList(String json, Type listType) {
        return getGson().fromJson(json, listType);
    }

    /** A list of the given list type (e.g. a TypeToken's type) from a JSON array, as the widgets pass it. */
    public ArrayList<T> parsingWidgetDataToList(String json, Type listType) {
        return getGson().fromJson(json, listType);
    }

    /** Any object as JSON. */
    public String parsingToJson(Object data) {
        return getGson().toJson(data);
    }
}
