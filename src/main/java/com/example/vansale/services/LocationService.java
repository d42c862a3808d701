package com.example.vansale.services;

import static com.example.vansale.utils.Constants.CURRENT_LOCATION;
import static com.example.vansale.utils.Constants.LAT;
import static com.example.vansale.utils.Constants.LONG;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.orhanobut.hawk.Hawk;

/**
 * A started service that stores each location fix from the GPS and network providers in Hawk:
 * CURRENT_LOCATION (the Location) and LAT, LONG (as Strings). Nothing is requested while
 * ACCESS_FINE_LOCATION is not granted; starting the service again after the grant begins updates.
 */
public class LocationService extends Service implements LocationListener {

    private static final long MIN_TIME_MS = 5000;

    private LocationManager locationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // A minimum distance of 0 keeps fixes coming while standing still, because
            // AddSalesInvoiceFragment clears CURRENT_LOCATION after each invoice.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, this, Looper.getMainLooper());
                }
            }
        }
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        Hawk.put(CURRENT_LOCATION, location);
        Hawk.put(LAT, String.valueOf(location.getLatitude()));
        Hawk.put(LONG, String.valueOf(location.getLongitude()));
    }

    // The three callbacks below have no default body before API 30.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
