package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of settings; the settings list arrives under "package".
 */
public class SettingsResponse extends BaseServiceResponse {

    @SerializedName("package")
    private ArrayList<Setting> settings;

    public ArrayList<Setting> getSettings() {
        return settings;
    }
}
