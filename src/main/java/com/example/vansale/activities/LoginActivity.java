/*
 * Runs the login screen: shows the device serial once the phone-state permission is granted, sends
 * the typed username and password to a LoginPresenterImpl, and reacts to that presenter through
 * the ViewLogin callbacks. A successful login is accepted only if the returned user package lists
 * a mobile whose serial equals this device's serial. It then copies selected server settings and
 * the user into Hawk storage and replaces itself with MainActivity. The presenter is built in the
 * constructor, so it exists before onCreate wires the login button to it.
 */
package com.example.vansale.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.activities.presenters.LoginPresenterImpl;
import com.example.vansale.databinding.ActivityLoginBinding;
import com.example.vansale.interfaces.ViewLogin;
import com.example.vansale.models.LoginRequest;
import com.example.vansale.models.LoginResponse;
import com.example.vansale.models.Setting;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

public class LoginActivity extends BaseActivity implements ViewLogin {

    private LoginPresenterImpl presenter;

    private ActivityLoginBinding binding;

    public LoginActivity() {
        presenter = new LoginPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.serial.setOnClickListener(v -> App.copyDeviceId(LoginActivity.this));
        // Must follow setContentView because the granted branch writes to binding.serial.
        checkReadPhoneStatePermission();
        binding.login.setOnClickListener(v -> presenter.validateAndLoginData(binding.username.getText().toString(),
                binding.password.getText().toString(),
                this));
    }

    private void checkReadPhoneStatePermission() {
        // Without the permission the serial stays unset here; onRequestPermissionsResult fills it
        // in once the user grants it.
        if (checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPhoneStatePermission();
        } else {
            binding.serial.setText("Device ID:  " + App.getDeviceSerial(this));
        }
    }

    private void requestPhoneStatePermission() {
        ActivityCompat.requestPermissions(this
                , new String[]{Manifest.permission.READ_PHONE_STATE},
                1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array counts as a denial; a denial shows a dialog whose callback
        // requests the permission again.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            UIUtils.showMessageDialog(this, getString(R.string.phone_state_permission_needed), () -> LoginActivity.this.requestPhoneStatePermission());
        } else {
            binding.serial.setText("Serial NO. " + App.getDeviceSerial(this));
        }
    }

    @Override
    public void onValidationError() {
        UIUtils.showMessageDialog(this, getString(R.string.empty_login_data), null);
    }

    @Override
    public void onLoginFailed(String responseStatus) {
        // An empty status means a plain failure; any non-empty status shows the vansale-disabled
        // message, whatever its text.
        if (responseStatus.isEmpty()) {
            UIUtils.showMessageDialog(this, getString(R.string.login_failed), null);
        } else {
            UIUtils.showMessageDialog(this, getString(R.string.vansale_data_disabled), null);
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse, LoginRequest request) {
        // When the device check fails nothing is stored and the screen stays open; checkImeiNumber
        // has already shown its dialog.
        if (checkImeiNumber(loginResponse)) {
            // Copies only six known setting names into Hawk under the same key; other settings are
            // ignored, and a later duplicate name overwrites an earlier one.
            for (int i = 0; i < loginResponse.getUserPackage().getSettings().size(); i++) {
                Setting setting = loginResponse.getUserPackage().getSettings().get(i);
                if (setting.getName().equals("slider_autoplay_time"))
                    Hawk.put("slider_autoplay_time", setting.getValue());
                else if (setting.getName().equals("slider_reopen_time"))
                    Hawk.put("slider_reopen_time", setting.getValue());
                else if (setting.getName().equals("no_of_invoices_for_unverified_customer"))
                    Hawk.put("no_of_invoices_for_unverified_customer", setting.getValue());
                else if (setting.getName().equals("min_credit_stock_vansale"))
                    Hawk.put("min_credit_stock_vansale", setting.getValue());
                else if (setting.getName().equals("invoice_limit_for_dummy_customer"))
                    Hawk.put("invoice_limit_for_dummy_customer", setting.getValue());
                else if (setting.getName().equals("login_interval_minutes"))
                    Hawk.put("login_interval_minutes", setting.getValue());
            }
            Hawk.put("IS_LOGGED_IN", true);
            // Other screens read the user back from this USER key; the redeem-requests screen
            // takes its id and username from it.
            Hawk.put("USER", loginResponse.getUserPackage());
            Hawk.put("accept_fractions", loginResponse.getUserPackage().getAcceptFractions());
            Hawk.put("IS_BACKGROUND_SERVICE", true);
            Hawk.put("FIRST_LOGIN_TIME", true);
            startActivity(new Intent(this, MainActivity.class));
            // Removes the login screen from the back stack, so pressing back in MainActivity does
            // not return here.
            finish();
        }

    }

    /**
     * Scans the registered mobiles and stops at the first exact serial match; an empty mobile list
     * fails, shows the not-valid-device dialog and returns false.
     */
    private boolean checkImeiNumber(LoginResponse loginResponse) {
        boolean validMobile = false;

        for (int i = 0; i < loginResponse.getUserPackage().getMobiles().size(); i++) {
            if (loginResponse.getUserPackage().getMobiles().get(i).getSerial().equals(App.getDeviceSerial(this))) {
                validMobile = true;
                break;
            }
        }

        if (!validMobile) {
            UIUtils.showMessageDialog(this, getString(R.string.not_valid_device), null);
        }

        return validMobile;
    }

    @Override
    public void showLoading() {
        UIUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        UIUtils.hideLoadingDialog(this);
    }

    @Override
    public void clearCustomersList() {
        DatabaseManager.getInstance(this).clearCustomers();
    }
}
