/*
 * Lets the user pick a point on a Google map and returns it to the caller as a MapAddress result.
 * onCreate settles the start point before the map loads, onMapReady places the marker and keeps
 * picked in step with taps, showPicked mirrors picked into the text view, and confirm packs it
 * into the result. The MapView works only because each activity lifecycle call is forwarded to it.
 */
package com.example.vansale.activities;

import static com.example.vansale.utils.Constants.LAT;
import static com.example.vansale.utils.Constants.LONG;
import static com.example.vansale.utils.Constants.MAP_ADDRESS;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.example.vansale.R;
import com.example.vansale.databinding.ActivityGetAddressFromMapBinding;
import com.example.vansale.models.Customer;
import com.example.vansale.models.MapAddress;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orhanobut.hawk.Hawk;

/**
 * Picks a point on a map and returns it as "MAP_ADDRESS". The start point comes from the
 * "CUSTOMER" extra's geo address ("lat,lon") or else the last known location, and is held here,
 * so confirming works even when the map never becomes ready.
 */
public class GetAddressFromMapActivity extends BaseActivity {

    private ActivityGetAddressFromMapBinding binding;

    /**
     * The current choice; it stays null until a start point parses or the user taps the map.
     */
    private LatLng picked;

    /**
     * Created on the first point, then moved instead of added again.
     */
    private Marker marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_address_from_map);

        Customer customer = (Customer) getIntent().getSerializableExtra("CUSTOMER");
        if (customer != null && customer.getGeoAddress() != null) {
            picked = parse(customer.getGeoAddress().split(","));
        }
        if (picked == null) {
            // The fallback reads the stored last location; an unset key gives null, which parse
            // rejects.
            picked = parse(new String[]{Hawk.get(LAT, null), Hawk.get(LONG, null)});
        }
        showPicked();

        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this::onMapReady);
        binding.confirm.setOnClickListener(v -> confirm());
    }

    /**
     * Accepts exactly two numeric parts, trimmed: "24.7, 46.6" gives (24.7, 46.6), while "24.7" or
     * "a,b" give null.
     */
    private LatLng parse(String[] parts) {
        if (parts.length != 2 || parts[0] == null || parts[1] == null) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void onMapReady(GoogleMap map) {
        if (picked != null) {
            marker = map.addMarker(new MarkerOptions().position(picked));
            // Zoom level 15 is applied only to the start point; taps do not move the camera.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(picked, 15));
        }
        map.setOnMapClickListener(latLng -> {
            picked = latLng;
            if (marker == null) {
                marker = map.addMarker(new MarkerOptions().position(latLng));
            } else {
                marker.setPosition(latLng);
            }
            showPicked();
        });
    }

    private void showPicked() {
        if (picked != null) {
            // Written as "lat,lon", the same form parse reads back.
            binding.pickedAddress.setText(picked.latitude + "," + picked.longitude);
        }
    }

    private void confirm() {
        // Without a point the screen stays open and only shows a toast.
        if (picked == null) {
            Toast.makeText(this, getString(R.string.select_customer_location_from_map), Toast.LENGTH_SHORT).show();
            return;
        }
        MapAddress address = new MapAddress();
        // Coordinates are returned as strings through String.valueOf, so 24.7 becomes "24.7".
        address.setLat(String.valueOf(picked.latitude));
        address.setLon(String.valueOf(picked.longitude));
        Intent data = new Intent();
        data.putExtra(MAP_ADDRESS, address);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy reach the MapView before super, the reverse of start and resume,
        // which forward after super.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes its own state into the same bundle that onCreate later passes back to
        // it.
        binding.mapView.onSaveInstanceState(outState);
    }
}
