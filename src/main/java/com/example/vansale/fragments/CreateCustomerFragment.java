/*
 * Form for creating a new customer. It collects shop and person names, contacts, one region, a
 * shop class, a shop flow and map coordinates, validates them, and posts them to the server. On
 * success, the customer the server returns is saved in the local database and the screen closes.
 * Coordinates reach the shared selectedMapAddress field in two ways: from the map activity started
 * with request code 100, or from "lat,lon" text typed into the address field, which a text watcher
 * parses. The watcher also fires when onActivityResult writes the picked point into the field. A
 * location service runs while the fragment is resumed.
 */
package com.example.vansale.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.activities.GetAddressFromMapActivity;
import com.example.vansale.databinding.FragmentCreateCustomerBinding;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.CreateCustomerRequest;
import com.example.vansale.models.CreateCustomerResponse;
import com.example.vansale.models.Customer;
import com.example.vansale.models.MapAddress;
import com.example.vansale.models.Region;
import com.example.vansale.models.UserPackage;
import com.example.vansale.services.LocationService;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCustomerFragment extends Fragment {

    private FragmentCreateCustomerBinding binding;
    private UserPackage user;
    /**
     * Null until valid coordinates are picked or typed; saving stops with a dialog while it is
     * null.
     */
    private MapAddress selectedMapAddress = null;
    private Region selectedRegion;
    /**
     * Both shop spinners share this list and its adapter, and each choice defaults to the first
     * entry, so the list must not be empty.
     */
    private ArrayList<String> shopTypes = App.getShopTypes();
    private String selectedShopClass = shopTypes.get(0);
    private String selectedShopFlow = shopTypes.get(0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        // Requires a "USER" in Hawk with at least one region. The first region is the default
        // until the spinner reports a selection.
        user = Hawk.get("USER");
        selectedRegion = user.getRegions().get(0);
        binding = FragmentCreateCustomerBinding.inflate(inflater);
        binding.save.setOnClickListener(v -> checkAndCreateCustomer());
        // Known coordinates are passed in a Customer as "lat,lon" under "CUSTOMER". Request code
        // 100 must match the check in onActivityResult.
        binding.openMap.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), GetAddressFromMapActivity.class);
            if (selectedMapAddress != null) {
                Customer customer = new Customer();
                customer.setGeoAddress(selectedMapAddress.getLat() + "," + selectedMapAddress.getLon());
                intent.putExtra("CUSTOMER",customer);
            }
            startActivityForResult(intent, 100);
        });
        // Names are kept in the same order as user.getRegions(), so spinner position i maps back
        // to region i in the listener below.
        String[] regions = new String[user.getRegions().size()];
        for (int i = 0; i < user.getRegions().size(); i++) {
            regions[i] = user.getRegions().get(i).getRegion();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_selected_item, regions);
        adapter.setDropDownViewResource(R.layout.spinner_item_layout);
        // One adapter backs both the shop-class and shop-flow spinners; each spinner's position is
        // read back from shopTypes.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinner_selected_item, shopTypes);
        adapter2.setDropDownViewResource(R.layout.spinner_item_layout);
        binding.region.setAdapter(adapter);
        binding.region.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedRegion = user.getRegions().get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.shopType.setAdapter(adapter2);
        binding.shopType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedShopClass = shopTypes.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.shopFlow.setAdapter(adapter2);
        binding.shopFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedShopFlow = shopTypes.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit reparses the whole text, so the selection always follows the field's
                // current contents.
                checkAddedCoordinates(editable.toString());
            }
        });
        return binding.getRoot();
    }

    private void checkAddedCoordinates(String coordinates) {
        // Only text with exactly one comma is parsed. For example, "31.95, 35.91" splits into
        // "31.95" and " 35.91", and parseDouble ignores the leading space. Text such as "1,2,3"
        // returns early and keeps the previous selection.
        if (coordinates.isEmpty() || !coordinates.contains(",")) {
            return;
        }
        String[] split = coordinates.split(",");
        if (split.length != 2){
            return;
        }
        String latStr = split[0];
        String longStr = split[1];
        try {
            Double lat = Double.parseDouble(latStr);
            Double lon = Double.parseDouble(longStr);
            // The values are stored through Double.toString, so "31.950" is kept as "31.95".
            selectedMapAddress = new MapAddress();
            selectedMapAddress.setLat(lat.toString());
            selectedMapAddress.setLon(lon.toString());
        } catch (Exception e) {
            // A part that is not a number clears the selection, so saving asks for a location
            // again.
            selectedMapAddress = null;
        }
    }

    private void startLocationService() {
        Intent intent = new Intent(getContext(), LocationService.class);
        getActivity().startService(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a dialog: location, then the
     * required shop name, first name, last name and phone, then email format, email already
     * stored, phone, and second phone. Middle name, email and second phone may be empty.
     */
    private void checkAndCreateCustomer() {
        String shopName = binding.shopName.getText().toString().trim();
        String firstName = binding.firstName.getText().toString().trim();
        String middleName = binding.middleName.getText().toString().trim();
        String lastName = binding.lastName.getText().toString().trim();
        String email = binding.email.getText().toString().trim();
        String phone = binding.phone.getText().toString().trim();
        String phone2 = binding.phone2.getText().toString().trim();
        if (selectedMapAddress == null) {
            UIUtils.showMessageDialog(getActivity(), getString(R.string.select_customer_location_from_map),null);
            return;
        }
        if (shopName.isEmpty() || firstName.isEmpty() || lastName.isEmpty() || phone.isEmpty()) {
            UIUtils.showMessageDialog(getActivity(),getString(R.string.required_fileds),null);
            return;
        }
        if (!email.isEmpty() && !App.isValidEmail(email)) {
            UIUtils.showMessageDialog(getActivity(), getString(R.string.insert_valid_email),null);
            return;
        }
        // Duplicate emails are checked against the local customer database only.
        if (!email.isEmpty() && DatabaseManager.getInstance(getContext()).customerEmailExists(email)) {
            UIUtils.showMessageDialog(getActivity(), getString(R.string.email_already_in_use),null);
            return;
        }
        if (!App.checkPhoneNumber(phone)) {
            UIUtils.showMessageDialog(getActivity(), getString(R.string.phone_number_invalid),null);
            return;
        }
        if (!phone2.isEmpty() && !App.checkPhoneNumber(phone2)){
            UIUtils.showMessageDialog(getActivity(), getString(R.string.phone_number_invalid),null);
            return;
        }
        CreateCustomerRequest request = new CreateCustomerRequest();
        // The request carries one region, the one chosen in the spinner.
        int[] regions = {selectedRegion.getId()};
        request.setShopName(shopName);
        request.setFirstName(firstName);
        request.setMiddleName(middleName);
        request.setLastName(lastName);
        request.setEmail(email);
        request.setPhone(phone);
        request.setPhone2(binding.phone2.getText().toString().trim());
        // The shop type labels are lowercased before sending.
        request.setShopClass(selectedShopClass.toLowerCase());
        request.setShopFlow(selectedShopFlow.toLowerCase());
        request.setRegionIds(regions);
        // New customers are always sent as not verified.
        request.setIsVerified(0);
        request.setIsVerifiedFreezer(0);
        // The address is sent as "lat, lon" with a comma and a space between the two values.
        request.setAddress(selectedMapAddress.getLat().concat(", ").concat(selectedMapAddress.getLon()));
        // Both callbacks hide this dialog before doing anything else.
        UIUtils.showLoadingDialog(getActivity());
        RetrofitManager.getInstance().createCustomer(request, new Callback<CreateCustomerResponse>() {
            @Override
            public void onResponse(Call<CreateCustomerResponse> call, Response<CreateCustomerResponse> response) {
                UIUtils.hideLoadingDialog(getActivity());
                // A screen left meanwhile, for example by turning the phone, shows no answer.
                if (!isAdded()) return;
                CreateCustomerResponse r = response.body();
                // The returned customer is inserted locally only after the user dismisses the
                // success dialog, and then the screen goes back. A missing body or a false status
                // shows the fill-all-fields message.
                if (r != null && r.isStatus()) {
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.success_create_customer), () -> {
                        ArrayList<Customer> customers = new ArrayList<>();
                        customers.add(r.getCustomer());
                        DatabaseManager.getInstance(getContext()).insertCustomers(customers);
                        getActivity().onBackPressed();
                    });
                }else{
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.fill_all_fields),null);
                }
            }

            @Override
            public void onFailure(Call<CreateCustomerResponse> call, Throwable t) {
                UIUtils.hideLoadingDialog(getActivity());
                if (!isAdded()) return;
                UIUtils.showMessageDialog(getActivity(), getString(R.string.fail_create_customer),null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a cancelled map screen, leave the current selection unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            selectedMapAddress = (MapAddress) data.getExtras().getSerializable("MAP_ADDRESS");
            // Setting this text fires the text watcher, which parses the same coordinates back
            // into a new MapAddress.
            binding.address.setText(selectedMapAddress.getLat().concat(", ").concat(selectedMapAddress.getLon()));
        }
    }

    // Started on every resume, the first included, because onPause stops it.
    @Override
    public void onResume() {
        super.onResume();
        startLocationService();
    }

    /**
     * Stops the service that onResume started, so it runs alongside this form only while the form
     * is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        Intent intent = new Intent(getContext(), LocationService.class);
        getActivity().stopService(intent);
    }
}
