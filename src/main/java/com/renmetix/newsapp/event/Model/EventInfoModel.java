/*
 * Holds a game type and game ID as two ints, both zero until set.
 */
package com.renmetix.newsapp.event.Model;

public class EventInfoModel {

    private int GameType;
    private int GameId;

    public int getGameId() {
        return GameId;
    }

    public void setGameId(int gameId) {
        GameId = gameId;
    }

    public int getGameType() {
        return GameType;
    }

    public void setGameType(int gameType) {
        GameType = gameType;
    }
}
