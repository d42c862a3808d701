/*
 * Maps a stock reply on two levels: the common envelope from BaseServiceResponse, then under
 * package a StockPackage that carries BasePagination's paging fields and the items under data.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of stock under "package", with the list under "data".
 */
public class StockResponse extends BaseServiceResponse {

    @SerializedName("package")
    private StockPackage stockPackage;

    public StockPackage getStockPackage() {
        return stockPackage;
    }

    /**
     * Static nested, so Gson can create it without a StockResponse instance.
     */
    public static class StockPackage extends BasePagination implements Serializable {

        @SerializedName("data")
        private ArrayList<StockItem> stockItems;

        public ArrayList<StockItem> getStockItems() {
            return stockItems;
        }
    }
}
