package com.denzcoskun.imageslider.models;

// Stand-in for the imageslider library, written from this app's callers (DatabaseManager, HomeFragment).

import com.denzcoskun.imageslider.constants.ScaleTypes;

/**
 * One slide: an image URL or a drawable id, a title and how the image is scaled.
 */
public class SlideModel {

    private String imageUrl;
    private Integer imagePath;
    private String title;
    private ScaleTypes scaleType;

    public SlideModel(String imageUrl, String title, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.scaleType = scaleType;
    }

    public SlideModel(int imagePath, String title, ScaleTypes scaleType) {
        this.imagePath = imagePath;
        this.title = title;
        this.scaleType = scaleType;
    }
}
