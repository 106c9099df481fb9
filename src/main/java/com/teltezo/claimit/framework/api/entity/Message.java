package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One help-desk chat message; an empty message means the row is an attachment, an empty admin id
 * means the participant sent it.
 */
public class Message {

    /**
     * Primitive, so a missing "id" reads as 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("message")
    private String message;
    @SerializedName("attachment")
    private String attachment;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("deleted_at")
    private String deletedAt;
    @SerializedName("admin_id")
    private String adminID;
    /**
     * Null when the JSON carries no "admin" object.
     */
    @SerializedName("admin")
    private Admin admin;

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getAdminID() {
        return adminID;
    }

    /**
     * Callers must handle null; the object is not created for messages without one.
     */
    public Admin getAdmin() {
        return admin;
    }

    /**
     * The staff member who sent a message.
     */
    public static class Admin {

        @SerializedName("name")
        private String name;
        @SerializedName("last_name")
        private String lastName;

        public String getName() {
            return name;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
