/*
 * Lists customers with their shop name, username, full name, phone, region, date and verified
 * flag. Tapping the shop name or the username opens the sales invoice fragment and stores the
 * customer's code in Hawk under CUSTOMER_TO_SELL. The actions view starts
 * RedeemCustomerPointsActivity with the whole Customer as an extra. The RecyclerView is captured
 * on attach so that updateList can post its refresh onto it.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.activities.RedeemCustomerPointsActivity;
import com.example.vansale.databinding.CustomerItemLayoutBinding;
import com.example.vansale.fragments.AddSalesInvoiceFragment;
import com.example.vansale.models.Customer;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class CustomersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView recyclerView;
    private ArrayList<Customer> customers;

    public CustomersListAdapter(Context activity, ArrayList<Customer> customers) {
        this.customers = customers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomerItemLayoutBinding binding = CustomerItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CustomerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CustomerViewHolder holder = (CustomerViewHolder) viewHolder;
        Customer customer = customers.get(position);
        // The date column shows only the part of the timestamp before "T"; a value with no "T" is
        // shown whole.
        String[] dateString = customer.getDate().split("T");
        holder.binding.id.setText(String.valueOf(customer.getShopName()));

        holder.binding.id.setTextColor(Color.parseColor("#3383FF"));
        holder.binding.id.setPaintFlags(holder.binding.name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Both link-styled fields run the same two steps: the fragment is opened first, then the
        // customer code is stored in Hawk.
        holder.binding.id.setOnClickListener(v -> {
            App.openFragment(new AddSalesInvoiceFragment(), "ADD_SALE_INVOICE_TAG", (AppCompatActivity) holder.itemView.getContext());
            Hawk.put("CUSTOMER_TO_SELL", customer.getCode());
        });
        holder.binding.username.setText(customer.getUsername());
        holder.binding.username.setTextColor(Color.parseColor("#3383FF"));
        holder.binding.username.setPaintFlags(holder.binding.username.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.binding.username.setOnClickListener(v -> {
            App.openFragment(new AddSalesInvoiceFragment(), "ADD_SALE_INVOICE_TAG", (AppCompatActivity) holder.itemView.getContext());
            Hawk.put("CUSTOMER_TO_SELL", customer.getCode());

        });
        // String.concat throws on a null argument, and a null first name also throws, so first and
        // last name must be non-null; a null middle name is skipped.
        holder.binding.name.setText(customer.getFirstName().concat(" ").concat(customer.getMiddleName() == null ? "" : customer.getMiddleName().concat(" ")).concat(customer.getLastName()));
        holder.binding.phone.setText(customer.getPhone());

        holder.binding.region.setText(String.valueOf(customer.getRegion()));
        holder.binding.date.setText(dateString[0]);
        holder.binding.verified.setText(String.valueOf(customer.getIsVerified()));

        holder.binding.actions.setOnClickListener(v -> {
            Intent intent = new Intent(holder.itemView.getContext(), RedeemCustomerPointsActivity.class);
            // Passing the Customer as an extra requires it to be Serializable or Parcelable.
            intent.putExtra("CUSTOMER", customer);
            holder.itemView.getContext().startActivity(intent);
        });
        // An isVerified value of 0 gets the unverified background; any other value gets the normal
        // row background.
        if (customer.getIsVerified() == 0)
            holder.binding.tableHeader.setBackground(holder.itemView.getContext().getDrawable(R.drawable.unverified_customer_background));
        else
            holder.binding.tableHeader.setBackground(holder.itemView.getContext().getDrawable(R.drawable.item_list_bg));


    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    /**
     * Call only after the adapter has been attached, since recyclerView is set in
     * onAttachedToRecyclerView. The refresh is posted, so it runs later on the view's message
     * queue rather than inside the caller's current step.
     */
    public void updateList(ArrayList<Customer> customers) {
        this.customers = customers;
        recyclerView.post(() -> notifyDataSetChanged());
    }

    /**
     * Appends to the current list without notifying, so the caller must trigger a refresh before
     * the new rows appear.
     */
    public void add(ArrayList<Customer> newCustomers) {
        customers.addAll(newCustomers);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    private class CustomerViewHolder extends RecyclerView.ViewHolder {
        CustomerItemLayoutBinding binding;

        CustomerViewHolder(CustomerItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
