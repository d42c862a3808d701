/*
 * Gson-mapped report entry. It holds an id and a name, three integer settings, and user, invoice
 * number and invoice id values, plus a category string. Every numeric field is an int that
 * defaults to 0 when its key is missing, so a 0 value cannot be told apart from an absent one. A
 * non-numeric JSON value in any of these fields makes Gson fail the parse.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportData implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * manual_input, date_range and date_input are stored as plain ints; nothing here restricts
     * them to particular values.
     */
    @SerializedName("manual_input")
    private int manualInput;

    @SerializedName("date_range")
    private int dateRange;

    @SerializedName("date_input")
    private int dateInput;

    /**
     * user_code is held as an int, so the JSON value must be numeric.
     */
    @SerializedName("user_code")
    private int userCode;

    @SerializedName("invoice_number")
    private int invoiceNumber;

    @SerializedName("invoice_id")
    private int invoiceId;

    /**
     * The JSON key is "category" while the Java name is categoryName.
     */
    @SerializedName("category")
    private String categoryName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getManualInput() {
        return manualInput;
    }

    public void setManualInput(int manualInput) {
        this.manualInput = manualInput;
    }

    public int getDateRange() {
        return dateRange;
    }

    public void setDateRange(int dateRange) {
        this.dateRange = dateRange;
    }

    public int getDateInput() {
        return dateInput;
    }

    public void setDateInput(int dateInput) {
        this.dateInput = dateInput;
    }

    public int getUserCode() {
        return userCode;
    }

    public void setUserCode(int userCode) {
        this.userCode = userCode;
    }

    public int getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(int invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
