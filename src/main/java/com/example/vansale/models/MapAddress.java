package com.example.vansale.models;

import java.io.Serializable;

/**
 * A point picked on the map, as decimal text.
 */
public class MapAddress implements Serializable {

    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
