/*
 * Checks the login fields, sends the login request and, after a successful login, sends a second
 * request for the last invoice indexes. The view hears of success only after both requests
 * succeed. Every failure calls onLoginFailed, with "inactive" when the returned user package has
 * active set to 0 and an empty string otherwise. The boolean result only reports whether
 * validation passed, because both requests finish later in their callbacks.
 */
package com.example.vansale.activities.presenters;

import com.example.vansale.http.RetrofitManager;
import com.example.vansale.interfaces.LoginPresenter;
import com.example.vansale.interfaces.ViewLogin;
import com.example.vansale.models.LastIndeciesResponse;
import com.example.vansale.models.LoginRequest;
import com.example.vansale.models.LoginResponse;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.FCMHandler;
import com.orhanobut.hawk.Hawk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterImpl implements LoginPresenter {


    @Override
    public boolean validateAndLoginData(String userName, String password, final ViewLogin viewLogin) {

        // Both fields must be non-empty; a value made only of spaces still passes.
        if (!userName.isEmpty() && !password.isEmpty()) {
            viewLogin.showLoading();
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setEmail(userName);
            loginRequest.setPassword(password);

            RetrofitManager.getInstance().login(loginRequest, new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    viewLogin.hideLoading();
                    LoginResponse loginResponse = response.body();
                    if (loginResponse != null) {
                        if (loginResponse.isStatus()) {
                            // The token is stored before the index request is sent, and before the
                            // view is told the outcome.
                            Hawk.put("TOKEN", loginResponse.getUserPackage().getToken());
                            fetchLastInvoiceNumbers(viewLogin, loginResponse, loginRequest);

                        } else {
                            // A false status gives "inactive" only when a user package came back
                            // with active equal to 0. Every other case gives an empty string.
                            if (loginResponse.getUserPackage() != null) {
                                if(loginResponse.getUserPackage().getActive() == 0){
                                    viewLogin.onLoginFailed("inactive");
                                }
                                else viewLogin.onLoginFailed("");
                            } else viewLogin.onLoginFailed("");
                        }
                    } else viewLogin.onLoginFailed("");


                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    viewLogin.hideLoading();
                    viewLogin.onLoginFailed("");
                }
            });
        } else {
            viewLogin.onValidationError();
            return false;
        }

        return true;
    }

    /**
     * This method is called only after a successful login. On success it stores both index
     * counters and then calls onLoginSuccess with the original response and request.
     */
    private void fetchLastInvoiceNumbers(ViewLogin viewLogin, final LoginResponse result, final LoginRequest request) {
        RetrofitManager.getInstance().getLastIndex(new Callback<LastIndeciesResponse>() {
            @Override
            public void onResponse(Call<LastIndeciesResponse> call, Response<LastIndeciesResponse> response) {
                LastIndeciesResponse lastIndeciesResponse = response.body();
                // Success also needs a non-null body from the index request; a null body ends in
                // the same failure as a network error.
                if (result.isStatus() && lastIndeciesResponse != null) {
                    FCMHandler.enableFCM();
                    UserPackage user = Hawk.get("USER", null);

                    // The customers list is cleared when no user is stored yet or the stored
                    // username differs from the one just logged in, so it is kept for the same
                    // user.
                    if (user == null || !user.getUsername().equals(result.getUserPackage().getUsername())) viewLogin.clearCustomersList();

                    // Seeds the counters for invoice and return numbers from the server's last
                    // indexes. ViewSaleInvoiceActivity also updates the return counter when it
                    // reverts an invoice.
                    Hawk.put("LAST_INVOICE_NUMBER", lastIndeciesResponse.getPackge().getSalesInvoiceIndex());
                    Hawk.put("LAST_RETURN_INVOICE_NUMBER", lastIndeciesResponse.getPackge().getSalesReturnInvocieIndex());

                    viewLogin.onLoginSuccess(result, request);

                } else {
                    viewLogin.hideLoading();
                    viewLogin.onLoginFailed("");
                }

            }

            @Override
            public void onFailure(Call<LastIndeciesResponse> call, Throwable t) {
                viewLogin.hideLoading();
                viewLogin.onLoginFailed("");
            }
        });
    }
}
