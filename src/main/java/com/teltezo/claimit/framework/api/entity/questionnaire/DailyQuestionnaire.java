/*
 * Simple holder for a message string and an int image value; the image value stays 0 until
 * setResImage is called.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

public class DailyQuestionnaire {

    private String message;
    private int resImage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResImage() {
        return resImage;
    }

    public void setResImage(int resImage) {
        this.resImage = resImage;
    }
}
