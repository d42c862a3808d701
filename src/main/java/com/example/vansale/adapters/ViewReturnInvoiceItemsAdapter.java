/*
 * Shows the lines of a return invoice read-only, binding name, unit price, quantity, item code,
 * seller points without their sign, and a computed line total. Each holder finds its views once,
 * and each position gets its own view type, so a holder is used for one position only.
 * getInvoiceItems returns the live list the adapter reads from.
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

public class ViewReturnInvoiceItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<InvoiceItem> invoiceItems;


    public ViewReturnInvoiceItemsAdapter(Context context, ArrayList<InvoiceItem> invoiceItems) {
        this.mInflater = LayoutInflater.from(context);
        this.invoiceItems = invoiceItems;
        this.context = context;
    }

    // inflates the cell layout from xml when needed
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.return_invoice_item, parent, false);
        return new ProductItemViewHolder(view);
    }

    // binds the data to the textview in each cell

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ProductItemViewHolder productItemViewHolder = (ProductItemViewHolder) holder;
        // position indexes the list given to the constructor, which the adapter never replaces.
        InvoiceItem invoiceItem = invoiceItems.get(position);

        productItemViewHolder.name.setText(invoiceItem.getItemName());
        productItemViewHolder.price.setText(String.valueOf(invoiceItem.getProductPrice()));
        productItemViewHolder.quantity.setText(String.valueOf(invoiceItem.getQuantity()));
        // The view named id shows the item code.
        productItemViewHolder.id.setText(String.valueOf(invoiceItem.getItemCode()));

        // Points are shown without sign; for example -12 is shown as 12.
        productItemViewHolder.points.setText(String.valueOf(Math.abs(invoiceItem.getSellerPoints())));

        // Quantity times the unit price parsed from text; for example quantity 2 and price "4.0"
        // give 8.0. A non-numeric price throws NumberFormatException during bind.
        double productPrice = invoiceItem.getQuantity() * Double.parseDouble(invoiceItem.getProductPrice());
        productItemViewHolder.totalPrice.setText(String.valueOf(productPrice));

    }

    // total number of cells
    @Override
    public int getItemCount() {
        return invoiceItems.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<InvoiceItem> getInvoiceItems() {
        return invoiceItems;
    }


    /**
     * Returning position makes every row a distinct view type, so no holder is recycled across
     * positions.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }


    // stores and recycles views as they are scrolled off screen
    private class ProductItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The id view holds the item code; all views are found once in the constructor below.
         */
        TextView id, name, quantity, price, points, totalPrice;

        ProductItemViewHolder(View view) {
            super(view);
            id = view.findViewById(R.id.id);
            name = view.findViewById(R.id.name);
            quantity = view.findViewById(R.id.quantity);
            price = view.findViewById(R.id.price);
            points = view.findViewById(R.id.points);
            totalPrice = view.findViewById(R.id.total_price);

        }
    }

}
