/*
 * Lists products from the local database in a swipeable slider and a searchable vertical list. The
 * slider shows the unfiltered product list, while the list is filtered by the search text.
 * Searching reads the database again and hands the result to the existing list adapter, so
 * initProductsList must run before any search.
 */
package com.example.vansale.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.adapters.ProductsSliderAdapter;
import com.example.vansale.adapters.VansaleProductsListAdapter;
import com.example.vansale.databinding.FragmentProductsBinding;
import com.example.vansale.models.Product;
import com.example.vansale.utils.DatabaseManager;

import java.util.ArrayList;

public class ProductsFragment extends Fragment {

    private FragmentProductsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentProductsBinding.inflate(inflater);

        initProductSlider();

        initProductsList();

        binding.search.setOnClickListener((v) -> {
            doSearch();
        });

        binding.clear.setOnClickListener((v) -> {
            clearSearch();
        });

        // Searches on every edit, so typing three letters runs three queries.
        binding.generalSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                doSearch();
            }
        });

        // Only clears the text; the text watcher then runs the search.
        binding.clearSearch.setOnClickListener((v)->{
            binding.generalSearch.setText("");
        });

        return binding.getRoot();
    }

    private void initProductSlider() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(getContext());
        ArrayList<Product> productsList = databaseManager.geProductsList();

        ProductsSliderAdapter slider = new ProductsSliderAdapter(productsList, getContext());

        // Padding of 100 pixels on each side with clipping off lets neighbouring pages show beside
        // the current one, and the margin puts 24 pixels between pages.
        binding.productsPager.setClipToPadding(false);
        binding.productsPager.setPadding(100, 0, 100, 0);
        binding.productsPager.setPageMargin(24);
        // Keeps up to three pages on each side of the current one built.
        binding.productsPager.setOffscreenPageLimit(3);
        binding.productsPager.setAdapter(slider);

    }

    private void initProductsList() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(getContext());
        ArrayList<Product> productsList = databaseManager.getProductsList(binding.generalSearch.getText().toString().trim());

        // The check is on the filtered list, not the slider's list: if no product matches the text
        // at creation, the slider is hidden.
        if (productsList.size() == 0) {
            binding.productsPager.setVisibility(View.GONE);
        }

        VansaleProductsListAdapter adapter = new VansaleProductsListAdapter(getContext(), productsList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.products.setLayoutManager(layoutManager);
        binding.products.setAdapter(adapter);
    }

    private void doSearch() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(getContext());
        ArrayList<Product> productsList = databaseManager.getProductsList(binding.generalSearch.getText().toString().trim());

        // Reuses the adapter set in initProductsList and swaps its data instead of building a new
        // adapter.
        VansaleProductsListAdapter adapter = (VansaleProductsListAdapter) (binding.products.getAdapter());
        adapter.updateList(productsList);
    }

    private void clearSearch() {
        // Setting the text already triggers the watcher's search, and the call below then runs the
        // same empty-text query again.
        binding.generalSearch.setText("");

        doSearch();
    }


}
