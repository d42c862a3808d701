/*
 * Shows the details of one quantity offer passed in the launching intent. The condition, invoice
 * and offer quantities are shown as text. Two vertical lists, one for the offer's products and one
 * for its priority items, each get their own OfferQuantitiesAdapter.
 */
package com.example.vansale.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.R;
import com.example.vansale.adapters.OfferQuantitiesAdapter;
import com.example.vansale.databinding.ActivityViewQuantityOfferDetailsBinding;
import com.example.vansale.models.QuantityOffer;

public class ViewQuantityOfferDetailsActivity extends BaseActivity {

    private ActivityViewQuantityOfferDetailsBinding binding;
    private QuantityOffer quantityOffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_quantity_offer_details);
        // The launching intent must carry a QuantityOffer in its extras under "QUANTITY_OFFER".
        // Both this line and initQuantityOfferData dereference the result without a null check.
        quantityOffer = (QuantityOffer) getIntent().getExtras().getSerializable("QUANTITY_OFFER");
        initQuantityOfferData();
    }

    /**
     * Runs only after onCreate has set both binding and quantityOffer. String.valueOf turns each
     * number into text before it reaches setText.
     */
    private void initQuantityOfferData() {
        binding.conditionQuantity.setText(String.valueOf(quantityOffer.getConditionQuantity()));
        binding.invoiceQuantity.setText(String.valueOf(quantityOffer.getInvoiceQuantity()));
        binding.offerQuantity.setText(String.valueOf(quantityOffer.getOfferQuantity()));
        OfferQuantitiesAdapter offerQuantitiesAdapter = new OfferQuantitiesAdapter(this, quantityOffer.getQuantityOfferProducts());
        OfferQuantitiesAdapter priorityQuantitiesAdapter = new OfferQuantitiesAdapter(this, quantityOffer.getPriorityOfferItems());
        // Each RecyclerView gets its own LinearLayoutManager because one layout manager cannot be
        // attached to two RecyclerViews.
        binding.offerProductsList.setLayoutManager(new LinearLayoutManager(this));
        binding.priorityProductsList.setLayoutManager(new LinearLayoutManager(this));
        binding.offerProductsList.setAdapter(offerQuantitiesAdapter);
        binding.priorityProductsList.setAdapter(priorityQuantitiesAdapter);

    }
}
