/*
 * Shows one purchase invoice received as a serializable "INVOICE" extra. The screen has a header
 * with date, reference and vendor code, a list of the invoice's items, and totals of quantity and
 * price. A button downloads the invoice PDF.
 */
package com.example.vansale.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.PurchaseItemsListAdapter;
import com.example.vansale.databinding.ActivityViewPurchaseDetailsBinding;
import com.example.vansale.models.PurchaseInvoice;
import com.example.vansale.models.PurchaseInvoiceItem;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DownloadTask;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class ViewPurchaseDetailsActivity extends BaseActivity {
    private ActivityViewPurchaseDetailsBinding binding;
    private PurchaseInvoice invoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_purchase_details);
        invoice = (PurchaseInvoice) getIntent().getExtras().getSerializable("INVOICE");
        // invoice must be set before the header and list helpers run, as both read it.
        setInvoiceHeader();
        initPurchaseItemsList();

        binding.download.setOnClickListener(view -> {
            // A null or empty link shows a message. Otherwise the download runs only when
            // App.isStoragePermissionGranted returns true, with a file name built from the invoice
            // reference plus ".pdf".
            if (invoice.getPdfLink() != null && !invoice.getPdfLink().isEmpty()) {
                if (App.isStoragePermissionGranted(this))
                    new DownloadTask(this, invoice.getPdfLink(), invoice.getInvoiceReference().concat(".pdf"));

            } else {
                UIUtils.showMessageDialog(this, getString(R.string.no_pdf_url), null);
            }
        });
    }


    private void setInvoiceHeader() {
        String date[] = new String[1];
        // Only the part before the first space of the creation time is shown. With no creation
        // time, date[0] stays null and the label shows the text null.
        if (invoice.getCreatedAt() != null) {
            date = invoice.getCreatedAt().split(" ");
        }
        UserPackage userPackage = Hawk.get("USER");
        String invoiceNumberString = invoice.getInvoiceReference();

        binding.invoiceDate.setText(getString(R.string.date) + "\n" + date[0]);
        binding.invoiceNumber.setText(getString(R.string.invoice_number) + "\n" + invoiceNumberString);
        binding.sellerCode.setText(getString(R.string.agent_code) + "\n" + invoice.getVendorCode());

    }

    private void initPurchaseItemsList() {
        ArrayList<PurchaseInvoiceItem> purchaseInvoiceItems = invoice.getPurchaseItems();
        PurchaseItemsListAdapter purchaseItemsListAdapter = new PurchaseItemsListAdapter(this, purchaseInvoiceItems);

        binding.purchaseItems.setLayoutManager(new LinearLayoutManager(this));
        binding.purchaseItems.setAdapter(purchaseItemsListAdapter);

        showTotalPrice(purchaseInvoiceItems);
        binding.totalQuantity.setText(String.valueOf(getPurchaseTotalQuantity()));

    }

    private double getPurchaseTotalQuantity() {
        // Sums the quantity of every item as a double, so quantities 2 and 1 give 3.0.
        double count = 0;
        for (int i = 0; i < invoice.getPurchaseItems().size(); i++) {
            count += invoice.getPurchaseItems().get(i).getQuantity();
        }
        return count;
    }

    private void showTotalPrice(ArrayList<PurchaseInvoiceItem> purchaseInvoiceItems) {
        Double totalPrice = 0.0;
        for (int i = 0; i < purchaseInvoiceItems.size(); i++) {
            PurchaseInvoiceItem purchaseInvoiceItem = purchaseInvoiceItems.get(i);
            // Adds quantity times price for each item, so 2 at 3.5 and 1 at 4.0 give 11.0.
            totalPrice += purchaseInvoiceItem.getQuantity() * purchaseInvoiceItem.getPrice();
        }
        binding.totalAmount.setText(String.valueOf(totalPrice));
    }
}
