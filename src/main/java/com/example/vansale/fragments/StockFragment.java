/*
 * Lists stock items from the local database that match the search text and shows their summed
 * quantity in the title. initRecyclerView installs the adapter first. After that, every text
 * change, search press and clear goes through doSearch, which replaces the rows and then has
 * calcStockList run the same query again to total the quantities.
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

import com.example.vansale.R;
import com.example.vansale.adapters.StockListAdapter;
import com.example.vansale.databinding.FragmentStockBinding;
import com.example.vansale.models.StockItem;
import com.example.vansale.utils.DatabaseManager;

import java.util.ArrayList;

public class StockFragment extends Fragment {

    private FragmentStockBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentStockBinding.inflate(inflater);
        // The adapter must exist before the watcher or the buttons call doSearch, which casts and
        // uses it.
        initRecyclerView();
        binding.search.setOnClickListener(v -> doSearch());
        binding.clear.setOnClickListener(v -> clearSearch());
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
        // Emptying the field fires afterTextChanged, which runs the search. The clear button does
        // the same and then calls doSearch once more.
        binding.clearSearch.setOnClickListener(v -> binding.generalSearch.setText(""));
        return binding.getRoot();
    }

    private void clearSearch() {
        binding.generalSearch.setText("");
        doSearch();
    }

    private void doSearch() {
        String generalSearchKey = binding.generalSearch.getText().toString().trim();
        ArrayList<StockItem> stockItems = DatabaseManager
                .getInstance(getContext())
                .getStockItems(generalSearchKey);
        StockListAdapter adapter = (StockListAdapter) binding.stockItems.getAdapter();
        adapter.updateList(stockItems);
        calcStockList();
    }

    private void initRecyclerView() {
        String generalSearchKey = binding.generalSearch.getText().toString().trim();
        ArrayList<StockItem> stockItems = DatabaseManager
                .getInstance(getContext())
                .getStockItems(generalSearchKey);
        StockListAdapter adapter = new StockListAdapter(getContext(), stockItems);
        binding.stockItems.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.stockItems.setAdapter(adapter);
        calcStockList();
    }

    /**
     * Sums getQuantity as a double over a fresh query result, so the title always shows a decimal.
     * Quantities 2 and 3.5 give "(5.5)", and 2 and 3 give "(5.0)".
     */
    private void calcStockList() {
        String generalSearchKey = binding.generalSearch.getText().toString().trim();
        ArrayList<StockItem> stockItems = DatabaseManager
                .getInstance(getContext())
                .getStockItems(generalSearchKey);
        double count = 0;
        for (int i = 0; i < stockItems.size(); i++) {
            count = count + stockItems.get(i).getQuantity();
        }
        binding.title.setText(getString(R.string.stock_list) + "  (" + count + ")");
    }
}
