/*
 * Takes username, password and a ViewLogin to report to, returning a boolean.
 */
package com.example.vansale.interfaces;

public interface LoginPresenter {
    boolean validateAndLoginData(String username, String password, ViewLogin viewLogin);
}
