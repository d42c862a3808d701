package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of invoices/last-index; the last invoice numbers arrive under "package".
 */
public class LastIndeciesResponse extends BaseServiceResponse {

    @SerializedName("package")
    private LastIndecisPackge packge;

    public LastIndecisPackge getPackge() {
        return packge;
    }
}
