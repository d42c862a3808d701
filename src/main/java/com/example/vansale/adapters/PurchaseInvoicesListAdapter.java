/*
 * Lists purchase invoices in a RecyclerView, showing reference, vendor code, vendor, amount and
 * the date part of the creation time in each row. Tapping a row opens a detail screen for that
 * invoice. The shown list can be replaced with updateList or extended with addMoreInvoices, and
 * getInvoicesList returns that same list object.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.activities.ViewPurchaseDetailsActivity;
import com.example.vansale.databinding.PurchaseListItemBinding;
import com.example.vansale.models.PurchaseInvoice;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class PurchaseInvoicesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PurchaseInvoice> purchaseInvoices;
    private Context context;
    private ArrayList<PurchaseInvoice> original;

    public PurchaseInvoicesListAdapter(Context context, ArrayList<PurchaseInvoice> purchaseInvoices) {
        this.purchaseInvoices = purchaseInvoices;
        this.original = purchaseInvoices;
        this.context = context;
    }

    public void updateList(ArrayList<PurchaseInvoice> purchaseInvoices){
        this.purchaseInvoices = purchaseInvoices;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        // Inflated without a parent, so the root gets explicit layout params to fill the row's
        // width with wrapped height.
        PurchaseListItemBinding binding = PurchaseListItemBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new InvoiceItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        InvoiceItemViewHolder myHolder = (InvoiceItemViewHolder) holder;
        PurchaseInvoice purchaseInvoice = purchaseInvoices.get(position);
        String createDate = purchaseInvoice.getCreatedAt();
        String[] reformedDate;
        // Only the text before the first 'T' is shown, the date part of a date-time string;
        // without a 'T' the whole string is shown. A null date gives a one-element array holding
        // null, which the TextView shows as empty text.
        if (createDate != null){
            reformedDate = createDate.split("T");
        } else{
            reformedDate = new String[1];
        }
        myHolder.binding.invoiceReference.setText(purchaseInvoice.getInvoiceReference());
        myHolder.binding.agendCode.setText(purchaseInvoice.getVendorCode());
        myHolder.binding.agentName.setText(purchaseInvoice.getVendor());
        myHolder.binding.amount.setText(String.valueOf(purchaseInvoice.getAmount()));
        myHolder.binding.date.setText(reformedDate[0]);

        myHolder.itemView.setOnClickListener((v) -> {
            // The tapped invoice goes into the intent under the key "INVOICE".
            Intent intent = new Intent(context, ViewPurchaseDetailsActivity.class);
            intent.putExtra("INVOICE", purchaseInvoice);
            context.startActivity(intent);
        });




    }

    @Override
    public int getItemCount() {
        return purchaseInvoices.size();
    }

    public ArrayList<PurchaseInvoice> getInvoicesList(){
        return this.purchaseInvoices;
    }

    /**
     * Appends into the list currently shown, so while that is still the constructor's list, the
     * caller's list and original grow too.
     */
    public void addMoreInvoices(ArrayList<PurchaseInvoice> list){
        this.purchaseInvoices.addAll(list);
        notifyDataSetChanged();
    }



    // stores and recycles views as they are scrolled off screen
    private class InvoiceItemViewHolder extends RecyclerView.ViewHolder {
        PurchaseListItemBinding binding;

        InvoiceItemViewHolder(PurchaseListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
