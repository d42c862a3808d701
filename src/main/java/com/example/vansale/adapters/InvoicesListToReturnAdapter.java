/*
 * Lists invoices the user can pick for a return, showing each reference with its formatted
 * creation date, and passes the tapped invoice to the AddReturnFragment given at construction.
 * Search goes through getFilter: the full set stays in original, and each filter pass swaps the
 * displayed list for either that full set or the matches.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.fragments.AddReturnFragment;
import com.example.vansale.models.Invoice;

import java.util.ArrayList;

public class InvoicesListToReturnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private LayoutInflater mInflater;
    private ArrayList<Invoice> invoices;
    private AddReturnFragment addReturnFragment;

    /**
     * Starts as the same list object as invoices and is never reassigned, so every search runs
     * against the full set.
     */
    private ArrayList<Invoice> original;

    public InvoicesListToReturnAdapter(Context context, ArrayList<Invoice> invoices, AddReturnFragment addReturnFragment) {
        this.mInflater = LayoutInflater.from(context);
        this.invoices = invoices;
        this.original = invoices;
        this.addReturnFragment = addReturnFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.sale_item_to_return, parent, false);
        return new InvoicesListToReturnAdapter.InvoiceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        InvoiceItemViewHolder holder = ((InvoiceItemViewHolder) holder1);
        Invoice invoice = invoices.get(position);

        // A fixed run of spaces separates the reference from the bracketed date.
        holder.reff.setText(invoice.getInvoiceReference().concat("           (").concat(App.getFormatedtDateOnly(invoice.getCreatedAt())).concat(")"));

        holder.itemView.setOnClickListener((view) -> {

            // The fragment loads the items of the tapped invoice; the adapter itself keeps no
            // selection.
            addReturnFragment.fetchInvoiceItems(invoice);
        });


    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<Invoice> result;
                if (charSequence.toString().isEmpty())
                    result = original;
                else {
                    ArrayList<Invoice> filteredList = new ArrayList<>();
                    String searchTerm = charSequence.toString().toLowerCase();
                    for (int i=0;i<original.size();i++) {

                        Invoice invoice = original.get(i);

                        if (invoice.getInvoiceReference().toLowerCase().contains(searchTerm) || invoice.getVendor().toLowerCase().contains(searchTerm)) {
                            filteredList.add(invoice);

                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = result.size();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The invoices field is replaced here on the UI thread with the filtered list.
                invoices = (ArrayList<Invoice>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private class InvoiceItemViewHolder extends RecyclerView.ViewHolder {

        TextView reff;

        public InvoiceItemViewHolder(View itemView) {
            super(itemView);
            reff = itemView.findViewById(R.id.reff);
        }
    }

}
