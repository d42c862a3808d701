/*
 * Lists the invoice lines chosen for return, one editable row each, and checks each row against
 * the original invoice line with the same item code. Typing in a row's quantity field runs a
 * watcher. It caps the quantity at the original quantity minus what was already returned, rescales
 * the seller points and the line total, and pushes new totals to the AddReturnFragment.
 * invoiceItems is edited in place, while originalItems is only read for limits and points.
 * Watchers are stored per position, so a rebind can change the field text without running the
 * quantity logic.
 */
package com.example.vansale.adapters;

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

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.fragments.AddReturnFragment;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class InvoiceItemsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<InvoiceItem> invoiceItems;
    private ArrayList<InvoiceItem> originalItems;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Stops a second warning dialog from opening while one is already shown. Each dialog's dismiss
     * callback clears it again.
     */
    private boolean dialogIsShowing = false;
    // Quantity watchers kept per adapter position
    private HashMap<Integer, TextWatcher> textWatchers = new HashMap<>();
    private AddReturnFragment addReturnFragment;

    public InvoiceItemsListAdapter(Context context, ArrayList<InvoiceItem> invoiceItems
            , ArrayList<InvoiceItem> originalItems, AddReturnFragment addReturnFragment) {
        this.mInflater = LayoutInflater.from(context);
        this.invoiceItems = invoiceItems;
        this.originalItems = originalItems;
        this.context = context;
        this.addReturnFragment = addReturnFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.added_invoice_items, parent, false);
        return new ProductItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductItemViewHolder myHolder = (ProductItemViewHolder) holder;
        // Reads the item at the holder's current adapter position rather than the position
        // argument.
        InvoiceItem invoiceItem = invoiceItems.get(myHolder.getAdapterPosition());

        // The field accepts a decimal point only when fractions are enabled. Otherwise only digits
        // can be typed.
        if (App.doesAcceptFractions()) {
            myHolder.quantity.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        } else {
            myHolder.quantity.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }

        myHolder.name.setText(invoiceItem.getItemName());
        myHolder.code.setText(invoiceItem.getItemCode());
        myHolder.price.setText(String.valueOf(invoiceItem.getProductPrice()));
        // The price is stored as text, so it is parsed here for the line total, which is quantity
        // × price.
        myHolder.totalPice.setText(String.valueOf(invoiceItem.getQuantity() * Double.parseDouble(invoiceItem.getProductPrice())));

        InvoiceItem originalItem = findOriginalItem(invoiceItem);
        // Points per unit come from the original line and are truncated to an int. For example, 25
        // points over 4 units gives 6.25, which becomes 6, so 3 returned units earn 18 points.
        double pointsPerQuantity = (double) originalItem.getSellerPoints() / originalItem.getQuantity();
        int intPointsPerQuantity = Double.valueOf(pointsPerQuantity).intValue();
        int sellerPointsResult = (int) (intPointsPerQuantity * invoiceItem.getQuantity());
        invoiceItem.setSellerPoints(sellerPointsResult);

        // A click only turns on select-all-on-focus; it does not select the text by itself.
        myHolder.quantity.setOnClickListener(view -> myHolder.quantity.setSelectAllOnFocus(true));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String number = s.toString();
                    // A field that holds only "." returns here without any change, because the
                    // field then contains that dot.
                    if (number.equals(".")) {
                        if (myHolder.quantity.getText().toString().contains(".")) {
                            return;
                        } else {
                            number = ".0";
                        }
                    }
                    // Text that is not a number throws here and skips straight to the catch block
                    // below.
                    double numberD = Double.parseDouble(number);

                    InvoiceItem item = invoiceItems.get(myHolder.getAdapterPosition());
                    InvoiceItem originalItem = findOriginalItem(item);

                    // Quantity exceeds what is still returnable: warn and reset to the maximum
                    if (numberD > originalItem.getQuantity() - item.getTotalReturnedItemsCount()) {
                        // The field is still reset below even while an earlier dialog is open;
                        // only the dialog itself is suppressed.
                        if (!dialogIsShowing) {
                            UIUtils.showMessageDialog((Activity) context,
                                    context.getString(R.string.out_of_allowed)
                                            .concat("\n")
                                            .concat(context.getString(R.string.available_amount_to_return)
                                                    .concat(" ")
                                                    .concat(String.valueOf(originalItem.getQuantity() - item.getTotalReturnedItemsCount())))
                                    ,
                                    () -> {
                                        dialogIsShowing = false;
                                        myHolder.quantity.selectAll();
                                    }
                            );
                            dialogIsShowing = true;
                        }
                        // The watcher is detached so that writing the capped value does not
                        // re-enter this method. It is attached again after the reset.
                        myHolder.quantity.removeTextChangedListener(this);
                        // Example: an original quantity of 10 with 4 already returned caps the
                        // quantity at 6. With 25 points over 10 units, the rate of 2.5 truncates
                        // to 2, giving 12 points, and the field then shows "6.0".
                        double maxQuantity = originalItem.getQuantity() - item.getTotalReturnedItemsCount();
                        item.setQuantity(maxQuantity);
                        double maxPointsPerQuantity = (double) originalItem.getSellerPoints() / originalItem.getQuantity();
                        item.setSellerPoints((int) (Double.valueOf(maxPointsPerQuantity).intValue() * maxQuantity));
                        myHolder.totalPice.setText(String.valueOf(Double.parseDouble(item.getProductPrice()) * maxQuantity));
                        myHolder.quantity.setText(String.valueOf(originalItem.getQuantity() - item.getTotalReturnedItemsCount()));
                        updateSummaryTotals();
                        myHolder.quantity.addTextChangedListener(this);
                        myHolder.quantity.setOnClickListener(view -> myHolder.quantity.setSelectAllOnFocus(true));
                        return;
                    }

                    // This only warns. There is no return, so the quantity that was typed is still
                    // applied below.
                    if (App.doesAcceptFractions() && !App.isAcceptedFraction(String.valueOf(numberD)) && !App.isInteger(String.valueOf(numberD))) {
                        if (!dialogIsShowing) {
                            UIUtils.showMessageDialog((Activity) context,
                                    context.getString(R.string.quantity_frachtion_issue)
                                    ,
                                    () -> {
                                        dialogIsShowing = false;
                                        myHolder.quantity.selectAll();
                                    }
                            );
                            dialogIsShowing = true;
                            myHolder.quantity.setOnClickListener(view -> myHolder.quantity.setSelectAllOnFocus(true));
                        }
                    }
                    // The quantity, the points and the line total all parse the text as a double,
                    // so "3.0" counts like "3".
                    item.setQuantity(Double.parseDouble(s.toString()));
                    double pointsPerQuantity = (double) originalItem.getSellerPoints() / originalItem.getQuantity();
                    int intPointsPerQuantity = Double.valueOf(pointsPerQuantity).intValue();
                    // The text parsed here is the same text as numberD above. The per-unit rate is
                    // truncated before it is multiplied.
                    int sellerPointsResult = (int) (intPointsPerQuantity * Double.parseDouble(s.toString()));
                    item.setSellerPoints(sellerPointsResult);
                    double result = Double.parseDouble(item.getProductPrice()) * Double.parseDouble(s.toString());
                    myHolder.totalPice.setText(String.valueOf(result));
                    updateSummaryTotals();
                } catch (NumberFormatException e) {
                    // An emptied field also lands here and sets the item's quantity to zero.
                    if (s.toString().trim().isEmpty()) {
                        InvoiceItem item = invoiceItems.get(myHolder.getAdapterPosition());
                        item.setQuantity(0.0);
                        item.setSellerPoints(0);
                        myHolder.totalPice.setText(String.valueOf(0.0));
                        updateSummaryTotals();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // On the first bind for a position, the new watcher is stored, and the text is set before
        // the watcher is attached so the initial value does not trigger it. On later binds the
        // stored watcher is detached around setText and then reattached, and the watcher built
        // above is not used.
        if (textWatchers.get(myHolder.getAdapterPosition()) == null) {
            textWatchers.put(myHolder.getAdapterPosition(), textWatcher);
            myHolder.quantity.setText(String.valueOf(invoiceItem.getQuantity()));
            myHolder.quantity.addTextChangedListener(textWatcher);
        } else {
            myHolder.quantity.removeTextChangedListener(textWatchers.get(myHolder.getAdapterPosition()));
            myHolder.quantity.setText(String.valueOf(invoiceItem.getQuantity()));
            myHolder.quantity.addTextChangedListener(textWatchers.get(myHolder.getAdapterPosition()));
        }

        myHolder.remove.setOnClickListener(view -> {
            // Removes the row's item from the shared list. notifyDataSetChanged then rebinds every
            // row, and those binds refresh the totals.
            invoiceItems.remove(myHolder.getAdapterPosition());
            notifyDataSetChanged();
        });
    }

    /**
     * Scans every original line. If several lines share the item code, the last one wins, and null
     * is returned when none matches.
     */
    private InvoiceItem findOriginalItem(InvoiceItem invoiceItem) {
        InvoiceItem originalItem = null;
        for (InvoiceItem item : originalItems) {
            if (item.getItemCode().equals(invoiceItem.getItemCode())) {
                originalItem = item;
            }
        }
        return originalItem;
    }

    @Override
    public int getItemCount() {
        return invoiceItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Refresh the totals once the last row is reached
        if (position == invoiceItems.size() - 1) {
            updateSummaryTotals();
        }
        // Each position gets its own view type, so a recycled holder is only reused for the same
        // position.
        return position;
    }

    public ArrayList<InvoiceItem> getOriginalItems() {
        return originalItems;
    }

    public ArrayList<InvoiceItem> getInvoiceItems() {
        return invoiceItems;
    }

    public void updateSummaryTotals() {
        // quantity is an int, so each += truncates the running sum. For example, quantities of 1.5
        // and 1.5 give 1 and then 2, not 3.
        int quantity = 0;
        double totalPrice = 0;
        for (int i = 0; i < invoiceItems.size(); i++) {
            quantity += invoiceItems.get(i).getQuantity();
            totalPrice += Double.parseDouble(invoiceItems.get(i).getProductPrice()) * invoiceItems.get(i).getQuantity();
        }

        // Sends the summed quantity and price to the fragment's summary display.
        addReturnFragment.setTotalItemsSummary(quantity, totalPrice);
    }

    /**
     * Finds each child view once per inflated row, so binds can reuse the references.
     */
    private class ProductItemViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView code;
        TextView price;
        EditText quantity;
        TextView totalPice;
        ImageView remove;

        ProductItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            code = itemView.findViewById(R.id.code);
            price = itemView.findViewById(R.id.price);
            quantity = itemView.findViewById(R.id.quantity);
            totalPice = itemView.findViewById(R.id.total_price);
            remove = itemView.findViewById(R.id.remove);
        }
    }
}
