/*
 * Callback through which a component hands a string-keyed parameter map onward.
 */
package com.renmetix.newsapp.event;

import java.util.HashMap;

public interface AnswerReplyAdapterInterFace {
    void sendEventData(HashMap<String, String> params);
}
