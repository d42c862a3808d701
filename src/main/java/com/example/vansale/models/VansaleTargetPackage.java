/*
 * Holds sales-target figures: points, a target, four totals kept as strings, group details, a list
 * of GroupTarget and a color code. Several getters replace a missing value with a default and
 * write that default back into the field. Reading an object therefore changes it, and a later
 * serialization carries the default. Setters store values as given, and no default is applied
 * until the next get.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VansaleTargetPackage implements Serializable {

    @SerializedName("show_guage")
    private int showGuage;

    @SerializedName("total_sales_points")
    private long totalSalesPoints;

    @SerializedName("total_target")
    private long groupTarget;

    @SerializedName("total_sales_invoices")
    private String totalSalesInvoices;

    @SerializedName("total_purchases_invoices")
    private String totalPurchasesInvocies;

    @SerializedName("total_sales_boxes")
    private String totalSalesBoxes;

    @SerializedName("total_purchases_boxes")
    private String totalPurchasesBoxes;

    @SerializedName("group_id")
    private int groupId;

    @SerializedName("group")
    private String group;

    @SerializedName("group_targets")
    private ArrayList<GroupTarget> groupTargets;

    @SerializedName("color_code")
    private String colorCode;

    public int getShowGuage() {
        return showGuage;
    }

    public void setShowGuage(int showGuage) {
        this.showGuage = showGuage;
    }

    public String getTotalSalesInvoices() {
        // A null total becomes "0.0" and is stored, so this getter never returns null. The other
        // three total getters do the same.
        if (totalSalesInvoices == null) {
            totalSalesInvoices = "0.0";
        }

        return totalSalesInvoices;
    }

    public void setTotalSalesInvoices(String totalSalesInvoices) {
        this.totalSalesInvoices = totalSalesInvoices;
    }

    public String getTotalPurchasesInvocies() {
        if (totalPurchasesInvocies == null) {
            totalPurchasesInvocies = "0.0";
        }

        return totalPurchasesInvocies;
    }

    public void setTotalPurchasesInvocies(String totalPurchasesInvocies) {
        this.totalPurchasesInvocies = totalPurchasesInvocies;
    }

    public String getTotalSalesBoxes() {
        if (totalSalesBoxes == null) {
            totalSalesBoxes = "0.0";
        }

        return totalSalesBoxes;
    }

    public void setTotalSalesBoxes(String totalSalesBoxes) {
        this.totalSalesBoxes = totalSalesBoxes;
    }

    public String getTotalPurchasesBoxes() {
        if (totalPurchasesBoxes == null) {
            totalPurchasesBoxes = "0.0";
        }

        return totalPurchasesBoxes;
    }

    public void setTotalPurchasesBoxes(String totalPurchasesBoxes) {
        this.totalPurchasesBoxes = totalPurchasesBoxes;
    }

    public long getGroupTarget() {
        // Only 0 is replaced. JSON without "total_target" gives 0, so this returns 100 and keeps
        // it. Calling setGroupTarget(0) and then this getter also yields 100. Negative values pass
        // through unchanged.
        if (groupTarget == 0) {
            groupTarget = 100;
        }

        return groupTarget;
    }

    public void setGroupTarget(long groupTarget) {
        this.groupTarget = groupTarget;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public ArrayList<GroupTarget> getGroupTargets() {
        // Creates and stores an empty list when none was parsed. The returned list is the stored
        // one, so adding to it changes this package.
        if (groupTargets == null) {
            groupTargets = new ArrayList<>();
        }

        return groupTargets;
    }

    public void setGroupTargets(ArrayList<GroupTarget> groupTargets) {
        this.groupTargets = groupTargets;
    }

    /**
     * Unlike the target, this has no default: a missing key returns 0.
     */
    public long getTotalSalesPoints() {
        return totalSalesPoints;
    }

    public void setTotalSalesPoints(long totalSalesPoints) {
        this.totalSalesPoints = totalSalesPoints;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
