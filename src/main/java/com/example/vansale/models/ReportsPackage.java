/*
 * One page of ReportData entries from "data"; paging fields come from BasePagination.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportsPackage extends BasePagination implements Serializable {

    @SerializedName("data")
    private ArrayList<ReportData> dataList;

    public ArrayList<ReportData> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<ReportData> dataList) {
        this.dataList = dataList;
    }
}
