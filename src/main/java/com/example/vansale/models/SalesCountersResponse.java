/*
 * Wraps SalesCounters under the JSON key "package" beside BaseServiceResponse's fields.
 * getCounters returns null if that key is absent.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

public class SalesCountersResponse extends BaseServiceResponse {
    @SerializedName("package")
    private SalesCounters counters;

    public SalesCounters getCounters() {
        return counters;
    }

    public void setCounters(SalesCounters counters) {
        this.counters = counters;
    }
}
