/*
 * Builds a return invoice against one of a customer's earlier sale invoices. A customer code,
 * typed or read from a QR scan, loads that customer's invoices that still have returnable lines
 * into a searchable dialog. fetchInvoiceItems then lists the chosen invoice's remaining
 * quantities, and setTotalItemsSummary receives the totals; both are public and neither is called
 * inside this class. createReturnInvoice validates the edited quantities, marks the sale invoice
 * as reverted or returned, reduces seller points, then stores and prints the return and hands it
 * to SyncService. selectedInvoice and selectInvoiceDialog carry state between these steps and are
 * set only by fetchInvoiceItems and initInvoicesDialog.
 */
package com.example.vansale.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.InvoiceItemsListAdapter;
import com.example.vansale.adapters.InvoicesListToReturnAdapter;
import com.example.vansale.databinding.FragmentAddReturnBinding;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.ReturnInvoiceRequest;
import com.example.vansale.services.SyncService;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;

public class AddReturnFragment extends Fragment {

    private FragmentAddReturnBinding binding;
    /**
     * Rebuilt on each customer search. The button that shows it stays hidden until the first
     * build, so it is never shown while null.
     */
    private Dialog selectInvoiceDialog;
    /**
     * Set only when an invoice's items are listed; while it is null, createReturnInvoice stops
     * with a message.
     */
    private Invoice selectedInvoice;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddReturnBinding.inflate(inflater);

        // The invoice picker, the item table and the action buttons stay hidden until a customer's
        // invoices are loaded.
        showHideSections(false);

        binding.cancel.setOnClickListener(view -> App.goBackFromFragment((AppCompatActivity) getActivity()));

        binding.go.setOnClickListener(view -> selectCustomerInvoices());

        // The scan result comes back through onActivityResult.
        binding.scanQR.setOnClickListener(view -> IntentIntegrator.forSupportFragment(AddReturnFragment.this).initiateScan());

        binding.selectInvoice.setOnClickListener(view -> selectInvoiceDialog.show());

        binding.createInvoice.setOnClickListener(view -> createReturnInvoice());

