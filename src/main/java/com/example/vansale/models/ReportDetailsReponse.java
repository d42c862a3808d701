/*
 * Response envelope that exposes the ReportDetailsPackage under the "package" key, beside the
 * BaseServiceResponse fields.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportDetailsReponse extends BaseServiceResponse implements Serializable {

    @SerializedName("package")
    private ReportDetailsPackage reportDetailsPackage;

    public ReportDetailsPackage getReportDetailsPackage() {
        return reportDetailsPackage;
    }

    public void setReportDetailsPackage(ReportDetailsPackage reportDetailsPackage) {
        this.reportDetailsPackage = reportDetailsPackage;
    }
}
