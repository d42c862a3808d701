/*
 * Shows the lines of an invoice read-only, binding name, code, unit price, quantity, a computed
 * line total and seller points into views found once per holder. getItemViewType returns the
 * position, so each position gets its own view type and holder. getInvoiceItems returns the live
 * list the adapter reads from.
 */
package com.example.vansale.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.R;
import com.example.vansale.models.InvoiceItem;

import java.util.ArrayList;

public class ViewInvoiceItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<InvoiceItem> invoiceItems;

    //data is passed into the constructor
    public ViewInvoiceItemsAdapter( Context context, ArrayList<InvoiceItem> invoiceItems) {
        this.mInflater = LayoutInflater.from(context);
        this.invoiceItems = invoiceItems;
        this.context = context;
    }


    // inflates the cell layout from xml when needed
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.invoice_item, parent, false);
        return new ProductItemViewHolder(view);
    }

    // binds the data to the textview in each cell

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ProductItemViewHolder productItemViewHolder = (ProductItemViewHolder) holder;
        // position indexes the list given to the constructor, which the adapter never replaces.
        InvoiceItem invoiceItem = invoiceItems.get(position);

        productItemViewHolder.name.setText(invoiceItem.getItemName());
        productItemViewHolder.code.setText(invoiceItem.getItemCode());
        productItemViewHolder.price.setText(String.valueOf(invoiceItem.getProductPrice()));
        productItemViewHolder.quantity.setText(String.valueOf(invoiceItem.getQuantity()));
        // Line total is quantity times the unit price parsed from text; for example quantity 3 and
        // price "2.5" give 7.5. A price that is not a number throws NumberFormatException while
        // the row binds.
        productItemViewHolder.totalPrice.setText(String.valueOf(invoiceItem.getQuantity() * Double.parseDouble(invoiceItem.getProductPrice())));
        // Seller points go through String.valueOf so setText receives text.
        productItemViewHolder.points.setText(String.valueOf(invoiceItem.getSellerPoints()));

        productItemViewHolder.qtyOffer.setText(String.valueOf(invoiceItem.getOfferItmesCount()));

        //the qty offer count is always hidden
        productItemViewHolder.qtyOffer.setVisibility(View.GONE);
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return invoiceItems.size();
    }


    /**
     * Returning position makes every row its own view type, so RecyclerView never reuses a holder
     * from one position for another and creates a holder for each position shown.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<InvoiceItem> getInvoiceItems() {
        return invoiceItems;
    }


    // stores and recycles views as they are scrolled off screen
    private class ProductItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder in the constructor below.
         */
        TextView code, name, quantity, price, points, totalPrice, qtyOffer;

        ProductItemViewHolder(View view) {
            super(view);
            code = view.findViewById(R.id.code);
            name = view.findViewById(R.id.name);
            points = view.findViewById(R.id.points);
            quantity = view.findViewById(R.id.quantity);
            qtyOffer = view.findViewById(R.id.quantity_offer);
            price = view.findViewById(R.id.price);
            totalPrice = view.findViewById(R.id.total_price);

        }
    }

}
