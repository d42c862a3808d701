/*
 * Shows one stored sale invoice and lets the user revert, print or download it. onCreate reloads
 * the invoice from the local database, using the reference and vendor code of the copy passed in
 * the intent. It then fills the header and builds the item list, which also fills the totals, and
 * decides whether the revert button stays visible. Reverting writes a return invoice and local
 * flags, then hands the revert to SyncService. Downloading opens a PDF already on disk, or asks
 * the server for a link that InvoicePdfLinkCallback handles by reading the invoice field.
 */
package com.example.vansale.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.App;
import com.example.vansale.Printer;
import com.example.vansale.R;
import com.example.vansale.adapters.ViewInvoiceItemsAdapter;
import com.example.vansale.databinding.ActivityViewSaleInvoiceBinding;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.ReturnInvoiceRequest;
import com.example.vansale.models.UserPackage;
import com.example.vansale.services.SyncService;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;

public class ViewSaleInvoiceActivity extends BaseActivity {

    /**
     * Holds the database copy loaded in onCreate, not the intent's copy. InvoicePdfLinkCallback
     * reads it to name the downloaded file.
     */
    Invoice invoice;
    /**
     * setTotals resets totalAmount before summing, but it never resets totalQuantity. The quantity
     * on screen comes from getInvoiceTotalQuantity instead.
     */
    double
            totalAmount = 0,
            totalQuantity = 0;
    int totalPoints = 0;
    private ActivityViewSaleInvoiceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_sale_invoice);

        // The intent extras must hold a serializable Invoice under "INVOICE". Only its reference
        // and vendor code are used, to load the stored copy on the next line.
        invoice = (Invoice) getIntent().getExtras().getSerializable("INVOICE");
        invoice = DatabaseManager.getInstance(this).getInvoice(invoice.getInvoiceReference(), invoice.getVendorcode());
        setInvoiceHeader();
        initInvoiceItemsList();
        // Revert is hidden when there is no creation time, when the invoice is already reverted or
        // returned, or when 48 or more hours have passed since creation. For example, an invoice
        // created 47 hours ago with both flags at 0 keeps the button.
        if (invoice.getCreatedAt()!=null && !invoice.getCreatedAt().isEmpty()) {
            if (invoice.getIsReverted() == 1 || invoice.getIsReturned() == 1 || App.getHoursBetweenTwoDates(invoice.getCreatedAt()) >= 48) {
                binding.revert.setVisibility(View.GONE);
            }
        }else  binding.revert.setVisibility(View.GONE);


        binding.revert.setOnClickListener(view -> addRevertInvoice());

        binding.print.setOnClickListener(view -> printInvoice());

        // A missing "CONNECTION_STATUS" key defaults to true, so the download button is hidden
        // only when false was stored.
        if (!Hawk.get("CONNECTION_STATUS", true))
            binding.download.setVisibility(View.GONE);
        binding.download.setOnClickListener(v -> {

            // A PDF already saved as <reference>.pdf under the app's external Downloads folder
            // opens without any network call. Otherwise a request needs a non-empty link and
            // granted storage permission, and an empty or null link shows the no_pdf_url dialog.
            if (new File(getExternalFilesDir(null).getAbsolutePath() + "/Downloads/" + invoice.getInvoiceReference() + ".pdf").exists())
                App.openPdfFile(ViewSaleInvoiceActivity.this, invoice.getInvoiceReference() + ".pdf");
            else if (invoice.getPdfLink() != null && !invoice.getPdfLink().isEmpty()) {
                if (App.isStoragePermissionGranted(this))
                    RetrofitManager.getInstance().getInvoicePDFLink(invoice.getPdfLink(), new InvoicePdfLinkCallback(this));
            } else UIUtils.showMessageDialog(this, getString(R.string.no_pdf_url), null);
        });
    }

    private void setInvoiceHeader() {

        // The one-slot array keeps index 0 valid when there is no creation time; the slot then
        // stays null. With a time, the split on spaces puts the date part at index 0.
        String[] invoiceDateTime = new String[1];
        if (invoice.getCreatedAt() != null)
            invoiceDateTime = App.getParsedSamganDatatTime(invoice.getCreatedAt()).split(" ");

        // Expects a UserPackage stored under "USER", which is used to shorten the invoice number.
        UserPackage user = Hawk.get("USER");
        // Replaces the "INV" prefix plus the username with "I". For example, user "U7" and
        // reference "INVU7-15" give "I-15".
        String strShortInvoiceNumber = invoice.getInvoiceReference().replace("INV" + user.getUsername(), "I");

        binding.invoiceDate.setText(getString(R.string.date) + "\n" + invoiceDateTime[0]);
        binding.invoiceNumber.setText(getString(R.string.invoice_number) + "\n" + strShortInvoiceNumber);
        binding.buyerCode.setText(getString(R.string.cust_code) + "\n" + invoice.getVendorcode());

    }

    private void printInvoice() {
        // The button stays disabled for 3000 ms after a tap, so further taps in that time do not
        // start another print.
        binding.print.setEnabled(false);
        App.printInvoice(this, invoice, 1);

        new Handler().postDelayed(() -> binding.print.setEnabled(true), 3000);
    }

    private void addRevertInvoice() {

        ReturnInvoice revertInvoice = new ReturnInvoice();
        revertInvoice.setInvoiceItems(invoice.getInvoiceItemsList());
        revertInvoice.setAmount(invoice.getAmount());
        revertInvoice.setPostDate(App.getCurrentDateTime());
        revertInvoice.setVendor(invoice.getVendor());
        revertInvoice.setVendorCode(invoice.getVendorcode());
        // Takes the value 2 from the original invoice's sync lookup; any other result becomes 0.
        revertInvoice.setIsSynced(DatabaseManager.getInstance(this).isOriginalInvoiceIsFakedSync(invoice.getInvoiceReference()) != 2 ? 0 : 2);
        revertInvoice.setCreatedAt(App.getCurrentDateTime());
        revertInvoice.setSaleInvoiceReference(invoice.getInvoiceReference());
        revertInvoice.setInvoiceReference(App.getCustomerReturnedInvoiceNumber(this, invoice.getVendorcode()));
        revertInvoice.setInvoiceReturnType("RETURN_INVOICE_TYPE_REVERT");

        ArrayList<ReturnInvoice> invoiceList = new ArrayList<>();
        invoiceList.add(revertInvoice);
        // Local steps run in this order: store the return invoice and its number as the last one
        // used, flag the sale as reverted, drop its point history, then hand the revert to the
        // sync service with the newly generated return reference.
        DatabaseManager.getInstance(this).insertReturnInvoices(invoiceList, 0);
        Hawk.put("LAST_RETURN_INVOICE_NUMBER", revertInvoice.getInvoiceReference());

        DatabaseManager.getInstance(this).setInvoiceReverted(invoice.getInvoiceReference(), invoice.getVendorcode());
        DatabaseManager.getInstance(this).deletePointHistory(invoice.getInvoiceReference(), invoice.getVendorcode());

        ReturnInvoiceRequest revertInvoiceRequest = new ReturnInvoiceRequest();
        revertInvoiceRequest.setPostDate(invoice.getPostDate());
        revertInvoiceRequest.setInvoiceNumber(invoice.getInvoiceReference());
        revertInvoiceRequest.setGrandTotal(invoice.getAmount());
        revertInvoiceRequest.setSalesInvoiceId(invoice.getId());

        // The service receives this activity's invoice, the action "REVERT_INVOICE" and the new
        // return reference, which links the revert to the return record stored above.
        Intent revertIntentService = new Intent(this, SyncService.class);
        revertIntentService.putExtra("INVOICE_TO_BE_ADDED", this.invoice);
        revertIntentService.putExtra("SERVICE_ACTION", "REVERT_INVOICE");
        revertIntentService.putExtra("RETURN_INVOICE_REFERENCE", revertInvoice.getInvoiceReference());
        startService(revertIntentService);
        Toast.makeText(this, getString(R.string.invoice_reverted_successfully), Toast.LENGTH_SHORT).show();

        // Hiding the button keeps this screen from reverting the same invoice a second time.
        binding.revert.hide();
    }

    /**
     * Builds the displayed rows from the stored items without changing the stored list, which
     * setTotals still reads.
     */
    private void initInvoiceItemsList() {
        ArrayList<InvoiceItem> storedItems = this.invoice.getInvoiceItemsList();
        ArrayList<InvoiceItem> itemsList = new ArrayList<>();

        for (int i = 0; i < storedItems.size(); i++) {
            InvoiceItem item = storedItems.get(i);

            // Items with an applied offer are shown split into a free line and a paid line
            if (item.getQuantityOfferApplied() >= 1) {
                // When the offer count differs from the quantity, a free row and a paid row are
                // built. For example, quantity 10 with offer count 2 gives a free row of 2 at
                // "0.0" with the offer flag set to 1, and a paid row of 8 at the stored price with
                // the flag set to 0. An offer count of 0 adds only the paid row.
                if (item.getOfferItmesCount() != item.getQuantity()) {
                    InvoiceItem virtualItem = new InvoiceItem();
                    virtualItem.setItemId(item.getItemId());
                    virtualItem.setItemCode(item.getItemCode());
                    virtualItem.setItemName(item.getItemName());
                    virtualItem.setProductPrice("0.0");
                    virtualItem.setQuantity(item.getOfferItmesCount());
                    virtualItem.setPoints(item.getPoints());
                    virtualItem.setSellerPoints(item.getSellerPoints());
                    virtualItem.setBuyerPoints(item.getBuyerPoints());
                    virtualItem.setQuantityOfferApplied(1);
                    virtualItem.setUnitOfMeasurement(item.getUnitOfMeasurement());
                    if (item.getOfferItmesCount() > 0)
                        itemsList.add(virtualItem);

                    InvoiceItem realItem = new InvoiceItem();
                    realItem.setItemId(item.getItemId());
                    realItem.setItemCode(item.getItemCode());
                    realItem.setItemName(item.getItemName());
                    realItem.setProductPrice(item.getProductPrice());
                    realItem.setQuantity(item.getQuantity() - item.getOfferItmesCount());
                    realItem.setPoints(item.getPoints());
                    realItem.setSellerPoints(item.getSellerPoints());
                    realItem.setBuyerPoints(item.getBuyerPoints());
                    realItem.setQuantityOfferApplied(0);
                    realItem.setUnitOfMeasurement(item.getUnitOfMeasurement());
                    itemsList.add(realItem);
                } else {
                    // When the offer count equals the quantity, a single free row is listed only
                    // if the stored price is exactly the string "0.0" and the count is positive.
                    // Otherwise the item gets no row.
                    if ((item.getQuantity() - item.getOfferItmesCount()) == 0 && item.getProductPrice().equals("0.0")) {
                        InvoiceItem virtualItem = new InvoiceItem();
                        virtualItem.setItemId(item.getItemId());
                        virtualItem.setItemCode(item.getItemCode());
                        virtualItem.setItemName(item.getItemName());
                        virtualItem.setProductPrice("0.0");
                        virtualItem.setQuantity(item.getOfferItmesCount());
                        virtualItem.setPoints(item.getPoints());
                        virtualItem.setSellerPoints(item.getSellerPoints());
                        virtualItem.setBuyerPoints(item.getBuyerPoints());
                        virtualItem.setQuantityOfferApplied(1);
                        virtualItem.setUnitOfMeasurement(item.getUnitOfMeasurement());
                        if (item.getOfferItmesCount() > 0)
                            itemsList.add(virtualItem);
                    }
                }

            } else itemsList.add(item);
        }
        // The adapter gets the derived rows, while the totals below come from the stored items.
        ViewInvoiceItemsAdapter adapter = new ViewInvoiceItemsAdapter(this, itemsList);
        binding.invoiceItems.setLayoutManager(new LinearLayoutManager(this));
        binding.invoiceItems.setAdapter(adapter);
        setTotals();
    }

    private void setTotals() {
        totalAmount = 0;
        totalPoints = 0;
        // Only paid units count toward the amount: (quantity − offer count) × price. For example,
        // quantity 10, offer count 2 and price "1.5" give 12.0. Each price string must parse as a
        // double. Points add up the seller points of each item.
        for (int i = 0; i < invoice.getInvoiceItemsList().size(); i++) {
            totalAmount += ((invoice.getInvoiceItemsList().get(i).getQuantity() - invoice.getInvoiceItemsList().get(i).getOfferItmesCount()) *
                    Double.parseDouble(invoice.getInvoiceItemsList().get(i).getProductPrice()));
            totalQuantity += invoice.getInvoiceItemsList().get(i).getQuantity();
            totalPoints += invoice.getInvoiceItemsList().get(i).getSellerPoints();
        }

        binding.totalPoints.setText(getString(R.string.total_points).concat("   ").concat(String.valueOf(totalPoints)));
        binding.totalPrice.setText(getString(R.string.total_price).concat("   ").concat(String.valueOf(totalAmount)));
        binding.totalQuantity.setText(getString(R.string.total_quantity).concat("   ").concat(String.valueOf(getInvoiceTotalQuantity())));
    }

    /**
     * Adds up the raw quantities, free units included, so the example item with quantity 10 counts
     * as 10 here.
     */
    private double getInvoiceTotalQuantity() {
        double q = 0;

        for (int i = 0; i < invoice.getInvoiceItemsList().size(); i++)
            q += invoice.getInvoiceItemsList().get(i).getQuantity();
        return q;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the printer warning flag each time this screen is destroyed.
        Hawk.put("SHOW_PRINTER_WARNING",true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the printer each time the screen leaves the foreground, so a print started here
        // does not keep it open.
        Printer.closePrinter();
    }

}
