package com.teltezo.claimit.presentation.participatetrainingmodule;

import java.io.Serializable;

/**
 * One training media entry from the task details' mediaDetails.mediaList. Every value is a string
 * key that the screens resolve before showing it.
 */
public class TrainingMediaDetails implements Serializable {

    /**
     * Nothing in this class sets these fields, so any value not filled in stays null.
     */
    private String title;
    private String description;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
