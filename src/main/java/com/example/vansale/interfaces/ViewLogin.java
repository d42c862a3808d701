/*
 * Adds login success, failure, validation-error and customer-list clearing callbacks to BasicView.
 */
package com.example.vansale.interfaces;

import com.example.vansale.models.LoginRequest;
import com.example.vansale.models.LoginResponse;

public interface ViewLogin extends BasicView {
    void onLoginSuccess(LoginResponse response, LoginRequest loginRequest);

    void onLoginFailed(String error);

    void onValidationError();
    void clearCustomersList();
}
