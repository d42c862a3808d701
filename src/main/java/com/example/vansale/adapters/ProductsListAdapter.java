/*
 * Shows products in a RecyclerView where each row can be ticked and given an amount, and keeps the
 * chosen items in a map keyed by product id. A tap on the row or its checkbox toggles the product
 * through setProductSelected. Typing in the amount field reaches changeProductAmount through a
 * TextWatcher kept on each holder. Both paths build an AddedProduct from the product at that
 * position and store it in adapterAddedProducts, with amounts limited to the stock plus
 * AddSalesInvoiceFragment.minCreditStockValue. Because the map is keyed by id, choices survive the
 * filter that swaps the visible list, and callers read or replace them through
 * getAdapterAddedProducts and updateAddedProducts.
 */
package com.example.vansale.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.fragments.AddSalesInvoiceFragment;
import com.example.vansale.models.AddedProduct;
import com.example.vansale.models.Product;
import com.example.vansale.utils.UIUtils;

import java.util.ArrayList;
import java.util.TreeMap;

public class ProductsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private LayoutInflater mInflater;
    /**
     * List currently displayed; the filter replaces it with its results, while original stays the
     * list given to the constructor.
     */
    private ArrayList<Product> products;
    /**
     * Set by changeProductAmount: true after an amount above the limit or equal to zero, false
     * after an amount within range.
     */
    private boolean errorQuantities = false;
    /**
     * Keeps over-limit dialogs from stacking; set when one is shown and cleared by that dialog's
     * callback.
     */
    private boolean dialogShowing = false;
    private ArrayList<Product> original;

    /**
     * Selected products keyed by product id; as a TreeMap it iterates in ascending id order.
     * Keying by id rather than position keeps selections attached to the right product when
     * filtering changes which product sits at which position.
     */
    private TreeMap<Integer, AddedProduct> adapterAddedProducts = new TreeMap<>();

    // data is passed into the constructor
    public ProductsListAdapter(Context context, ArrayList<Product> products) {
        this.mInflater = LayoutInflater.from(context);
        this.products = products;
        this.original = products;
    }

    // inflates the row layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.product_item, parent, false);
        return new ProductItemViewHolder(view);
    }

    // binds the data to TextViews in each row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductItemViewHolder myHolder = (ProductItemViewHolder) holder;


        Product product = products.get(myHolder.getAdapterPosition());


        // With fractions enabled a decimal point can be typed in the amount field, otherwise only
        // digits; text set from code is not limited by this listener.
        if (App.doesAcceptFractions()) {
            myHolder.amount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        } else {
            myHolder.amount.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }

        myHolder.itemView.setOnClickListener((v) -> {
            // A product is refused when its stock is at or below minus minCreditStockValue. With
            // minCreditStockValue 2, stock -2 shows the message and unticks the box, while stock
            // -1 can be selected with a cap of 1.
            if (product.getQuantity() <= AddSalesInvoiceFragment.minCreditStockValue * -1){
                UIUtils.showMessageDialog((Activity)myHolder.itemView.getContext(), myHolder.itemView.getContext().getString(R.string.can_not_add_products_negative).concat(" ").concat(String.valueOf(AddSalesInvoiceFragment.minCreditStockValue * -1)).concat(" ").concat(myHolder.itemView.getContext().getString(R.string.items)), null);
                myHolder.checkBox.setChecked(false);
            } else{
                setProductSelected(myHolder, position);
            }

        });
        // Applies the same stock rule as the row click, so ticking the box directly cannot skip
        // it.
        myHolder.checkBox.setOnClickListener((v) -> {
            if (product.getQuantity() <= AddSalesInvoiceFragment.minCreditStockValue * -1){
                UIUtils.showMessageDialog((Activity)myHolder.itemView.getContext(), myHolder.itemView.getContext().getString(R.string.can_not_add_products_negative).concat(" ").concat(String.valueOf(AddSalesInvoiceFragment.minCreditStockValue * -1)).concat(" ").concat(myHolder.itemView.getContext().getString(R.string.items)), null);
                myHolder.checkBox.setChecked(false);
            } else{
                setProductSelected(myHolder, position);
            }
        });

        // Selecting all the text lets a new value replace the old one instead of being appended to
        // it.
        myHolder.amount.setOnClickListener((v) -> {
            myHolder.amount.selectAll();
        });

        // Holders are reused, so the watcher added at an earlier bind must be removed; otherwise
        // every edit would also run the old watcher with its old position.
        if (myHolder.amountWatcher != null) {
            myHolder.amount.removeTextChangedListener(myHolder.amountWatcher);
        }
        myHolder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text goes through changeProductAmount; clearing the field deselects
                // the product if it was selected.
                if (!editable.toString().isEmpty()){
                    changeProductAmount(myHolder, position);
                } else{
                    int id = products.get(position).getId();
                    if (adapterAddedProducts.get(id) != null){
                        adapterAddedProducts.remove(id);
                        myHolder.checkBox.setChecked(false);
                        myHolder.container.setBackgroundColor(Color.TRANSPARENT);
                    }
                }

            }
        };
        myHolder.amount.addTextChangedListener(myHolder.amountWatcher);

        if (adapterAddedProducts.get(product.getId()) == null){
            myHolder.checkBox.setChecked(false);
            myHolder.container.setBackgroundColor(Color.TRANSPARENT);
        } else{
            myHolder.container.setBackgroundColor(Color.parseColor("#25bf17"));
            myHolder.checkBox.setChecked(true);
        }

        myHolder.code.setText(product.getCode());
        myHolder.name.setText(product.getName());
        myHolder.quantity.setText(String.valueOf(product.getQuantity()));

        // The watcher is already attached, so the setText calls below run it: for a selected
        // product changeProductAmount stores the entry again from the shown amount, and for an
        // unselected one the empty text finds no entry and changes nothing.
        if (adapterAddedProducts.get(product.getId()) != null) {

            AddedProduct addedProduct = adapterAddedProducts.get(product.getId());
            myHolder.container.setBackgroundColor(Color.parseColor("#25bf17"));
            myHolder.checkBox.setChecked(true);
            myHolder.amount.setText(String.valueOf(addedProduct.getQuantity()));
        } else{
            myHolder.checkBox.setChecked(false);
            myHolder.container.setBackgroundColor(Color.TRANSPARENT);
            myHolder.amount.setText("");
        }
    }

    /**
     * Toggles the product at pos: an existing entry is removed and the row reset; otherwise the
     * row is highlighted and an entry is stored with the typed amount, empty text defaulting to 1
     * and zero raised to 1.
     */
    private void setProductSelected(ProductItemViewHolder holder, int pos){
        String code = products.get(pos).getCode();
        int id = products.get(pos).getId();

        if (adapterAddedProducts.get(id) != null){
            adapterAddedProducts.remove(id);
            holder.checkBox.setChecked(false);
            holder.container.setBackgroundColor(Color.TRANSPARENT);
        } else{
            holder.container.setBackgroundColor(Color.parseColor("#25bf17"));
            holder.checkBox.setChecked(true);

            AddedProduct addedProduct = new AddedProduct();
            String amount = holder.amount.getText().toString();
            if (amount.isEmpty()){
                // Setting the text fires the row's TextWatcher, which first stores an entry
                // through changeProductAmount; the put further down then replaces it.
                holder.amount.setText("1");
                amount = "1";
            }
            Double quantity;
            try {
                quantity = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                return;
            }

            if (quantity == 0){
                quantity = 1d;
            }

            // The cap lets the amount exceed stock by minCreditStockValue; with stock 5,
            // minCreditStockValue 2 and 9 typed, 7 is stored.
            double cap = products.get(pos).getQuantity() + AddSalesInvoiceFragment.minCreditStockValue;
            if (quantity > cap){
                quantity = cap;
            }

            addedProduct.setAvailable(products.get(pos).getQuantity());
            addedProduct.setQuantity(quantity);
            addedProduct.setName(products.get(pos).getName());
            addedProduct.setCode(products.get(pos).getCode());
            addedProduct.setId(products.get(pos).getId());
            addedProduct.setPrice(products.get(pos).getPrice());

            // put replaces any earlier entry for the same id, so the map holds at most one
            // AddedProduct per product.
            adapterAddedProducts.put(products.get(pos).getId(), addedProduct);

        }
    }

    /**
     * Runs on each non-empty edit of the amount field: marks the row selected and stores an entry
     * for the product. An amount above stock plus minCreditStockValue gets an error background, a
     * message and the cap; zero is stored as 1 with an error background; any other amount is
     * stored as typed with the normal background.
     */
    private void changeProductAmount(ProductItemViewHolder holder, int pos){

        Context context = holder.itemView.getContext();

        holder.container.setBackgroundColor(Color.parseColor("#25bf17"));
        holder.checkBox.setChecked(true);

        AddedProduct addedProduct = new AddedProduct();
        String amountText = holder.amount.getText().toString();
        Product product = products.get(holder.getAdapterPosition());

        if (amountText.isEmpty()){
            holder.amount.setText("1");
            amountText = "1";
        }

        // A lone '.' leaves the method here without changing the map, since the field's text then
        // contains the dot.
        if (amountText.equals(".")){
            if (holder.amount.getText().toString().contains(".")){
                return;
            } else{
                amountText = "0.";
            }
        }

        Double quantity;
        try {
            quantity = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            return;
        }

        if (quantity > product.getQuantity() + AddSalesInvoiceFragment.minCreditStockValue){
            // Only one over-limit message is shown at a time; further edits while it is open just
            // update the entry.
            if (!dialogShowing) {
                UIUtils.showMessageDialog((Activity) context, context.getString(R.string.out_of_size_selection), () -> {
                    dialogShowing = false;
                });
                dialogShowing = true;
            }

            holder.amount.setBackground(context.getResources().getDrawable(R.drawable.error_background));

            double err_qty = 0d;
            addedProduct.setAvailable(products.get(pos).getQuantity());
            // With stock 3, minCreditStockValue 2 and 10 typed, 5 is stored and errorData cleared;
            // with stock -2 the cap is 0, so 0 is stored and errorData set.
            err_qty = product.getQuantity() + AddSalesInvoiceFragment.minCreditStockValue;
            if (err_qty <= 0) {
                AddSalesInvoiceFragment.errorData = true;
                err_qty = 0d;
            }else{
                AddSalesInvoiceFragment.errorData = false;
                err_qty = product.getQuantity() + AddSalesInvoiceFragment.minCreditStockValue;
            }
            addedProduct.setQuantity(err_qty);
            addedProduct.setName(products.get(pos).getName());
            addedProduct.setCode(products.get(pos).getCode());
            addedProduct.setId(products.get(pos).getId());
            addedProduct.setPrice(products.get(pos).getPrice());
            adapterAddedProducts.put(products.get(pos).getId(), addedProduct);
            errorQuantities = true;
        } else{
            // Zero is marked as an error but still stored as 1, so the product stays selected.
            if (quantity == 0){
                holder.amount.setBackground(context.getResources().getDrawable(R.drawable.error_background));

                addedProduct.setAvailable(products.get(pos).getQuantity());
                addedProduct.setQuantity(1d);
                addedProduct.setName(products.get(pos).getName());
                addedProduct.setCode(products.get(pos).getCode());
                addedProduct.setId(products.get(pos).getId());
                addedProduct.setPrice(products.get(pos).getPrice());

                adapterAddedProducts.put(products.get(pos).getId(), addedProduct);
                errorQuantities = true;
            } else{
                holder.amount.setBackground(context.getResources().getDrawable(R.drawable.login_input_background));

                addedProduct.setAvailable(products.get(pos).getQuantity());
                addedProduct.setQuantity(quantity);
                addedProduct.setName(products.get(pos).getName());
                addedProduct.setCode(products.get(pos).getCode());
                addedProduct.setId(products.get(pos).getId());
                addedProduct.setPrice(products.get(pos).getPrice());

                adapterAddedProducts.put(products.get(pos).getId(), addedProduct);
                errorQuantities = false;
            }

        }




    }

    // total number of rows
    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public Filter getFilter() {
        // Matches the lowercased input against each product's code as stored, which is
        // case-sensitive, and against its lowercased name. Blank or whitespace-only input hands
        // back the original list itself.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence input) {
                String filterText = input.toString().toLowerCase();
                ArrayList<Product> filtered = new ArrayList<>();

                if (filterText.trim().isEmpty()){
                    filtered = original;
                }else{
                    for (int i = 0; i < original.size(); i++) {
                        if (original.get(i).getCode().contains(filterText) || original.get(i).getName().toLowerCase().contains(filterText)){
                            filtered.add(original.get(i));
                        }
                    }
                }

                // The visible list is swapped in publishResults, on the UI thread.

                FilterResults results = new FilterResults();
                results.values = filtered;

                return results;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // All rows are rebound after the swap; selections still show because they are
                // looked up by product id.
                products = (ArrayList<Product>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    // stores and recycles views as they are scrolled off screen
    private class ProductItemViewHolder extends RecyclerView.ViewHolder {
        TextView code;
        TextView name;
        TextView quantity;
        CheckBox checkBox;
        LinearLayoutCompat container;
        EditText amount;
        /**
         * Watcher currently attached to amount, kept so the next bind can remove it before adding
         * its own.
         */
        TextWatcher amountWatcher;

        ProductItemViewHolder(View itemView) {
            super(itemView);
            code = itemView.findViewById(R.id.code);
            name = itemView.findViewById(R.id.name);
            quantity = itemView.findViewById(R.id.quantity);
            checkBox = itemView.findViewById(R.id.checkBox);
            container = itemView.findViewById(R.id.container);
            amount = itemView.findViewById(R.id.amount);
        }

    }

    /**
     * Returns the live map rather than a copy, so the caller's changes show in rows at their next
     * bind.
     */
    public TreeMap<Integer, AddedProduct> getAdapterAddedProducts(){
        return this.adapterAddedProducts;
    }

    /**
     * Clears and refills the existing map instead of replacing it, so a reference taken from
     * getAdapterAddedProducts sees the new entries; every row is then rebound.
     */
    public void updateAddedProducts(TreeMap<Integer, AddedProduct> addedProductTreeMap){
        this.adapterAddedProducts.clear();
        this.adapterAddedProducts.putAll(addedProductTreeMap);
        notifyDataSetChanged();
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
