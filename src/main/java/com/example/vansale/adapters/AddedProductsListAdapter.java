/*
 * Shows the products added to a sales invoice as editable rows, reading and writing the fragment's
 * addedProducts map through the position-to-key snapshot in keys. Each row shows name, code, unit
 * price, quantity and line total. Editing a quantity checks it against the product's available
 * stock plus the fragment's static minCreditStockValue, writes valid values back into the map, and
 * refreshes the fragment's totals. Rows with invalid quantities are tracked in invalidKeys, so the
 * fragment's static errorData flag stays set while any row is invalid. Deleting a row removes its
 * map entry and rebuilds the key snapshot.
 */
package com.example.vansale.adapters;

import static com.example.vansale.fragments.AddSalesInvoiceFragment.errorData;
import static com.example.vansale.fragments.AddSalesInvoiceFragment.minCreditStockValue;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.fragments.AddSalesInvoiceFragment;
import com.example.vansale.models.AddedProduct;
import com.example.vansale.utils.UIUtils;

public class AddedProductsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region Variables
    private LayoutInflater mInflater;
    /**
     * Maps each list position to a key of addedProducts. It is a snapshot, so after the fragment
     * changes the map it must be rebuilt with updateKeySize before the list is refreshed, or
     * positions will point at stale or missing keys.
     */
    private Integer[] keys;
    private Context context;
    private AddSalesInvoiceFragment salesInvoiceFragment;
    /**
     * Set while the stock warning dialog is open, so further keystrokes do not stack more dialogs;
     * the dialog's dismiss callback clears it.
     */
    private boolean dialogShowing=false;
    /**
     * Keys of rows whose current quantity is invalid; errorData is cleared only when this is empty.
     */
    private final Set<Integer> invalidKeys = new HashSet<>();
    //endregion

    public AddedProductsListAdapter(Context context, AddSalesInvoiceFragment addSalesInvoiceFragment) {
        this.mInflater = LayoutInflater.from(context);
        keys = addSalesInvoiceFragment.addedProducts.keySet().toArray(new Integer[addSalesInvoiceFragment.addedProducts.size()]);
        this.context = context;
        salesInvoiceFragment = addSalesInvoiceFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.added_product_item, parent, false);
        return new ProductItemViewHolder(mView);
    }

    /**
     * Rebuilds the position-to-key snapshot from the fragment's current map; getItemCount reads
     * the new length.
     */
    public void updateKeySize() {
        keys = salesInvoiceFragment.addedProducts.keySet().toArray(new Integer[salesInvoiceFragment.addedProducts.size()]);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ProductItemViewHolder holder = (ProductItemViewHolder) viewHolder;

        // The key listener limits what can be typed: a decimal point is accepted only when
        // fractions are allowed, otherwise only whole numbers.
        if (App.doesAcceptFractions()) {
            holder.quantity.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        } else {
            holder.quantity.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        final AddedProduct currentProduct = salesInvoiceFragment.addedProducts.get(keys[holder.getAdapterPosition()]);
        if (currentProduct != null) {
            holder.name.setText(currentProduct.getName());

            holder.code.setText(currentProduct.getCode());

            // On a recycled holder the watcher is already attached, so this setText runs the
            // validation below against the stored quantity of the newly bound row.
            holder.quantity.setText(String.valueOf(currentProduct.getQuantity()));
            // A new holder, as when the screen's view is rebuilt, shows the stored quantity and not
            // what was typed in the row before, so the row no longer counts as invalid.
            if (holder.quantity.getTag() == null)
                invalidKeys.remove(keys[holder.getAdapterPosition()]);

            holder.price.setText(currentProduct.getPrice());

            double itemPrice = Double.parseDouble(currentProduct.getPrice());

            // The line total is unit price times quantity, e.g. price "2.5" and quantity 4 give
            // 10.0.
            double totalPrice = itemPrice * currentProduct.getQuantity();
            holder.totalPrice.setText(String.valueOf(totalPrice));
            // Clears the row's invalid mark first so a removed row cannot keep errorData set. It
            // then removes the map entry and rebuilds keys before notifying, so getItemCount and
            // later binds see the shorter list; totals are refreshed here only when the list
            // becomes empty.
            holder.delete.setOnClickListener(v -> {
                invalidKeys.remove(keys[holder.getAdapterPosition()]);
                salesInvoiceFragment.addedProducts.remove(keys[holder.getAdapterPosition()]);
                keys = salesInvoiceFragment.addedProducts.keySet().toArray(new Integer[salesInvoiceFragment.addedProducts.size()]);
                if (keys.length == 0)
                    salesInvoiceFragment.updateTotalsSummary();
                notifyDataSetChanged();
            });

            // A new watcher is built on every bind, but only the first one per holder is attached.
            // It looks the row up through holder.getAdapterPosition() on each change, so it
            // follows whichever row the holder currently shows.
            TextWatcher currentTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        AddedProduct product = salesInvoiceFragment.addedProducts.get(keys[holder.getAdapterPosition()]);
                        Double quantity;
                        String editQuantity = s.toString();
                        // A lone decimal point becomes "0.", which parses as zero and lands in the
                        // zero branch instead of throwing.
                        if (editQuantity.equals("."))
                            editQuantity = "0.";
                        quantity = Double.parseDouble(editQuantity);
                        // The limit is available stock plus minCreditStockValue; e.g. available 10
                        // and a value of 2 allow up to 12, so 12.5 is rejected. The row is marked
                        // invalid and the total shows the typed quantity, but the map keeps its
                        // previous quantity.
                        if (quantity > product.getAvailable() + minCreditStockValue) {
                            if (!dialogShowing) {
                                UIUtils.showMessageDialog((Activity) context, context.getString(R.string.out_of_size_selection), () -> dialogShowing = false);
                                dialogShowing = true;
                            }
                            holder.quantity.setBackground(context.getResources().getDrawable(R.drawable.error_background));
                            double price = Double.parseDouble(product.getPrice());
                            holder.totalPrice.setText(String.valueOf(price * quantity));
                            invalidKeys.add(keys[holder.getAdapterPosition()]);
                            errorData = true;

                        } else if (quantity == 0) {
                            holder.quantity.setBackground(context.getResources().getDrawable(R.drawable.error_background));
                            invalidKeys.add(keys[holder.getAdapterPosition()]);
                            errorData = true;

                        } else {
                            // Only a valid quantity is written back. errorData is cleared only if
                            // no other row is still invalid.
                            invalidKeys.remove(keys[holder.getAdapterPosition()]);
                            errorData = !invalidKeys.isEmpty();
                            holder.quantity.setBackground(context.getResources().getDrawable(R.drawable.login_input_background));
                            salesInvoiceFragment.addedProducts.get(keys[holder.getAdapterPosition()]).setQuantity(quantity);
                            double price = Double.parseDouble(product.getPrice());
                            holder.totalPrice.setText(String.valueOf(price * quantity));

                        }

                        // Totals are refreshed after every change, valid or not, and read the
                        // quantities stored in the map.
                        salesInvoiceFragment.updateTotalsSummary();

                    } catch (NumberFormatException e) {
                        holder.quantity.setBackground(context.getResources().getDrawable(R.drawable.error_background));
                        invalidKeys.add(keys[holder.getAdapterPosition()]);
                        errorData = true;
                        salesInvoiceFragment.addedProducts.get(keys[holder.getAdapterPosition()]).setQuantity(0d);
                        double price = Double.parseDouble(salesInvoiceFragment.addedProducts.get(keys[holder.getAdapterPosition()]).getPrice());
                        holder.totalPrice.setText(String.valueOf(price));
                        salesInvoiceFragment.updateTotalsSummary();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // Tapping the field selects its text, so typing replaces the whole quantity.
            holder.quantity.setOnClickListener(v->{
                holder.quantity.selectAll();

            });

            // The tag marks a recycled view that already has the watcher attached
            if (holder.quantity.getTag() == null) {
                holder.quantity.addTextChangedListener(currentTextWatcher);
                holder.quantity.setTag("ListenerAdded");

            }
        }
    }

    @Override
    public int getItemCount() {
        return keys.length;
    }

    private class ProductItemViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView code;
        TextView price;
        TextView totalPrice;
        ImageView delete;
        EditText quantity;

        ProductItemViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            code=itemView.findViewById(R.id.code);
            price=itemView.findViewById(R.id.price);
            totalPrice=itemView.findViewById(R.id.total_price);
            delete=itemView.findViewById(R.id.remove);
            quantity=itemView.findViewById(R.id.quantity);

        }
    }
}
