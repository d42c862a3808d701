package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of report/detail: the report id plus the inputs the report asks for ("date" is
 * dd/MM/yyyy, "date_range" is "dd/MM/yyyy - dd/MM/yyyy"). Unset inputs are left out.
 */
public class ReportDetailsRequest implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("date")
    private String date;

    @SerializedName("date_range")
    private String dateRange;

    @SerializedName("invoice_id")
    private String invoiceId;

    @SerializedName("invoice_number")
    private String invoiceNumber;

    @SerializedName("user_code")
    private String userCode;

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
