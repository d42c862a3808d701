/*
 * Main screen: a drawer menu, a fragment container and the services that keep data in sync.
 * onCreate builds the menu, registers two receivers that onDestroy unregisters, starts the
 * download and location services when their conditions hold, and on a fresh start opens home plus
 * any page named by the pageToOpen extra. Service results arrive as broadcasts, and showResult
 * turns each into a dialog after hiding the loading dialog that the menu actions show.
 */
package com.example.vansale.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.MenuAdapter;
import com.example.vansale.databinding.ActivityMainBinding;
import com.example.vansale.fragments.HomeFragment;
import com.example.vansale.fragments.NotificationsFragment;
import com.example.vansale.fragments.PointsFragment;
import com.example.vansale.fragments.QuantityOffersFragment;
import com.example.vansale.interfaces.ServiceCallback;
import com.example.vansale.models.MyMenuItem;
import com.example.vansale.receivers.NetworkChangeReceiver;
import com.example.vansale.services.DataFetchService;
import com.example.vansale.services.LocationService;
import com.example.vansale.services.ManualDataFetchService;
import com.example.vansale.services.SyncService;
import com.example.vansale.utils.Constants;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * Hosts every screen in R.id.home, starts the services that nothing else starts and shows the
 * side menu.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;
    /**
     * Registered for connectivity changes in onCreate and kept for this activity's lifetime.
     */
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();

    /**
     * Maps each service broadcast to a message; an action outside the four cases does nothing.
     */
    private final BroadcastReceiver servicesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "NETWORK_ERROR":
                    showResult(R.string.internet_connection_error);
                    break;
                case "DOWNLOAD_DATA":
                    showResult(R.string.failed_to_update_data);
                    break;
                case "UPLOAD_LOCAL_DATA_FINISHED":
                    showResult(R.string.data_updated_successfully);
                    break;
                // Sent once per sync step; any stored step other than 7, the default 0 included,
                // shows nothing.
                case "SYNC_STEP":
                    // Step 7 is the manual sync's last.
                    if (Hawk.get(Constants.SYNC_STEP, 0) == 7)
                        showResult(R.string.data_updated_successfully);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        ((Toolbar) binding.toolbar.getRoot()).setNavigationOnClickListener(v -> binding.drawer.openDrawer(GravityCompat.START));

        ArrayList<MyMenuItem> menu = new ArrayList<>();
        menu.add(menuItem(android.R.drawable.ic_menu_view, R.string.home, () -> App.openFragment(new HomeFragment(), Constants.HOME_FRAGMENT_TAG, this)));
        menu.add(menuItem(android.R.drawable.ic_popup_sync, R.string.sync_data, this::startManualSync));
        menu.add(menuItem(android.R.drawable.ic_menu_upload, R.string.upload_local_data, this::uploadLocalData));
        binding.menu.setLayoutManager(new LinearLayoutManager(this));
        binding.menu.setAdapter(new MenuAdapter(this, menu));

        // These actions match the cases in servicesReceiver, so a new case also needs its
        // addAction here.
        IntentFilter filter = new IntentFilter("NETWORK_ERROR");
        filter.addAction("DOWNLOAD_DATA");
        filter.addAction("UPLOAD_LOCAL_DATA_FINISHED");
        filter.addAction("SYNC_STEP");
        registerReceiver(servicesReceiver, filter);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The first download runs after the first login; a failed step is retried from here on the next start.
        if (Hawk.get(Constants.BACKGROUND_DATA_FETCH_STEP, 0) < 13)
            startService(new Intent(this, DataFetchService.class));
        // Without location permission nothing starts here; the service is started in
        // onRequestPermissionsResult if the location request is granted later.
        if (App.checkLocationPermission(this))
            startService(new Intent(this, LocationService.class));

        // Only on a fresh start, so a recreated activity does not call openFragment again or
        // reopen the pushed page.
        if (savedInstanceState == null) {
            App.openFragment(new HomeFragment(), Constants.HOME_FRAGMENT_TAG, this);
            // Runs after home is opened; a missing or unknown pageToOpen leaves just home.
            openPage(getIntent().getStringExtra("pageToOpen"));
        }
    }

    /**
     * Wraps an action so that tapping the entry closes the drawer before running it.
     */
    private MyMenuItem menuItem(int icon, int title, ServiceCallback action) {
        return new MyMenuItem(icon, getString(title), () -> {
            binding.drawer.closeDrawers();
            action.process();
        });
    }

    // The page a push message names.
    private void openPage(String page) {
        if (page == null)
            return;
        Fragment fragment = null;
        String tag = null;
        switch (page) {
            case Constants.POINTS_OFFER_PAGE:
                fragment = new PointsFragment();
                tag = Constants.POINTS_FRAGMENT;
                break;
            case "quantitiesOffer":
                fragment = new QuantityOffersFragment();
                tag = Constants.QUANTITY_OFFERS_FRAGMENT;
                break;
            case "notifications":
                fragment = new NotificationsFragment();
                tag = Constants.NOTIFICATION_FRAGMENT;
                break;
        }
        if (fragment != null)
            App.openFragment(fragment, tag, this);
    }

    private void startManualSync() {
        // The manual sync reports its errors only when it is not a background run.
        Hawk.put(Constants.IS_BACKGROUND_SERVICE, false);
        // The loading dialog is hidden in showResult, which runs on the broadcasts handled above.
        UIUtils.showLoadingDialog(this);
        startService(new Intent(this, ManualDataFetchService.class));
    }

    private void uploadLocalData() {
        UIUtils.showLoadingDialog(this);
        Intent intent = new Intent(this, SyncService.class);
        // The SERVICE_ACTION extra tells SyncService to run SYNC_ADDED_INVOICES.
        intent.putExtra(Constants.SERVICE_ACTION, Constants.SYNC_ADDED_INVOICES);
        startService(intent);
    }

    private void showResult(int message) {
        // The loading dialog is hidden before the message, so one call ends the waiting state of
        // both menu actions.
        UIUtils.hideLoadingDialog(this);
        UIUtils.showMessageDialog(this, getString(message), null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which fits a single location permission; an empty
        // array, as on a cancelled request, starts nothing.
        if (requestCode == App.MY_PERMISSIONS_REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startService(new Intent(this, LocationService.class));
    }

    @Override
    protected void onDestroy() {
        // Both receivers were registered in onCreate, so each activity instance unregisters
        // exactly its own.
        unregisterReceiver(servicesReceiver);
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }
}
