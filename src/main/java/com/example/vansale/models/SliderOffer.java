/*
 * Holds the title, description, image and type of one offer, filled by app code through setters.
 * It has no Gson annotations and does not implement Serializable, so it cannot go into an Intent
 * extra as it stands.
 */
package com.example.vansale.models;

/**
 * An active offer shown in the offers slider.
 */
public class SliderOffer {

    private String title;
    private String description;
    private String image;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
