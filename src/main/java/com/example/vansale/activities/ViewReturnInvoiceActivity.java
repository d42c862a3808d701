/*
 * Shows a return invoice passed in the launching intent. onCreate builds a display list that
 * splits offer quantities into zero-price rows, then fills the header and totals and wires the
 * print and download buttons. Download is hidden when the stored connection flag is false.
 * Otherwise it needs a PDF link and storage permission, asks RetrofitManager for the real PDF URL,
 * and hands that URL to DownloadTask. Storage permissions are requested at the end of onCreate
 * with request code 99, the code onRequestPermissionsResult matches.
 */
package com.example.vansale.activities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.ViewReturnInvoiceItemsAdapter;
import com.example.vansale.databinding.ActivityViewReturnInvoiceBinding;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.DownloadInvoiceResponse;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DownloadTask;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewReturnInvoiceActivity extends BaseActivity {

    ReturnInvoice invoice;
    private ActivityViewReturnInvoiceBinding binding;
    private double totalPrice;
    private int totalPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_return_invoice);
        // The intent must carry a ReturnInvoice under "INVOICE"; every later method reads this
        // field without a null check.
        invoice = (ReturnInvoice) getIntent().getExtras().getSerializable("INVOICE");
        // The list, header and totals each read only the invoice, so their order does not change
        // what is shown.
        initInvoiceItemsList();
        setInvoiceHeader();
        initTotals();


        binding.print.setOnClickListener(v -> printReturnInvoice());
        // Hawk returns the default true when no connection status was ever stored, so the button
        // stays visible unless the status is explicitly false.
        if (!Hawk.get("CONNECTION_STATUS", true))
            binding.download.setVisibility(View.GONE);

        binding.download.setOnClickListener(v -> {
            // A null or empty link shows a message and returns before any permission check or
            // network call.
            if (invoice.getPdfLink() == null || invoice.getPdfLink().isEmpty()) {
                UIUtils.showMessageDialog(this, getString(R.string.no_pdf_url), null);
                return;
            }
            // When the permission check fails, this click does nothing further.
            if (App.isStoragePermissionGranted(this)) {
                RetrofitManager.getInstance().getInvoicePDFLink(invoice.getPdfLink(), new Callback<DownloadInvoiceResponse>() {
                    @Override
                    public void onResponse(Call<DownloadInvoiceResponse> call, Response<DownloadInvoiceResponse> response) {

                        DownloadInvoiceResponse invoiceResponse = response.body();
                        // A null body or a false status shows the same dialog as onFailure.
                        if (invoiceResponse != null && invoiceResponse.isStatus()) {
                            // The file is named after the invoice reference plus ".pdf", e.g.
                            // reference "R-7" saves as "R-7.pdf", while the URL comes from the
                            // server response rather than the invoice.
                            DownloadTask downloadTask = new DownloadTask(ViewReturnInvoiceActivity.this,
                                    invoiceResponse.getPdfPackage().getPdfUrl(),
                                    invoice.getInvoiceReference().concat(".pdf"));
                        } else {
                            UIUtils.showMessageDialog(ViewReturnInvoiceActivity.this, getString(R.string.fail_download_invoice), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<DownloadInvoiceResponse> call, Throwable t) {
                        // A network failure shows the same download-failed dialog as an
                        // unsuccessful response.
                        UIUtils.showMessageDialog(ViewReturnInvoiceActivity.this, getString(R.string.fail_download_invoice), null);

                    }
                });

            }

        });

        // Requests both storage permissions on every creation of this screen, independent of any
        // download click.
        verifyStoragePermissions(this);
    }

    private void setInvoiceHeader() {
        // When createdAt is null, a one-element array keeps parsedDate[0] indexable. Otherwise the
        // formatted date-time is split on spaces and only the text before the first space is
        // shown.
        String[] parsedDate = invoice.getCreatedAt()!=null ? App.getParsedSamganDatatTime(invoice.getCreatedAt()).split(" ") : new String[1];
        UserPackage user = Hawk.get("USER");
        // Needs a UserPackage stored under "USER". Every occurrence of "RINV" followed by the
        // username is shortened to "RI", e.g. username "u1" turns "RINVu1-5" into "RI-5".
        String invoiceNo = invoice.getInvoiceReference().replace("RINV"+user.getUsername(),"RI");
        binding.invoiceDate.setText(getString(R.string.date) + "\n" + parsedDate[0]);
        binding.invoiceNumber.setText(getString(R.string.invoice_number) + "\n" + invoiceNo);
        binding.buyerCode.setText(getString(R.string.cust_code) + "\n" + invoice.getVendorCode());

    }

    private void printReturnInvoice() {
        // The button stays disabled for 3000 ms, so taps in that window cannot start another
        // print.
        binding.print.setEnabled(false);
        App.printReturnInvoice(this, invoice, 1);
        new Handler().postDelayed(() -> binding.print.setEnabled(true), 3000);
    }

    /**
     * The totals are reset first so a repeated call does not add onto old sums. Price is the sum
     * of each parsed productPrice times quantity, e.g. "2.5"×4 plus "0.0"×2 gives 10.0. A
     * non-numeric price throws NumberFormatException. The points sum is shown as an absolute
     * value, e.g. -12 appears as 12.
     */
    private void initTotals() {
        totalPrice = 0;
        totalPoints = 0;
        for (int i = 0; i < invoice.getInvoiceItems().size(); i++) {
            totalPrice += Double.parseDouble(invoice.getInvoiceItems().get(i).getProductPrice()) * invoice.getInvoiceItems().get(i).getQuantity();
            totalPoints += invoice.getInvoiceItems().get(i).getSellerPoints();
        }

        binding.totalPrice.setText(getString(R.string.total_price).concat("   ").concat(String.valueOf(totalPrice)));
        binding.totalQuantity.setText(getString(R.string.total_quantity).concat("   ").concat(String.valueOf(getInvoiceTotalQuantity())));
        binding.totalPoints.setText(getString(R.string.total_points).concat("   ").concat(String.valueOf(Math.abs(totalPoints))));

    }

    /**
     * Reads the invoice's original items, not the split display list, so offer quantities are
     * counted once inside each item's quantity.
     */
    private double getInvoiceTotalQuantity() {
        double totalQuantity = 0;
        for (int i = 0; i < invoice.getInvoiceItems().size(); i++) {
            totalQuantity += invoice.getInvoiceItems().get(i).getQuantity();
        }
        return totalQuantity;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean status = true;

        switch (requestCode) {
            case 99: {
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    status = false;
                return;
            }

        }

    }

    /**
     * Items with quantityOfferApplied below 1 pass through unchanged. When an offered item's offer
     * count differs from its quantity, it becomes a free row (price "0.0", quantity equal to the
     * offer count), added only if that count is above 0, followed by a paid row for the remainder.
     * For example, quantity 10 with 3 offered gives a free row of 3, then a paid row of 7. When
     * all units are offered, one free row appears only if the price string is exactly "0.0";
     * otherwise the item yields no row.
     */
    private void initInvoiceItemsList() {
        ArrayList<InvoiceItem> invoiceItems = invoice.getInvoiceItems();
        ArrayList<InvoiceItem> invoiceItemListWithOfferItems = new ArrayList<>();

        for (int i = 0; i < invoiceItems.size(); i++) {
            InvoiceItem item = invoiceItems.get(i);
            if (item.getQuantityOfferApplied() >= 1) {
                if (item.getOfferItmesCount() != item.getQuantity()) {
                    InvoiceItem offerItem = new InvoiceItem();
                    offerItem.setItemId(item.getItemId());
                    offerItem.setItemCode(item.getItemCode());
                    offerItem.setItemName(item.getItemName());
                    // The free row's price is fixed at "0.0", which marks it as the offered part
                    // of the item.
                    offerItem.setProductPrice("0.0");
                    offerItem.setQuantity(item.getOfferItmesCount());
                    offerItem.setPoints(item.getPoints());
                    offerItem.setSellerPoints(item.getSellerPoints());
                    offerItem.setBuyerPoints(item.getBuyerPoints());
                    offerItem.setQuantityOfferApplied(1);
                    if (item.getOfferItmesCount() > 0)
                        invoiceItemListWithOfferItems.add(offerItem);

                    InvoiceItem originalItem = new InvoiceItem();
                    originalItem.setItemId(item.getItemId());
                    originalItem.setItemCode(item.getItemCode());
                    originalItem.setItemName(item.getItemName());
                    originalItem.setProductPrice(item.getProductPrice());
                    originalItem.setQuantity(item.getQuantity() - item.getOfferItmesCount());
                    originalItem.setPoints(item.getPoints());
                    originalItem.setSellerPoints(item.getSellerPoints());
                    originalItem.setBuyerPoints(item.getBuyerPoints());
                    originalItem.setQuantityOfferApplied(0);
                    invoiceItemListWithOfferItems.add(originalItem);
                } else {
                    // In this branch quantity equals the offer count, so the first test always
                    // holds and only the exact "0.0" price string decides.
                    if ((item.getQuantity() - item.getOfferItmesCount() == 0) && (item.getProductPrice().equals("0.0"))) {
                        InvoiceItem offerItem = new InvoiceItem();
                        offerItem.setItemId(item.getItemId());
                        offerItem.setItemCode(item.getItemCode());
                        offerItem.setItemName(item.getItemName());
                        offerItem.setProductPrice("0.0");
                        offerItem.setQuantity(item.getOfferItmesCount());
                        offerItem.setPoints(item.getPoints());
                        offerItem.setSellerPoints(item.getSellerPoints());
                        offerItem.setBuyerPoints(item.getBuyerPoints());
                        offerItem.setQuantityOfferApplied(1);
                        if (item.getOfferItmesCount() > 0)
                            invoiceItemListWithOfferItems.add(offerItem);
                    }


                }

            } else {
                invoiceItemListWithOfferItems.add(item);
            }
        }
        // The adapter shows the rebuilt list, while the totals still come from the original items.
        ViewReturnInvoiceItemsAdapter adapter = new ViewReturnInvoiceItemsAdapter(this, invoiceItemListWithOfferItems);
        binding.invoiceItems.setLayoutManager(new LinearLayoutManager(this));
        binding.invoiceItems.setAdapter(adapter);

    }

    /**
     * Request code 99 ties the result to the case handled in onRequestPermissionsResult.
     */
    public void verifyStoragePermissions(Activity activity) {

        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                99
        );

    }
}
