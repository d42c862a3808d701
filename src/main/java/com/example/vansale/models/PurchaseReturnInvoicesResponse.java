/*
 * Response envelope whose "package" key holds a PurchaseReturnInvoicesPackage, so the list is
 * reached through getReturnInvoicesPackage().getInvoicesList().
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseReturnInvoicesResponse extends BaseServiceResponse implements Serializable {

    @SerializedName("package")
    private PurchaseReturnInvoicesPackage returnInvoicesPackage;

    public PurchaseReturnInvoicesPackage getReturnInvoicesPackage() {
        return returnInvoicesPackage;
    }

    public void setReturnInvoicesPackage(PurchaseReturnInvoicesPackage returnInvoicesPackage) {
        this.returnInvoicesPackage = returnInvoicesPackage;
    }
}
