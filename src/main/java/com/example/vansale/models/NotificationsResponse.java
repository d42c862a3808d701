/*
 * Gson reads a notifications reply in two levels. "package" holds a NotificationsPackage, whose
 * "data" array becomes NotificationsData entries, each with a title, a description and a date.
 * Unlike the customers and invoices packages, this package does not extend BasePagination, so no
 * page fields are read.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Notifications history under "package", with the list under "data".
 */
public class NotificationsResponse extends BaseServiceResponse {

    @SerializedName("package")
    private NotificationsPackage notificationPackage;

    public NotificationsPackage getNotificationPackage() {
        return notificationPackage;
    }

    public static class NotificationsPackage implements Serializable {

        @SerializedName("data")
        private ArrayList<NotificationsData> notificationsData;

        public ArrayList<NotificationsData> getNotificationsData() {
            return notificationsData;
        }
    }

    /**
     * Read-only on the app side: Gson fills these fields and the class exposes getters with no
     * setters.
     */
    public static class NotificationsData implements Serializable {

        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        /**
         * The date stays as the server's text; nothing here parses it.
         */
        @SerializedName("date")
        private String date;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }
    }
}
