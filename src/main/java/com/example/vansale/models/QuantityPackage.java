/*
 * One page of QuantityOffer entries read from "data"; the list is null if the key is absent.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuantityPackage extends BasePagination implements Serializable {
    @SerializedName("data")
    private ArrayList<QuantityOffer> quantityOffers;

    public ArrayList<QuantityOffer> getQuantityOffers() {
        return quantityOffers;
    }

    public void setQuantityOffers(ArrayList<QuantityOffer> quantityOffers) {
        this.quantityOffers = quantityOffers;
    }
}
