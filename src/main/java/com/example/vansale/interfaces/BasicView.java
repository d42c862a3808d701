/*
 * Two methods a view implements to show and hide loading.
 */
package com.example.vansale.interfaces;

public interface BasicView {
    void showLoading();

    void hideLoading();
}
