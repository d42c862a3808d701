/*
 * Handles the reply to the request for an invoice's PDF link. A body with a true status starts a
 * DownloadTask for the returned URL, with the file named after the invoice reference plus ".pdf".
 * A null body, a false status or a failed call all show the same failure dialog on the activity.
 * The activity's invoice field is read when the reply arrives, so it must already be set.
 */
package com.example.vansale.activities;

import com.example.vansale.R;
import com.example.vansale.models.DownloadInvoiceResponse;
import com.example.vansale.utils.DownloadTask;
import com.example.vansale.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InvoicePdfLinkCallback implements Callback<DownloadInvoiceResponse> {

    /**
     * Gives the context for the download and the dialogs, and the invoice whose reference names
     * the saved file.
     */
    final ViewSaleInvoiceActivity invoiceActivity;

    InvoicePdfLinkCallback(ViewSaleInvoiceActivity invoiceActivity) {
        this.invoiceActivity = invoiceActivity;
    }

    @Override
    public void onResponse(Call<DownloadInvoiceResponse> call, Response<DownloadInvoiceResponse> response) {
        DownloadInvoiceResponse downloadInvoiceResponse = response.body();
        // A null body or a false status shows the same dialog as a failed call.
        if (downloadInvoiceResponse != null && downloadInvoiceResponse.isStatus()) {
            new DownloadTask(invoiceActivity, downloadInvoiceResponse.getPdfPackage().getPdfUrl(), invoiceActivity.invoice.getInvoiceReference().concat(".pdf"));
        } else {
            UIUtils.showMessageDialog(invoiceActivity, invoiceActivity.getString(R.string.fail_download_invoice), null);
        }

    }

    @Override
    public void onFailure(Call<DownloadInvoiceResponse> call, Throwable t) {
        UIUtils.showMessageDialog(invoiceActivity, invoiceActivity.getString(R.string.fail_download_invoice), null);
    }

}