        return binding.getRoot();
    }

    private void createReturnInvoice() {
        if (selectedInvoice == null){
            UIUtils.showMessageDialog(getActivity(), getString(R.string.no_sale_invoice_selected), null);
            return;
        }

        ArrayList<Integer> status = new ArrayList<>();
        ReturnInvoice returnInvoice = new ReturnInvoice();
        // The return number is produced from the vendor code of the sale invoice.
        String invoiceNumber = App.getCustomerReturnedInvoiceNumber(getContext(), selectedInvoice.getVendorcode());
        returnInvoice.setInvoiceReference(invoiceNumber);
        returnInvoice.setSaleInvoiceReference(selectedInvoice.getInvoiceReference());
        returnInvoice.setIsSynced(0);
        returnInvoice.setPdfLink("");

        returnInvoice.setVendorCode(selectedInvoice.getVendorcode());
        returnInvoice.setVendor(selectedInvoice.getVendor());
        returnInvoice.setCreatedAt(App.getCurrentDateTime());
        returnInvoice.setPostDate(App.getCurrentDateTime());
        // The amount is read back from the grand total text that setTotalItemsSummary writes, so
        // that field must hold a plain number.
        returnInvoice.setAmount(Double.parseDouble(binding.priceGrandTotal.getText().toString()));

        // The adapter holds two lists: the listed lines carrying the quantities to return, and
        // untouched clones of those lines that keep the full sale quantities.
        returnInvoice.setInvoiceItems(((InvoiceItemsListAdapter)binding.invoiceItems.getAdapter()).getInvoiceItems());
        ArrayList<InvoiceItem> originalInvoiceItems = ((InvoiceItemsListAdapter)binding.invoiceItems.getAdapter()).getOriginalItems();
        ArrayList<InvoiceItem> returnInvoiceItems = ((InvoiceItemsListAdapter)binding.invoiceItems.getAdapter()).getInvoiceItems();

        // When fractions are enabled, every quantity must be an accepted fraction or an integer.
        // The first quantity that is neither shows a single message and stops the method before
        // anything is written.
        if (App.doesAcceptFractions()){
            boolean quantityFrachtionIssue = false;
            for (int i = 0; i < returnInvoiceItems.size(); i++){
                InvoiceItem item = returnInvoiceItems.get(i);
                if (!App.isAcceptedFraction(String.valueOf(item.getQuantity())) && !App.isInteger(String.valueOf(item.getQuantity()))){
                    quantityFrachtionIssue = true;
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.quantity_frachtion_issue), null);
                    break;
                }
            }
            if (quantityFrachtionIssue){
                return;
            }
        }

        // Both checks run before any database write, so a rejected return leaves the sale invoice
        // unchanged.
        if (returnInvoiceItems.size() == 0){
            UIUtils.showMessageDialog(getActivity(), getString(R.string.no_items_to_return), null);
            return;
        }

        // A line counts as fully returned when its sale quantity equals this return plus earlier
        // returns plus offer items. For a sale of 10 with 3 returned before and no offer items,
        // returning 7 gives 10 and adds no marker, while returning 5 gives 8 and adds one.
        for (int i = 0; i < originalInvoiceItems.size(); i++){
            InvoiceItem item = searchItem(originalInvoiceItems.get(i), returnInvoiceItems);
            if (item != null && originalInvoiceItems.get(i).getQuantity() != item.getQuantity() + item.getTotalReturnedItemsCount() + item.getOfferItmesCount()){
                status.add(0);
            }
        }

        //if the whole original invoice is returned then set invoice to be reverted otherwise returned
        if (status.size() == 0 && originalInvoiceItems.size() == returnInvoiceItems.size()) {
            DatabaseManager.getInstance(getContext()).setInvoiceReverted(selectedInvoice);
        }
        else {
            DatabaseManager.getInstance(getContext()).setInvoiceReturned(selectedInvoice);
        }

        // The seller points of every returned line are summed and subtracted from the points
        // history of the sale invoice for this vendor.
        int sellerPsoints = 0;
        for (int i = 0; i < returnInvoiceItems.size(); i++){
            InvoiceItem returnItem = returnInvoiceItems.get(i);
            InvoiceItem originalItem = searchItem(returnItem, originalInvoiceItems);
            sellerPsoints = sellerPsoints + returnItem.getSellerPoints();
        }
        DatabaseManager.getInstance(getContext()).reducePointsHistory(returnInvoice.getSaleInvoiceReference(), returnInvoice.getVendorCode(), sellerPsoints);

        returnInvoice.setInvoiceReturnType("RETURN_INVOICE_TYPE_RETURN");
        ArrayList<ReturnInvoice> array = new ArrayList<>();
        array.add(returnInvoice);
        int needToSync = 0;
        // If the sale invoice's check returns 2, the return is inserted with 2 as well; otherwise
        // it is inserted with 0.
        if (DatabaseManager.getInstance(getContext()).isOriginalInvoiceIsFakedSync(selectedInvoice.getInvoiceReference()) == 2){
            needToSync = 2;
        }
        // The return is stored locally and its number saved as the last one before printing and
        // before the sync service is started.
        DatabaseManager.getInstance(getContext()).insertReturnInvoices(array, needToSync);
        Hawk.put("LAST_RETURN_INVOICE_NUMBER", returnInvoice.getInvoiceReference());

        // The request pairs the new return's number, date and total with the id and reference of
        // the sale invoice.
        ReturnInvoiceRequest request = new ReturnInvoiceRequest();
        request.setPostDate(returnInvoice.getPostDate());
        request.setInvoiceNumber(returnInvoice.getInvoiceReference());
        request.setGrandTotal(returnInvoice.getAmount());
        request.setSalesInvoiceId(selectedInvoice.getId());
        request.setUserCode(selectedInvoice.getVendorcode());
        request.setSalesInvoiceReference(selectedInvoice.getInvoiceReference());

        App.printReturnInvoice(getActivity(), returnInvoice, 2);
        Intent intent = new Intent(getContext(), SyncService.class);
        intent.putExtra("INVOICE_TO_BE_ADDED", returnInvoice);
        intent.putExtra("ADD_INVOICE_REQUEST", request);
        intent.putExtra("SERVICE_ACTION", "INSERT_RETURN_INVOICE");
        // The service receives both the full return and the request, along with the name of the
        // action it should run.
        getActivity().startService(intent);

        Toast.makeText(getContext(), getString(R.string.return_invoice_added_successfully), Toast.LENGTH_SHORT).show();
        // Leaves the screen right after starting the service, without waiting for it.
        App.goBackFromFragment((AppCompatActivity) getActivity());
    }

    /**
     * Scans the list by item code and returns the first match, or null when no line has that code.
     * If codes repeat, the earliest line is returned.
     */
    private InvoiceItem searchItem(InvoiceItem invoiceItem, ArrayList<InvoiceItem> list){
        for (int i = 0; i < list.size(); i++){
            if (invoiceItem.getItemCode().equals(list.get(i).getItemCode())){
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * A blank code or an unknown customer stops with a message. Otherwise the customer's invoices
     * are filtered, a new picker dialog is built and the hidden sections are shown.
     */
    private void selectCustomerInvoices() {
        String customerCode = binding.customerCode.getText().toString().trim();
        if (customerCode.isEmpty()){
            UIUtils.showMessageDialog(getActivity(), getString(R.string.empty_customer_code), null);
        }
        else {
            // A customer id of -1 is treated as no customer with that code.
            if (DatabaseManager.getInstance(getContext()).getCustomerByCode(customerCode).getId() == -1){
                UIUtils.showMessageDialog(getActivity(), getString(R.string.no_user_found), null);
            }
            else {
                ArrayList<Invoice> invoices = DatabaseManager.getInstance(getContext()).getInvoicesListForReturn(customerCode);
                invoices = filterInvoicesForReturn(invoices);
                initInvoicesDialog(invoices);
                showHideSections(true);
            }
        }
    }

    /**
     * Keeps an invoice while at least one item would still be listed by fetchInvoiceItems: a paid
     * line whose quantity is not yet covered by its returned total plus offer items. Invoices with
     * no such item are dropped.
     */
    private ArrayList<Invoice> filterInvoicesForReturn(ArrayList<Invoice> invoices) {
        ArrayList<Invoice> notReturnedInvoices = new ArrayList<>();
        DatabaseManager dbInstance = DatabaseManager.getInstance(getContext());

        for (int i = 0; i < invoices.size(); i++){
            // Keyed by item code; a code with no entry has had nothing returned.
            HashMap<String, Double> returnedItemsCountMap = dbInstance.getTotalReturnedItemsCount(invoices.get(i).getInvoiceReference(), invoices.get(i).getVendorcode());

            boolean quantityReturned = true;

            for (int j = 0; j < invoices.get(i).getInvoiceItemsList().size(); j++){
                InvoiceItem item = invoices.get(i).getInvoiceItemsList().get(j);
                Double returnedCount = returnedItemsCountMap.get(item.getItemCode());
                // For example, a sale of 5 with 4 returned and 1 offer item counts as fully
                // returned.
                boolean fullyReturned = returnedCount != null && item.getQuantity() == returnedCount + item.getOfferItmesCount();
                // These are the lines that fetchInvoiceItems skips: free lines, and quantity-offer
                // lines that recorded no offer items.
                boolean skippedLine = Double.parseDouble(item.getProductPrice()) == 0 || (item.getQuantityOfferApplied() == 1 && item.getOfferItmesCount() == 0);
                if (!fullyReturned && !skippedLine){
                    //If this item of this invoice is still not all returned, so we show that invoice
                    quantityReturned = false;
                    // One returnable line is enough to keep the invoice, so an invoice with no
                    // lines is dropped.
                    break;
                }
            }

            if (!quantityReturned){
                notReturnedInvoices.add(invoices.get(i));
            }
        }
        return notReturnedInvoices;
    }

    /**
     * Makes the invoice the selected one, lists its lines with the quantity still returnable, then
     * closes the picker dialog, so initInvoicesDialog must have run first. The invoice's own item
     * objects are changed in place: their returned totals and quantities are overwritten.
     */
    public void fetchInvoiceItems(Invoice invoice) {

        DatabaseManager dbInstance = DatabaseManager.getInstance(getContext());

        selectedInvoice = invoice;

        ArrayList<InvoiceItem> duplicatedInvoiceItemsList = new ArrayList<>();

        HashMap<String, Double> returnedItemsCountMap = dbInstance.getTotalReturnedItemsCount(invoice.getInvoiceReference(), invoice.getVendorcode());

        int size = invoice.getInvoiceItemsList().size();
        InvoiceItem item;

        ArrayList<InvoiceItem> itemsFinal = new ArrayList<>();

        for (int i = 0; i < size; i++){
            item = invoice.getInvoiceItemsList().get(i);

            //if part of this item's quantity was returned before
            if (returnedItemsCountMap.get(item.getItemCode()) != null){
                item.setTotalReturnedItemsCount(returnedItemsCountMap.get(item.getItemCode()));

                //if the item quantity is already fully returned then skip it
                if (item.getQuantity() == item.getTotalReturnedItemsCount() + item.getOfferItmesCount()){
                    continue;
                }
            }

            //if offer applied on quantity then skip items purchased using offer
            if (item.getQuantityOfferApplied() == 1){
                // Under a quantity offer, free lines and lines with no recorded offer items are
                // not offered for return.
                if (Double.parseDouble(item.getProductPrice()) == 0 || item.getOfferItmesCount() == 0){
                    continue;
                }

                // The clone is taken before the quantity is reduced, so it keeps the full sale
                // quantity that createReturnInvoice compares against.
                duplicatedInvoiceItemsList.add(item.clone());
                // This is the remaining quantity: a sale of 10 with 3 returned before and 2 offer
                // items lists 5.
                item.setQuantity(item.getQuantity() - item.getTotalReturnedItemsCount() - item.getOfferItmesCount());
                itemsFinal.add(item);
            }
            else {
                //if no offwer applied or price offer applied then skip all free items
                if (Double.parseDouble(item.getProductPrice()) == 0){
                    continue;
                }

                //duplicate each selectedItem before update to select nummber of returned quantity
                duplicatedInvoiceItemsList.add(item.clone());
                // Uses the same arithmetic as the quantity-offer branch; here only free lines are
                // skipped.
                item.setQuantity(item.getQuantity() - (item.getTotalReturnedItemsCount() + item.getOfferItmesCount()));
                itemsFinal.add(item);
            }
        }

        // The listed lines and their full-quantity clones are added in the same order, one clone
        // for each listed line.
        InvoiceItemsListAdapter adapter = new InvoiceItemsListAdapter(getContext(), itemsFinal, duplicatedInvoiceItemsList, this);
        binding.invoiceItems.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.invoiceItems.setAdapter(adapter);

        binding.selectInvoice.setText(invoice.getInvoiceReference());
        selectInvoiceDialog.dismiss();
    }

    /**
     * Both values are shown as plain text. createReturnInvoice later parses the grand total back,
     * while the quantity is only displayed.
     */
    public void setTotalItemsSummary(int totalQuantity, double grandTotal){
        binding.totalQuantity.setText(String.valueOf(totalQuantity));
        binding.priceGrandTotal.setText(String.valueOf(grandTotal));
    }

    /**
     * Replaces any previous picker with a new one built for this customer's invoices.
     */
    private void initInvoicesDialog(ArrayList<Invoice> invoices){

        selectInvoiceDialog = new Dialog(getActivity());
        selectInvoiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // For example, a screen 1080 pixels wide gives 1058 pixels, because the fraction is
        // dropped.
        int width = (int)(getResources().getDisplayMetrics().widthPixels*0.98);
        selectInvoiceDialog.setContentView(R.layout.invoices_list_dialog);
        selectInvoiceDialog.getWindow().setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
        RecyclerView invoicesList = selectInvoiceDialog.findViewById(R.id.invoices_list);
        InvoicesListToReturnAdapter adapterMain = new InvoicesListToReturnAdapter(getContext(), invoices, this);
        invoicesList.setLayoutManager(new LinearLayoutManager(getContext()));
        invoicesList.setAdapter(adapterMain);

        selectInvoiceDialog.findViewById(R.id.close).setOnClickListener(view -> selectInvoiceDialog.dismiss());

        EditText search = selectInvoiceDialog.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change to the search text refilters the invoice list through the adapter's
                // filter.
                adapterMain.getFilter().filter(editable.toString());
            }
        });
    }

    /**
     * Shows or hides the same six views together; they stay hidden until a customer search
     * succeeds.
     */
    private void showHideSections(boolean show){
        if (show){
            binding.selectInvoice.setVisibility(View.VISIBLE);
            binding.tableHeader.setVisibility(View.VISIBLE);
            binding.tableFooter.setVisibility(View.VISIBLE);
            binding.cancel.setVisibility(View.VISIBLE);
            binding.createInvoice.setVisibility(View.VISIBLE);
            binding.invoiceItems.setVisibility(View.VISIBLE);
        }
        else {
            binding.selectInvoice.setVisibility(View.GONE);
            binding.tableHeader.setVisibility(View.GONE);
            binding.tableFooter.setVisibility(View.GONE);
            binding.cancel.setVisibility(View.GONE);
            binding.createInvoice.setVisibility(View.GONE);
            binding.invoiceItems.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null when the result does not belong to a scan started by IntentIntegrator, and
        // null contents mean the scan ended without a code. Both cases show the same toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if(result != null) {
            if(result.getContents() == null) {
                Toast.makeText(getContext(), getString(R.string.no_qr_found), Toast.LENGTH_LONG).show();
            } else {
                // The scanned text becomes the customer code and the search runs at once, as if
                // the go button had been pressed.
                binding.customerCode.setText(result.getContents());
                selectCustomerInvoices();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.no_qr_found), Toast.LENGTH_LONG).show();
        }
    }

}
