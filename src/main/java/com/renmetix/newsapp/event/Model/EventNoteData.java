package com.renmetix.newsapp.event.Model;

import java.io.Serializable;

/**
 * Text notes for an event. It is Serializable because EventModel, which is Serializable, holds
 * one.
 */
public class EventNoteData implements Serializable {

    private String gameNote;
    private String winnerNote;
    private String privacy;

    public String getGameNote() {
        return gameNote;
    }

    public void setGameNote(String gameNote) {
        this.gameNote = gameNote;
    }

    public String getWinnerNote() {
        return winnerNote;
    }

    public void setWinnerNote(String winnerNote) {
        this.winnerNote = winnerNote;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }
}
