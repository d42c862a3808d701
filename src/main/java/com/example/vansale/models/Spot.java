package com.example.vansale.models;

/**
 * An item compared by id in SpotDiffCallback.
 */
public class Spot {

    private long id;

    public long getId() {
        return id;
    }
}
