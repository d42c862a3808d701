/*
 * Fades in the splash text over three seconds. For a device already logged in, it meanwhile
 * downloads popup products, settings and user flags in parallel. The animation, each download and
 * the storage permission each set one of five flags and call checkAppIsReady. Only when every flag
 * is true does startApp open the main or login screen. A device not logged in starts with the
 * three download flags already true. Every download outcome (success, bad status or failure) sets
 * its flag, so a network problem does not block startup.
 */
package com.example.vansale.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.example.vansale.R;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.IDItem;
import com.example.vansale.models.ProductsResponse;
import com.example.vansale.models.SettingsResponse;
import com.example.vansale.models.UserPackage;
import com.example.vansale.models.VansaleInfo;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.orhanobut.hawk.Hawk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    private boolean animationEnds = false;
    private boolean downloadSettingsDone = false;
    private boolean productsDownloadDone = false;
    private boolean vansaleInfoDone = false;
    /**
     * Set when the storage permission is already held or is granted later, and startup waits on
     * it.
     */
    private boolean storagePermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initSplashAnimation();
        checkStoragePermission();
    }

    private void checkStoragePermission() {
        // When the permission is already granted, no prompt is shown and only the flag is set.
        if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
            return;
        }
        storagePermission = true;
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    private void initSplashAnimation() {
        boolean deviceIsLogged = Hawk.get("IS_LOGGED_IN", false);
        // The token request only logs on success, and nothing here waits on it.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult -> {
            Log.e("newToken", "token received");
        });
        // Without a login there is nothing to download, so those flags start out done.
        if (!deviceIsLogged) {
            downloadSettingsDone = true;
            productsDownloadDone = true;
            vansaleInfoDone = true;
        } else {
            getAllProducts();
            loadSettingsCheck();
            getVansaleInfo();
        }
        TextView splash = findViewById(R.id.splash);
        Animation animation = new AlphaAnimation(0, 1);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(3000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation ending is one of the five conditions; if the others are already
                // done, this call starts the app.
                animationEnds = true;
                checkAppIsReady();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        splash.setAnimation(animation);
    }

    //get allow user to sell all region or not and show region notification or not
    private void getVansaleInfo() {
        // Reads the stored user for its id; only the logged-in path calls this method.
        UserPackage up = Hawk.get("USER");
        IDItem idItem = new IDItem(up.getId());
        RetrofitManager.getInstance().getVansaleInfo(idItem, new Callback<VansaleInfo>() {
            @Override
            public void onResponse(Call<VansaleInfo> call, Response<VansaleInfo> response) {
                VansaleInfo vansaleInfo = response.body();
                // Here success is the string "success", unlike the boolean status the other
                // replies use.
                if (vansaleInfo != null && vansaleInfo.getStatus().equals("success")) {
                    // The user is read again inside the callback, so settings stored by
                    // storeSettingsData since the request began are kept when the object is
                    // written back.
                    UserPackage up = Hawk.get("USER");
                    up.getUserPackageDetails().setSellAllRegions(vansaleInfo.getVansaleData().getUser().getSellAllRegions());
                    up.getUserPackageDetails().setOutRegionWarning(vansaleInfo.getVansaleData().getUser().getOutRegionWarning());
                    Hawk.put("USER", up);
                }
                // Set on every reply, even one without usable data.
                vansaleInfoDone = true;
                checkAppIsReady();
            }

            @Override
            public void onFailure(Call<VansaleInfo> call, Throwable t) {
                vansaleInfoDone = true;
                checkAppIsReady();
            }
        });
    }

    //load the settings from the server
    private void loadSettingsCheck() {
        RetrofitManager.getInstance().getVansaleSettings(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                SettingsResponse settingsResponse = response.body();
                // A null body or a false status leaves the stored settings as they were.
                if (settingsResponse == null || !settingsResponse.isStatus()) {
                    downloadSettingsDone = true;
                    checkAppIsReady();
                    return;
                }
                // On this path, storeSettingsData sets the flag.
                storeSettingsData(settingsResponse);
            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {
                t.printStackTrace();
                downloadSettingsDone = true;
                checkAppIsReady();
            }
        });
    }

    //sync all products list
    private void getAllProducts() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(this);
        RetrofitManager.getInstance().getPopupProductsList(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                ProductsResponse productsResponse = response.body();
                // The local popup product table is cleared and refilled only on a good reply, so a
                // failed download keeps the previous products.
                if (productsResponse != null && productsResponse.isStatus()) {
                    databaseManager.clearPopupProductsList();
                    databaseManager.insertPopupProducts(productsResponse.getProducts());
                }
                productsDownloadDone = true;
                checkAppIsReady();
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                productsDownloadDone = true;
                checkAppIsReady();
            }
        });
    }

    //store the downloaded settings in the saved user
    private void storeSettingsData(SettingsResponse settingsResponse) {
        UserPackage up = Hawk.get("USER");
        up.setSettings(settingsResponse.getSettings());
        Hawk.put("USER", up);
        downloadSettingsDone = true;
        checkAppIsReady();
    }

    private void checkAppIsReady() {
        // All five flags must be true. Each caller sets its own flag first, so whichever finishes
        // last starts the app.
        if (animationEnds && downloadSettingsDone && productsDownloadDone && vansaleInfoDone && storagePermission)
            startApp();
    }

    private void startApp() {

        // Cleared on every start, before either screen opens.
        Hawk.put("DID_LOAD_FROM_SERVER", false);
        boolean deviceIsLogged = Hawk.get("IS_LOGGED_IN", false);
        if (deviceIsLogged) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            Hawk.put("REQUIRED_NUMBER_OF_DAYS", 0);
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Closing the splash keeps it off the back stack.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result counts as a denial. The dialog asks again after each denial, so startup
        // waits until the permission is granted.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            UIUtils.showMessageDialog(this, getString(R.string.phone_state_permission_needed), () -> {
                requestStoragePermission();
            });
            return;
        }
        this.storagePermission = true;
        checkAppIsReady();
    }
}
