/*
 * Gson model of a reply carrying a boolean status, a message and a list of InvoiceObject under
 * "package". It declares status and message itself rather than extending BaseServiceResponse.
 * Missing keys leave false, null and null.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesInvoiceCheckResponse implements Serializable {


    /**
     * Read through isStataus. Gson binds it by the key "status", not by the field name.
     */
    @SerializedName("status")
    private boolean stataus;

    @SerializedName("message")
    private String message;

    @SerializedName("package")
    private ArrayList<InvoiceObject> unSyncedInvoices;

    public boolean isStataus() {
        return stataus;
    }

    public void setStataus(boolean stataus) {
        this.stataus = stataus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<InvoiceObject> getUnSyncedInvoices() {
        return unSyncedInvoices;
    }

    public void setUnSyncedInvoices(ArrayList<InvoiceObject> unSyncedInvoices) {
        this.unSyncedInvoices = unSyncedInvoices;
    }

}
