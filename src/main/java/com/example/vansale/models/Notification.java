/*
 * A plain holder filled field by field through setters when rows are read. Only title, body and
 * date can be read back; id and isRead are set but have no getters here.
 */
package com.example.vansale.models;

/**
 * A stored notification, read from tbl_notifications.
 */
public class Notification {

    private int id;
    private String title;
    private String body;
    private String date;
    /**
     * An int rather than a boolean, so the class does not limit it to 0 or 1.
     */
    private int isRead;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
