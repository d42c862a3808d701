/*
 * Lists locally stored return invoices with shortened references, vendor, amount and date, colours
 * each row by its sync state, and lets the user open an invoice or push it to the server from the
 * row's action menu. Pushing an invoice of type RETURN sends its item lines as a new return sale
 * invoice; any other type asks the server to revert the original sale invoice. On a positive
 * answer the local database is updated, then the in-memory row is marked synced and the list
 * refreshed from the message dialog's callback. The context must be an Activity, because the menus
 * and dialogs cast it.
 */
package com.example.vansale.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.activities.ViewReturnInvoiceActivity;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.AddReturnInvoiceResponse;
import com.example.vansale.models.IDDoubleItem;
import com.example.vansale.models.IDItem;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.InvoiceReferenceValue;
import com.example.vansale.models.QuantityItem;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.ReturnInvoiceRequest;
import com.example.vansale.models.RevertInvoiceResponse;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnInvoicesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<ReturnInvoice> invoices;
    /**
     * The logged-in user is read from Hawk once, under "USER". Its username shortens the
     * references in onBindViewHolder, so a user must be stored before the first bind.
     */
    private UserPackage user;
    /**
     * Captured on attach and used only by addMoreInvoices to post its refresh.
     */
    private RecyclerView mRecyclerView;

    public ReturnInvoicesListAdapter(Context context, ArrayList<ReturnInvoice> data) {
        this.mInflater = LayoutInflater.from(context);
        this.invoices = data;
        this.context = context;
        this.user = Hawk.get("USER");
    }

    /**
     * Replaces the list reference, so later addMoreInvoices calls append to this new list.
     */
    public void updateList(ArrayList<ReturnInvoice> data) {
        invoices = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.return_sale_item, parent, false);
        return new InvoiceItemViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
    }

    private class InvoiceItemViewHolder extends RecyclerView.ViewHolder {
        TextView code, original_code, customer_code, customer_name, price, date;
        LinearLayoutCompat container;

        ImageView actions;

        InvoiceItemViewHolder(View itemView) {
            super(itemView);
            code = itemView.findViewById(R.id.code);
            original_code = itemView.findViewById(R.id.original_code);
            customer_code = itemView.findViewById(R.id.customer_code);
            customer_name = itemView.findViewById(R.id.customer_name);
            price = itemView.findViewById(R.id.price);
            date = itemView.findViewById(R.id.date);
            container = itemView.findViewById(R.id.container);
            actions = itemView.findViewById(R.id.actions);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InvoiceItemViewHolder viewHolder = (InvoiceItemViewHolder) holder;

        ReturnInvoice current = invoices.get(position);
        String parsedCreatedAt = current.getCreatedAt();

        current.getPostDate();
        String[] createdAtParts;
        // With no creation time, createdAtParts holds one null element, so the date view is left blank.
        // Otherwise only the part before "T" of the parsed timestamp is shown.
        if (parsedCreatedAt != null) {
            parsedCreatedAt = App.getParsedSamganDatatTime(current.getCreatedAt());
            createdAtParts = parsedCreatedAt.split("T");
        } else {
            createdAtParts = new String[1];
        }

        // String.replace removes every occurrence of the user-specific prefix. With username u7,
        // RINVu7-15 is shown as RI-15, and on the next line INVu7-15 is shown as I-15.
        viewHolder.code.setText(current.getInvoiceReference().replace("RINV" + user.getUsername(), "RI"));
        viewHolder.original_code.setText(current.getSaleInvoiceReference().replace("INV" + user.getUsername(), "I"));

        viewHolder.customer_name.setText(current.getVendor());
        viewHolder.customer_code.setText(current.getVendorCode());
        viewHolder.price.setText(String.valueOf(current.getAmount()));
        viewHolder.date.setText(createdAtParts[0]);

        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ViewReturnInvoiceActivity.class);
            intent.putExtra("INVOICE", current);
            context.startActivity(intent);
        });

        // A result of 2 from the fake-sync lookup on the original sale invoice takes precedence
        // over the sync flag. Otherwise isSynced 0 gives the not-synced background, and any other
        // value gives the normal one.
        if (DatabaseManager.getInstance(context).isOriginalInvoiceIsFakedSync(current.getSaleInvoiceReference()) == 2)
            viewHolder.container.setBackground(context.getDrawable(R.drawable.fake_postet_invoice));
        else
            if (current.getIsSynced() == 0)
                viewHolder.container.setBackground(context.getDrawable(R.drawable.return_invoice_not_syncted));
            else
                viewHolder.container.setBackground(context.getDrawable(R.drawable.item_list_bg));

        if (current.getIsSynced() == 1)
            viewHolder.actions.setVisibility(View.VISIBLE);
        else
            viewHolder.actions.setVisibility(View.VISIBLE);

        viewHolder.actions.setOnClickListener(v2 -> {
            PopupMenu popupMenu = new PopupMenu(context, viewHolder.actions);
            ((Activity) context).getMenuInflater().inflate(R.menu.sales_invoice_actions, popupMenu.getMenu());
            popupMenu.getMenu().getItem(0).setVisible(false);
            popupMenu.getMenu().getItem(1).setVisible(false);
            popupMenu.getMenu().getItem(2).setVisible(false);
            popupMenu.getMenu().getItem(3).setOnMenuItemClickListener(item -> {
                insertOneReturnInvoice(current);
                return false;
            });
            popupMenu.show();
        });
    }

    /**
     * Sends one return invoice to the server and, on success, records the result locally. The
     * branch is chosen by the return type: "RETURN_INVOICE_TYPE_RETURN" builds a full
     * ReturnInvoiceRequest with item lines, and any other value goes to the revert endpoint with
     * only the references, the vendor code and the creation date.
     */
    private void insertOneReturnInvoice(ReturnInvoice current) {
        if (current.getInvoiceReturnType().equals("RETURN_INVOICE_TYPE_RETURN")) {
            ReturnInvoiceRequest request = new ReturnInvoiceRequest();
            DatabaseManager databaseManager = DatabaseManager.getInstance(context);
            request.setPostDate(current.getPostDate());
            request.setInvoiceNumber(current.getInvoiceReference());
            request.setGrandTotal(current.getAmount());
            // The sales invoice id is looked up in the local database from the original sale
            // reference together with the vendor code.
            request.setSalesInvoiceId(databaseManager.getInvoiceIdByReff(
                    current.getSaleInvoiceReference(),
                    current.getVendorCode()
            ));
            request.setUserCode(current.getVendorCode());
            request.setSalesInvoiceReference(current.getSaleInvoiceReference());

            ArrayList<IDItem> productIds = new ArrayList<>();
            ArrayList<QuantityItem> productQuantities = new ArrayList<>();
            ArrayList<IDDoubleItem> productPrices = new ArrayList<>();

            // Builds three parallel lists that stay index-aligned, because each kept item adds
            // exactly one entry to each. Items with no offer quantity are always kept; items with
            // an offer quantity are kept only when their own quantity is non-zero, so an offer
            // line with quantity 0.0 is left out. Prices are parsed with Double.parseDouble, so a
            // non-numeric price string throws before any request is sent.
            for (int i = 0; i < current.getInvoiceItems().size(); i++) {
                InvoiceItem invoiceItem = current.getInvoiceItems().get(i);

                if (invoiceItem.getQuantityOfferApplied() == 0) {

                    productIds.add(new IDItem(invoiceItem.getItemId()));
                    QuantityItem quantityItem = new QuantityItem();
                    quantityItem.setQuantity(invoiceItem.getQuantity());
                    productQuantities.add(quantityItem);

                    IDDoubleItem doublePrice = new IDDoubleItem();
                    doublePrice.setId(Double.parseDouble(invoiceItem.getProductPrice()));
                    productPrices.add(doublePrice);
                } else
                    if (invoiceItem.getQuantity() != 0.0) {


                    productIds.add(new IDItem(invoiceItem.getItemId()));
                    QuantityItem quantityItem = new QuantityItem();
                    quantityItem.setQuantity(invoiceItem.getQuantity());
                    productQuantities.add(quantityItem);

                    IDDoubleItem doublePrice = new IDDoubleItem();
                    doublePrice.setId(Double.parseDouble(invoiceItem.getProductPrice()));
                    productPrices.add(doublePrice);
                }
            }
            request.setProductIds(productIds);
            request.setProductQuantities(productQuantities);
            request.setProductPrices(productPrices);

            // The loading dialog shown here is hidden first in every callback, whatever the
            // outcome.
            UIUtils.showLoadingDialog((Activity) context);
            RetrofitManager.getInstance().createReturnSaleInvoice(request, new Callback<AddReturnInvoiceResponse>() {
                @Override
                public void onResponse(Call<AddReturnInvoiceResponse> call, Response<AddReturnInvoiceResponse> response) {
                    UIUtils.hideLoadingDialog((Activity) context);
                    // Retrofit returns a null body for a non-2xx response, and such a response
                    // falls through to the failure message.
                    AddReturnInvoiceResponse addReturnInvoiceResponse = response.body();

                    // The local record is updated at once. The in-memory row is marked synced, and
                    // the list redrawn, only in the dialog's callback.
                    if (addReturnInvoiceResponse != null && addReturnInvoiceResponse.isStatus()) {

                        DatabaseManager.getInstance(context).updateReturnInvoiceInvoice(addReturnInvoiceResponse, current.getInvoiceReference(), current);
                        UIUtils.showMessageDialog((Activity) context, context.getString(R.string.sync_return_invoice_success),
                                () -> {
                                    current.setIsSynced(1);
                                    notifyDataSetChanged();
                                });
                    } else if (addReturnInvoiceResponse != null && addReturnInvoiceResponse.getMessage() != null
                            && addReturnInvoiceResponse.getMessage().contains("exists")) {
                        DatabaseManager.getInstance(context).updateReturnInvoiceInvoice(addReturnInvoiceResponse, current.getInvoiceReference(), current);
                        UIUtils.showMessageDialog((Activity) context, context.getString(R.string.sync_return_invoice_success),
                                () -> {
                                    current.setIsSynced(1);
                                    notifyDataSetChanged();
                                });
                    } else {
                        UIUtils.showMessageDialog((Activity) context, context.getString(R.string.sync_return_invoice_fail), null);
                    }
                }

                @Override
                public void onFailure(Call<AddReturnInvoiceResponse> call, Throwable t) {
                    // A network or conversion failure shows the same failure message and leaves
                    // the row's sync flag unchanged.
                    UIUtils.hideLoadingDialog((Activity) context);
                    UIUtils.showMessageDialog((Activity) context, context.getString(R.string.sync_return_invoice_fail), null);
                }
            });
        } else {
            // The revert request carries the raw creation timestamp, not the parsed value used for
            // display.
            InvoiceReferenceValue referenceValue = new InvoiceReferenceValue();
            referenceValue.setInvoiceReference(current.getSaleInvoiceReference());
            referenceValue.setUserId(current.getVendorCode());
            referenceValue.setReturnInvoiceReference(current.getInvoiceReference());
            referenceValue.setCreatedDate(current.getCreatedAt());

            UIUtils.showLoadingDialog((Activity) context);
            RetrofitManager.getInstance().revertInvoice(referenceValue, new Callback<RevertInvoiceResponse>() {
                @Override
                public void onResponse(Call<RevertInvoiceResponse> call, Response<RevertInvoiceResponse> response) {
                    UIUtils.hideLoadingDialog((Activity) context);
                    RevertInvoiceResponse revertInvoiceResponse = response.body();

                    if (revertInvoiceResponse != null && revertInvoiceResponse.isStatus()) {

                        DatabaseManager.getInstance(context).updateRevertInvoiceInvoice(revertInvoiceResponse, current.getInvoiceReference(), current);
                        UIUtils.showMessageDialog((Activity) context, context.getString(R.string.sync_return_invoice_success),
                                () -> {
                                    current.setIsSynced(1);
                                    notifyDataSetChanged();
                                });
                    } else {
                        UIUtils.showMessageDialog((Activity) context, context.getString(R.string.sync_return_invoice_fail), null);
                    }
                }

                @Override
                public void onFailure(Call<RevertInvoiceResponse> call, Throwable t) {
                    UIUtils.hideLoadingDialog((Activity) context);
                    UIUtils.showMessageDialog((Activity) context, context.getString(R.string.sync_return_invoice_fail), null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    /**
     * Appends to the current list in place and posts the refresh onto the RecyclerView's queue.
     * The adapter must be attached first, because mRecyclerView is only set in
     * onAttachedToRecyclerView.
     */
    public void addMoreInvoices(ArrayList<ReturnInvoice> moreInvoices) {
        invoices.addAll(moreInvoices);
        mRecyclerView.post(() -> notifyDataSetChanged());
    }

}
