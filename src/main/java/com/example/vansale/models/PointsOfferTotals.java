/*
 * Plain holder for three point totals that start at zero. It has no JSON annotations and does not
 * implement Serializable. Setters overwrite rather than add, so a caller building a sum must read,
 * add and set again.
 */
package com.example.vansale.models;

public class PointsOfferTotals {
    private int totalPoints=0;
    private int totalSalesPoints=0;
    private int totalPurchasePoints=0;

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getTotalSalesPoints() {
        return totalSalesPoints;
    }

    public void setTotalSalesPoints(int totalSalesPoints) {
        this.totalSalesPoints = totalSalesPoints;
    }

    public int getTotalPurchasePoints() {
        return totalPurchasePoints;
    }

    public void setTotalPurchasePoints(int totalPurchasePoints) {
        this.totalPurchasePoints = totalPurchasePoints;
    }
}
