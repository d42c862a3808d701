/*
 * Lays out the lines of an invoice for printing, one row per item with a running number, code,
 * name, unit price, quantity, line total and points. The line total is computed here from the
 * quantity and from the price parsed out of its text form, so every item's price string must be a
 * number. getInvoiceItems returns the same list that is being shown.
 */
package com.example.vansale.adapters;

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

public class PrintViewInvoiceItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<InvoiceItem> invoiceItems;
    private LayoutInflater mInflater;
    private Context context;

    public PrintViewInvoiceItemsAdapter(Context context, ArrayList<InvoiceItem> invoiceItems) {
        this.mInflater = LayoutInflater.from(context);
        this.invoiceItems = invoiceItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.print_invoice_item, parent, false);
        return new ProductItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductItemViewHolder productItemViewHolder = (ProductItemViewHolder) holder;
        final InvoiceItem invoiceItem = invoiceItems.get(position);
        // Rows are numbered from 1, so position 0 prints as 1.
        productItemViewHolder.counter.setText(String.valueOf(position+1));
        productItemViewHolder.name.setText(invoiceItem.getItemName());
        productItemViewHolder.code.setText(invoiceItem.getItemCode());
        productItemViewHolder.price.setText(String.valueOf(invoiceItem.getProductPrice()));
        productItemViewHolder.quantity.setText(String.valueOf(invoiceItem.getQuantity()));
        double quantity = invoiceItem.getQuantity();
        // For example, quantity 3 and price "2.5" give 7.5, shown as "7.5". A price that is null
        // or not a number makes binding throw here.
        double price = Double.parseDouble(invoiceItem.getProductPrice());
        productItemViewHolder.totalPrice.setText(String.valueOf((quantity)*(price)));
        productItemViewHolder.points.setText(String.valueOf(invoiceItem.getPoints()));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a row view is only ever reused for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return invoiceItems.size();
    }

    /**
     * Returns the adapter's live list, the same object the caller passed in. Changes made to it
     * need a notify call before the screen reflects them.
     */
    public ArrayList<InvoiceItem> getInvoiceItems(){
        return invoiceItems;
    }

    private class ProductItemViewHolder extends RecyclerView.ViewHolder {
        TextView counter;
        TextView code;
        TextView name;
        TextView quantity;
        TextView price;
        TextView totalPrice;
        TextView points;

        ProductItemViewHolder(View itemView) {
            super(itemView);
            counter = itemView.findViewById(R.id.counter);
            code = itemView.findViewById(R.id.code);
            name = itemView.findViewById(R.id.name);
            quantity = itemView.findViewById(R.id.quantity);
            price = itemView.findViewById(R.id.price);
            totalPrice = itemView.findViewById(R.id.totalPrice);
            points = itemView.findViewById(R.id.points);
        }
    }
}
