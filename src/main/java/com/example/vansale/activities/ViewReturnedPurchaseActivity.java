/*
 * Shows a returned purchase invoice passed in the launching intent: a header, the item list, the
 * total quantity and the total amount. The download button passes the invoice's own PDF link
 * straight to DownloadTask. It first checks that the link is present and that storage permission
 * is granted. Unlike the return invoice screen, it makes no server call to resolve the URL.
 */
package com.example.vansale.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.ReturnPurchaseItemsListAdapter;
import com.example.vansale.databinding.ActivityViewReturnedPurchaseBinding;
import com.example.vansale.models.ReturnInvoiceItem;
import com.example.vansale.models.ReturnPurchaseInvoice;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DownloadTask;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class ViewReturnedPurchaseActivity extends BaseActivity {

    private ActivityViewReturnedPurchaseBinding binding;
    private ReturnPurchaseInvoice invoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_returned_purchase);
        // The intent must carry a ReturnPurchaseInvoice under "INVOICE". The header, the click
        // handler and the list all read it without a null check.
        invoice = (ReturnPurchaseInvoice) getIntent().getExtras().getSerializable("INVOICE");
        setInvoiceHeader();

        binding.download.setOnClickListener(v -> {
          // A null or empty link shows a message and returns before the permission check.
          if(invoice.getPdfLink() == null || invoice.getPdfLink().isEmpty()){
              UIUtils.showMessageDialog(this, getString(R.string.no_pdf_url), null);
              return;
          }
            if (App.isStoragePermissionGranted(this)){
                // The file name is the invoice reference plus ".pdf", e.g. "P-3" saves as
                // "P-3.pdf".
                DownloadTask downloadTask = new DownloadTask(this, invoice.getPdfLink(), invoice.getInvoiceReference().concat(".pdf"));
            }
        });

        initPurchaseItemsList();


    }

    private void setInvoiceHeader() {
        // The raw createdAt text is split on spaces without reformatting, and only the part before
        // the first space is shown. A null createdAt gives a one-element array, so indexing [0]
        // still works.
        String[] parsedDate = invoice.getCreatedAt() != null ? invoice.getCreatedAt().split(" ") : new String[1];
        UserPackage user = Hawk.get("USER");
        String invoiceNo = invoice.getInvoiceReference();
        binding.invoiceDate.setText(getString(R.string.date) + "\n" + parsedDate[0]);
        binding.invoiceNumber.setText(getString(R.string.invoice_number) + "\n" + invoiceNo);
        binding.sellerCode.setText(getString(R.string.agent_code) + "\n" + invoice.getVendorCode());

    }

    private void initPurchaseItemsList() {
        ArrayList<ReturnInvoiceItem> invoiceItems = invoice.getInvoiceItems();
        ReturnPurchaseItemsListAdapter adapter = new ReturnPurchaseItemsListAdapter(this, invoiceItems);
        binding.purchaseItems.setLayoutManager(new LinearLayoutManager(this));
        binding.purchaseItems.setAdapter(adapter);
        // The total amount and total quantity are both computed from the same invoice item list
        // that the adapter shows.
        showTotalPrice(invoiceItems);
        binding.totalQuantity.setText(String.valueOf(getPurchaseTotalQuantity()));

    }

    private double getPurchaseTotalQuantity() {
        double totalQuantity = 0;
        // A null item list gives a total quantity of 0.
        if (invoice.getInvoiceItems() != null) {
            for (int i = 0; i < invoice.getInvoiceItems().size(); i++) {
                totalQuantity += invoice.getInvoiceItems().get(i).getQuantity();
            }
        }
        return totalQuantity;
    }

    /**
     * Sums quantity times price over the items, e.g. 3 × 2.0 plus 1 × 4.5 gives 10.5. A null list
     * leaves the total at 0.0.
     */
    private void showTotalPrice(ArrayList<ReturnInvoiceItem> purchaseItems) {
        Double totalPrice = 0.0;
        if (purchaseItems != null) {
            for (int i = 0; i < purchaseItems.size(); i++) {
                ReturnInvoiceItem item = purchaseItems.get(i);
                totalPrice += (item.getQuantity() * item.getPrice());

            }
        }
        binding.totalAmount.setText(String.valueOf(totalPrice));

    }
}
