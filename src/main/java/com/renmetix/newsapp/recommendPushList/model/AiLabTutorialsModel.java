package com.renmetix.newsapp.recommendPushList.model;

import android.content.Context;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.Utils.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * One row of the AI lab's tutorial list (res/raw/ai_lab_tutorials.json): type 0 a title, type 1 a
 * tutorial whose id is the TutorialsType key it opens, with its icon's drawable name and the
 * function name it is tracked under.
 */
public class AiLabTutorialsModel {
    private int type;
    private String id;
    private String tutorialsName;
    private String tutorialsIcon;
    private String gaTrack;

    /** The rows of the list; empty when the file cannot be read. */
    public ArrayList<AiLabTutorialsModel> parse(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.ai_lab_tutorials)) {
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return new DataParser<AiLabTutorialsModel>().parsingList(json, AiLabTutorialsModel.class);
        } catch (IOException e) {
            DebugLog.e("AiLabTutorialsModel", "AiLabTutorialsModel error : " + e);
            return new ArrayList<>();
        }
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTutorialsName() {
        return tutorialsName;
    }

    public String getTutorialsIcon() {
        return tutorialsIcon;
    }

    public String getGaTrack() {
        return gaTrack;
    }
}
