/*
 * Lists returned purchase invoices with reference, vendor code and name, amount and creation date,
 * and opens ViewReturnedPurchaseActivity with the tapped invoice under "INVOICE". The list is held
 * by reference. updateList swaps it, addMoreInvoices appends to whichever list is current, and
 * getInvoicesList hands back that same list, so changes made through it only show after a notify.
 */
package com.example.vansale.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.activities.ViewReturnedPurchaseActivity;
import com.example.vansale.databinding.PurchaseListItemBinding;
import com.example.vansale.models.ReturnPurchaseInvoice;

import java.util.ArrayList;

public class ReturnedPurchaseInvoicesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ReturnPurchaseInvoice> purchaseInvoices;

    public ReturnedPurchaseInvoicesListAdapter(ArrayList<ReturnPurchaseInvoice> data) {
        this.purchaseInvoices = data;
    }

    public void updateList(ArrayList<ReturnPurchaseInvoice> data) {
        purchaseInvoices = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root gets full-width, wrap-height layout params set by
        // hand.
        final PurchaseListItemBinding b = PurchaseListItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        b.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new InvoiceItemViewHolder(b);
    }

    private class InvoiceItemViewHolder extends RecyclerView.ViewHolder {

        PurchaseListItemBinding binding;

        InvoiceItemViewHolder(PurchaseListItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InvoiceItemViewHolder viewHolder = (InvoiceItemViewHolder) holder;

        ReturnPurchaseInvoice current = purchaseInvoices.get(position);
        String createdAt = current.getCreatedAt();
        // The raw createdAt timestamp is not parsed, and only the part before "T" is shown. With no
        // timestamp, the single null element leaves the date blank.
        String[] date = null;
        if (createdAt != null) {
            date = createdAt.split("T");
        } else date = new String[1];

        viewHolder.binding.invoiceReference.setText(current.getInvoiceReference());
        viewHolder.binding.agendCode.setText(current.getVendorCode());
        viewHolder.binding.agentName.setText(current.getVendor());
        viewHolder.binding.amount.setText(String.valueOf(current.getAmount()));
        viewHolder.binding.date.setText(date[0]);

        // The context is taken from the row's root view, because this adapter stores none of its
        // own.
        viewHolder.binding.getRoot().setOnClickListener(view -> {
            Intent intent = new Intent(viewHolder.binding.getRoot().getContext(), ViewReturnedPurchaseActivity.class);
            intent.putExtra("INVOICE", current);
            viewHolder.binding.getRoot().getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so the list given to the constructor or to updateList must
        // be non-null.
        return purchaseInvoices.size();
    }

    public ArrayList<ReturnPurchaseInvoice> getInvoicesList() {
        return purchaseInvoices;
    }

    /**
     * Mutates the current list in place and redraws every row, not just the appended range.
     */
    public void addMoreInvoices(ArrayList<ReturnPurchaseInvoice> moreInvoices) {
        purchaseInvoices.addAll(moreInvoices);
        notifyDataSetChanged();
    }

}
