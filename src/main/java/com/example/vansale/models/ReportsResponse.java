/*
 * Response envelope that exposes the ReportsPackage under the "package" key, beside the
 * BaseServiceResponse fields.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportsResponse extends BaseServiceResponse implements Serializable {

    @SerializedName("package")
    private ReportsPackage reportsPackage;

    public ReportsPackage getReportsPackage() {
        return reportsPackage;
    }

    public void setReportsPackage(ReportsPackage reportsPackage) {
        this.reportsPackage = reportsPackage;
    }
}
