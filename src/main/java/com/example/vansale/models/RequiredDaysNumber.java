/*
 * Carries one day count, serialized under the key required_number_of_days, and is built with that
 * count through its constructor.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequiredDaysNumber implements Serializable {
    @SerializedName("required_number_of_days")
    private int requiredNumberOfDays;

    /**
     * The only constructor requires the count, so Java code cannot create an instance without one.
     */
    public RequiredDaysNumber(int requiredNumberOfDays) {
        this.requiredNumberOfDays = requiredNumberOfDays;
    }

    public int getRequiredNumberOfDays() {
        return requiredNumberOfDays;
    }

    public void setRequiredNumberOfDays(int requiredNumberOfDays) {
        this.requiredNumberOfDays = requiredNumberOfDays;
    }
}
