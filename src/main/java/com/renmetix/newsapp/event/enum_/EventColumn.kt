/*
 * String field keys; NewsID maps to Newsid, and RESULT and MSG are lowercase.
 */
package com.renmetix.newsapp.event.enum_

enum class EventColumn(val eventColumn: String) {
    GameId("GameId"),
    GameType("GameType"),
    Answer("Answer"),
    ReadDateTime("ReadDateTime"),
    NewsID("Newsid"),
    Coins("Coins"),
    GETOBJECT("GetObject"),
    RESULT("result"),
    MSG("msg")
}
