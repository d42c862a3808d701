/*
 * Single callback receiving an int count of calls during pagination.
 */
package com.example.vansale.interfaces;

public interface PaginationCallBack {
    void onPagination(int callsCount);
}
