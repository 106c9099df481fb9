/*
 * Gson-filled intro page that can also be written to an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the four strings in the same fixed order.
 */
package com.teltezo.claimit.framework.api.entity.stagetask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One intro page of a document task: title, HTML summary and content, and an icon name.
 */
public class TaskField implements Parcelable {

    /**
     * Android's Parcelable machinery calls this to rebuild entries. newArray only allocates an
     * array, whose slots stay null.
     */
    public static final Creator<TaskField> CREATOR = new Creator<TaskField>() {
        @Override
        public TaskField createFromParcel(Parcel in) {
            return new TaskField(in);
        }

        @Override
        public TaskField[] newArray(int size) {
            return new TaskField[size];
        }
    };

    @SerializedName("title")
    private String title;
    @SerializedName("summary")
    private String summary;
    @SerializedName("content")
    private String content;
    @SerializedName("image")
    private String image;

    /**
     * Reads title, summary, content and image in the order writeToParcel writes them. A new field
     * must be added to both in the same position, or later values shift into the wrong fields.
     */
    protected TaskField(Parcel in) {
        title = in.readString();
        summary = in.readString();
        content = in.readString();
        image = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(content);
        dest.writeString(image);
    }
}
