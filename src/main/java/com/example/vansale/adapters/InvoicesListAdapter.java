/*
 * Shows a list of sales invoices, each row giving a shortened reference, the customer code and
 * name, the amount and the creation date. Each row's background reflects whether a return invoice
 * exists for it and its sync flag. Tapping a row opens the invoice in ViewSaleInvoiceActivity. The
 * row's action icon opens a popup to print, revert, download a PDF or post the invoice to the
 * server. Posting rebuilds the request from the database copy and, from the server reply, updates
 * that copy and the list item's sync flag before the list redraws; reverting records a local
 * return invoice, updates stored state and hands the server side to SyncService.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.activities.ViewSaleInvoiceActivity;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.AddInvoiceRequest;
import com.example.vansale.models.AddInvoiceResponse;
import com.example.vansale.models.DownloadInvoiceResponse;
import com.example.vansale.models.IDDoubleItem;
import com.example.vansale.models.IDItem;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.QuantityItem;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.ReturnInvoiceRequest;
import com.example.vansale.models.UserPackage;
import com.example.vansale.services.SyncService;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.DownloadTask;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoicesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<Invoice> invoices;
    private RecyclerView mRecyclerView;
    /**
     * Cast to Activity for menus, dialogs, printing and the pager lookup, so the adapter must be
     * created with an Activity as its context.
     */
    Context context;
    /**
     * Read once from Hawk at construction; its username is stripped from each reference in
     * onBindViewHolder.
     */
    private UserPackage user;

    public InvoicesListAdapter(Context context, ArrayList<Invoice> invoices) {
        this.mInflater = LayoutInflater.from(context);
        this.invoices = invoices;
        this.context = context;
        user = Hawk.get("USER");

    }


    /**
     * Replaces the backing list by reference, not by copying, and redraws every row; changes the
     * caller later makes to that list appear on the next refresh.
     */
    public void updateList(ArrayList<Invoice> invoices) {

        this.invoices = invoices;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.sale_item, parent, false);
        return new InvoicesListAdapter.InvoiceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        InvoiceItemViewHolder holder = ((InvoiceItemViewHolder) holder1);

        Invoice invoice = invoices.get(position);
        String createdAt = invoice.getCreatedAt();
        // One-element array whose element stays null when the invoice has no creation time, so the
        // date field then receives null rather than a date.
        String[] parts = new String[1];
        if (createdAt != null) {

            String date = App.getParsedSamganDatatTime(invoice.getCreatedAt());
            // Keeps the part before the first T of the parsed date-time as the date shown in the
            // row.
            parts = date.split("T");

        }

        holder.code.setText(invoice.getInvoiceReference().replace("INV" + user.getUsername(), "I"));
        holder.custoemr_code.setText(invoice.getVendorcode());
        holder.customer_name.setText(invoice.getVendor());
        holder.price.setText(String.valueOf(invoice.getAmount()));
        holder.date.setText(parts[0]);


        holder.itemView.setOnClickListener((view) -> {

            Intent intent = new Intent(context, ViewSaleInvoiceActivity.class);
            // Passing the invoice object as an extra requires Invoice to be Serializable or
            // Parcelable.
            intent.putExtra("INVOICE", invoice);
            context.startActivity(intent);

        });

        holder.actions.setOnClickListener((view) -> {

            // Menu items are addressed by position in sales_invoice_actions: 0 prints, 1 reverts,
            // 2 downloads the PDF, 3 posts to the server. Reordering the menu resource changes
            // which action each position runs. The menu is rebuilt on every tap, so flags changed
            // since the last tap take effect.
            PopupMenu popup = new PopupMenu(context, holder.actions);
            //Inflating the Popup using xml file
            ((Activity) context).getMenuInflater().inflate(R.menu.sales_invoice_actions, popup.getMenu());

            if (invoice.getSynced() == 1) {

            } else {

            }
            // Revert is hidden when the invoice is already reverted, already returned, or older
            // than 48 hours; any one of the three hides it.
            if (invoice.getIsReverted() == 1) {
                popup.getMenu().getItem(1).setVisible(false);
            }

            if (invoice.getIsReturned() == 1) {
                popup.getMenu().getItem(1).setVisible(false);
            }

            // A missing creation time counts as 50 hours, so such an invoice cannot be reverted
            // from here.
            if (getTimeFromCreation(invoice.getCreatedAt()) > 48) {
                popup.getMenu().getItem(1).setVisible(false);
            }
            popup.getMenu().getItem(0).setOnMenuItemClickListener((item)->{

                App.printInvoice((Activity)context,invoice,1);

                return false;
            });

            popup.getMenu().getItem(1).setOnMenuItemClickListener((item)->{

                addRevertInvoice(invoice);
                return false;
            });
            // The PDF item is hidden only when the stored connection status is false; with nothing
            // stored, the default true keeps it visible.
            if (!Hawk.get("CONNECTION_STATUS",  true)) {
                popup.getMenu().getItem(2).setVisible(false);
            }
            popup.getMenu().getItem(2).setOnMenuItemClickListener((item)->{

                // A null or empty link shows a dialog and sends no request.
                if(invoice.getPdfLink()==null || invoice.getPdfLink().isEmpty() ){
                    UIUtils.showMessageDialog((Activity)context,context.getString(R.string.no_pdf_url),null);
                }else{


                    // When this check returns false, nothing else happens for this tap.
                    if ( App.isStoragePermissionGranted(context)) {



                        // The stored link goes to the server, whose reply carries the URL of the
                        // PDF to fetch.
                        RetrofitManager.getInstance().getInvoicePDFLink((invoice.getPdfLink()), new Callback<DownloadInvoiceResponse>() {
                            @Override
                            public void onResponse(Call<DownloadInvoiceResponse> call, Response<DownloadInvoiceResponse> response) {


                                // Retrofit gives a null body for non-2xx responses. That case, and
                                // a false status, show the same dialog as a failed call.
                                DownloadInvoiceResponse downloadInvoiceResponse = response.body();
                                if (downloadInvoiceResponse != null && downloadInvoiceResponse.isStatus()) {

                                    // The file is named after the full invoice reference with .pdf
                                    // appended, not the shortened text shown in the row.
                                    new DownloadTask(context,
                                            downloadInvoiceResponse.getPdfPackage().getPdfUrl(), invoice.getInvoiceReference().concat(".pdf"));

                                } else {
                                    UIUtils.showMessageDialog((Activity) context, context.getString(R.string.fail_download_invoice), null);
                                }


                            }

                            @Override
                            public void onFailure(Call<DownloadInvoiceResponse> call, Throwable t) {

                                UIUtils.showMessageDialog((Activity) context, context.getString(R.string.fail_download_invoice), null);

                            }
                        });
                    }



                }

                return false;
            });
            // Posting is offered whatever the sync flag, so an already posted invoice can be sent
            // again.
            popup.getMenu().getItem(3).setOnMenuItemClickListener((item)->{
                insertOneInvoice(invoice);
                return  false;
            });
            popup.show();

        });

        // The background encodes two facts: whether a return invoice exists for this reference,
        // and the sync flag. Flag 1 means posted, flag 2 is set when the server answered that the
        // stock must be updated, and any other value means not posted. Flag 2 gives the same
        // background with or without a return.
        if(DatabaseManager.getInstance(context).hasReturnInvoice(invoice.getInvoiceReference())){
            if(invoice.getSynced()==1){
                holder.container.setBackground(context.getDrawable(R.drawable.has_return_invoice_background));
            }else{
                if(invoice.getSynced()==2){
                    holder.container.setBackgroundDrawable(context.getDrawable(R.drawable.fake_postet_invoice));
                }else{
                   
                    holder.container.setBackground(context.getDrawable(R.drawable.has_return_invoice_background_not_synced));
                }
            }
        }else {

            if(invoice.getSynced()==1){
                holder.container.setBackgroundDrawable(context.getDrawable(R.drawable.item_list_bg));
            }else{
                if(invoice.getSynced()==2){
                    holder.container.setBackgroundDrawable(context.getDrawable(R.drawable.fake_postet_invoice));
                }else{
                    holder.container.setBackgroundDrawable(context.getDrawable(R.drawable.no_return_invoice_not_synced));
                }
            }
        }
        
    }

    private long getTimeFromCreation(String createdAt) {

        // A null or empty creation time yields 50, which is above the 48-hour revert limit.
        if(createdAt==null || createdAt.isEmpty()){
            return  50;
        }

       
       return  App.getHoursBetweenTwoDates(createdAt);
    }

    /**
     * Builds the add-invoice request from the database copy of the invoice, looked up by reference
     * and vendor code, not from the row object. The row object only receives the new sync flag
     * afterwards, so its background follows. A loading dialog stays up until the call answers.
     */
    private void insertOneInvoice(Invoice invoiceToBeAddedTemp) {

        UIUtils.showLoadingDialog((Activity) context);


        DatabaseManager databaseManager = DatabaseManager.getInstance(context);

        Invoice invoiceToBeAdded = databaseManager.getInvoice(invoiceToBeAddedTemp.getInvoiceReference(), invoiceToBeAddedTemp.getVendorcode());

        AddInvoiceRequest addInvoiceRequest = new AddInvoiceRequest();
        addInvoiceRequest.setGrandTotal(invoiceToBeAdded.getAmount());
        addInvoiceRequest.setInvoiceNumber(invoiceToBeAdded.getInvoiceReference());
        addInvoiceRequest.setCustomerId(databaseManager.getCustomerId(invoiceToBeAdded.getVendorcode()));
        addInvoiceRequest.setPostDate(invoiceToBeAdded.getPostDate());
        addInvoiceRequest.setInvoicePointData(invoiceToBeAdded.getInvoicePointData());
        // Four parallel lists: entry i of each describes the same request line, so every branch
        // below adds to all four or to none.
        ArrayList<IDItem> productIDs = new ArrayList<>();
        ArrayList<QuantityItem> productQuantity = new ArrayList<>();
        ArrayList<IDDoubleItem> productPrice = new ArrayList<>();
        ArrayList<IDItem> quantityOffers = new ArrayList<>();
        for (int i = 0; i < invoiceToBeAdded.getInvoiceItemsList().size(); i++) {

            InvoiceItem invoiceItem = invoiceToBeAdded.getInvoiceItemsList().get(i);


            // Lines with no quantity offer are sent as bought, at their product price, with offer
            // id 0.
            if (invoiceItem.getQuantityOfferApplied() == 0) {


                productIDs.add(new IDItem(invoiceItem.getItemId()));
                QuantityItem quantityItem = new QuantityItem();
                quantityItem.setQuantity(invoiceItem.getQuantity());
                productQuantity.add(quantityItem);
                IDDoubleItem price = new IDDoubleItem();
                // The price is held as text and parsed here; a non-numeric value throws
                // NumberFormatException before any request is sent.
                price.setId(Double.parseDouble(invoiceItem.getProductPrice()));
                productPrice.add(price);
                IDItem offer = new IDItem();
                offer.setIdInt(0);
                quantityOffers.add(offer);


            } else {

                // An offer line with zero quantity is left out of the request entirely.
                if (invoiceItem.getQuantity() == 0) {



                } else {

                    IDItem offer = new IDItem();
                    if (invoiceItem.getQuantityOfferApplied() == 1) {

                        // For offer type 1, when there are free items and they are not the whole
                        // quantity, a separate free line goes first: same item, the free count as
                        // quantity, price 0, offer id 1. The paid line that follows carries offer
                        // id 0. Quantity 5 with 2 free gives a free line of 2, then a paid line of
                        // 3.
                        if (!(invoiceItem.getOfferItmesCount() > 0 && invoiceItem.getQuantity() - invoiceItem.getOfferItmesCount() != 0)) {


                        } else {
                            IDItem offerTemp = new IDItem();
                            offerTemp.setIdInt(invoiceItem.getQuantityOfferApplied());
                            quantityOffers.add(offerTemp);
                            productIDs.add(new IDItem(invoiceItem.getItemId()));
                            QuantityItem quantityItem = new QuantityItem();
                            quantityItem.setQuantity(invoiceItem.getOfferItmesCount());
                            productQuantity.add(quantityItem);
                            IDDoubleItem price = new IDDoubleItem();
                            price.setId(0);
                            productPrice.add(price);
                        }

                        offer.setIdInt(0);


                    } else {
                        // Any other offer type is sent on the single line with the offer type
                        // itself as its id.
                        offer.setIdInt(invoiceItem.getQuantityOfferApplied());
                    }
                    quantityOffers.add(offer);
                    productIDs.add(new IDItem(invoiceItem.getItemId()));
                    // The quantity sent is the absolute difference between quantity and free
                    // count, or the full quantity when that difference is 0. Quantity 5 with 2
                    // free sends 3; quantity 2 with 2 free sends 2.
                    Double quantity = (invoiceItem.getQuantity() - invoiceItem.getOfferItmesCount()) == 0 ? (invoiceItem.getQuantity()) : (Math.abs(invoiceItem.getQuantity() - invoiceItem.getOfferItmesCount()));
                    QuantityItem quantityItem = new QuantityItem();
                    quantityItem.setQuantity(quantity);
                    productQuantity.add(quantityItem);
                    IDDoubleItem price = new IDDoubleItem();
                    price.setId(Double.parseDouble(invoiceItem.getProductPrice()));
                    productPrice.add(price);

                }

            }
        }


        addInvoiceRequest.setProductIDs(productIDs);
        addInvoiceRequest.setProductQuantities(productQuantity);
        addInvoiceRequest.setProductPrices(productPrice);
        addInvoiceRequest.setQuantityOffers(quantityOffers);
        addInvoiceRequest.setInvoiceAddress(invoiceToBeAdded.getInvoiceLocation());
        addInvoiceRequest.setActualDistance(invoiceToBeAdded.getInvoiceDistanceFromCustomer());

        RetrofitManager.getInstance().addInvoice(addInvoiceRequest, new Callback<AddInvoiceResponse>() {
            @Override
            public void onResponse(Call<AddInvoiceResponse> call, Response<AddInvoiceResponse> response) {

                // Every reply clears the loading dialog before it is examined.
                UIUtils.hideLoadingDialog((Activity) context);
                AddInvoiceResponse invoiceResponse = response.body();
                // On success the stored copy is updated from the reply, but both in-memory objects
                // get flag 1, and the list redraws, only when the confirmation dialog is closed.
                if (invoiceResponse != null && invoiceResponse.isStatus()) {

                    DatabaseManager.getInstance(context).updateInvoice(invoiceResponse, invoiceToBeAdded);

                    UIUtils.showMessageDialog((Activity) context, context.getString(R.string.invoice_posted_to_server), () -> {
                        invoiceToBeAdded.setSynced(1);
                        invoiceToBeAddedTemp.setSynced(1);
                        notifyDataSetChanged();
                    });

                } else if (invoiceResponse != null && invoiceResponse.getMessage().toLowerCase().contains("this invoice already exist")) {

                    // A reply whose message contains the text 'this invoice already exist',
                    // ignoring case, counts as posted: the stored copy is only marked synced, and
                    // the same confirmation follows.
                    DatabaseManager.getInstance(context).updateInvoiceSynced(invoiceToBeAdded);


                    UIUtils.showMessageDialog((Activity) context, context.getString(R.string.invoice_posted_to_server), () -> {
                        invoiceToBeAdded.setSynced(1);
                        invoiceToBeAddedTemp.setSynced(1);
                        notifyDataSetChanged();
                    });
                } else if (invoiceResponse != null && invoiceResponse.getMessage().equals("Sales Invoice is not created, please update the stock")) {
                    // This exact message sets flag 2 in storage and on both objects and redraws at
                    // once, without a dialog.
                    DatabaseManager.getInstance(context).updateInvoiceFakeSynced(invoiceToBeAdded);
                    invoiceToBeAdded.setSynced(2);
                    invoiceToBeAddedTemp.setSynced(2);
                    notifyDataSetChanged();
                } else {
                    // Any other reply, including one with no body, shows the posting error.
                    UIUtils.showMessageDialog((Activity) context, context.getString(R.string.error_posting_invoice), null);
                }


            }

            @Override
            public void onFailure(Call<AddInvoiceResponse> call, Throwable t) {
                UIUtils.hideLoadingDialog((Activity) context);
                UIUtils.showMessageDialog((Activity) context, context.getString(R.string.error_posting_invoice), null);

            }
        });

    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }


    /**
     * Reverts an invoice on the device first and then starts SyncService to reach the server. The
     * order is: local return record, stored return number, sale flags, pager refresh, then the
     * service start.
     */
    private void addRevertInvoice(Invoice invoiceToBeRevertedInvoice) {


        // The return copies the sale's items and amount; its post and creation times are the
        // current time, not the sale's.
        ReturnInvoice returnInvoice = new ReturnInvoice();
        returnInvoice.setInvoiceItems(invoiceToBeRevertedInvoice.getInvoiceItemsList());
        returnInvoice.setAmount(invoiceToBeRevertedInvoice.getAmount());
        returnInvoice.setPostDate(App.getCurrentDateTime());
        returnInvoice.setVendor(invoiceToBeRevertedInvoice.getVendor());
        returnInvoice.setVendorCode(invoiceToBeRevertedInvoice.getVendorcode());
        // A return of an invoice flagged 2 inherits flag 2; otherwise it starts unsynced at 0.
        int isFakeSynced = DatabaseManager.getInstance(context).isOriginalInvoiceIsFakedSync(invoiceToBeRevertedInvoice.getInvoiceReference());
        returnInvoice.setIsSynced(isFakeSynced == 2 ? 2 : 0);
        returnInvoice.setCreatedAt(App.getCurrentDateTime());


        returnInvoice.setSaleInvoiceReference(invoiceToBeRevertedInvoice.getInvoiceReference());
        // The return gets its own new reference for this customer, while the sale reference set
        // above links it to the original.
        returnInvoice.setInvoiceReference(App.getCustomerReturnedInvoiceNumber(context, invoiceToBeRevertedInvoice.getVendorcode()));

        returnInvoice.setInvoiceReturnType("RETURN_INVOICE_TYPE_REVERT");
        ArrayList<ReturnInvoice> returnInvoices = new ArrayList<>();
        returnInvoices.add(returnInvoice);
        DatabaseManager.getInstance(context).insertReturnInvoices(returnInvoices, 0);
        // The next return number follows this revert's own number, as in AddReturnFragment.
        Hawk.put("LAST_RETURN_INVOICE_NUMBER", returnInvoice.getInvoiceReference());
        // The sale is flagged reverted and its point history removed only after the return is
        // stored.
        DatabaseManager.getInstance(context).setInvoiceReverted(invoiceToBeRevertedInvoice.getInvoiceReference(), invoiceToBeRevertedInvoice.getVendorcode());


        DatabaseManager.getInstance(context).deletePointHistory(invoiceToBeRevertedInvoice.getInvoiceReference(), invoiceToBeRevertedInvoice.getVendorcode());


        ReturnInvoiceRequest returnInvoiceRequest = new ReturnInvoiceRequest();
        returnInvoiceRequest.setPostDate(invoiceToBeRevertedInvoice.getPostDate());
        returnInvoiceRequest.setInvoiceNumber(invoiceToBeRevertedInvoice.getInvoiceReference());
        returnInvoiceRequest.setGrandTotal(invoiceToBeRevertedInvoice.getAmount());
        returnInvoiceRequest.setSalesInvoiceId(invoiceToBeRevertedInvoice.getId());


        // The service gets the reverted sale, the REVERT_INVOICE action and the new return
        // reference as extras.
        Intent returnSyncService = new Intent(context, SyncService.class);


        returnSyncService.putExtra("INVOICE_TO_BE_ADDED", invoiceToBeRevertedInvoice);


        returnSyncService.putExtra("SERVICE_ACTION", "REVERT_INVOICE");
        returnSyncService.putExtra("RETURN_INVOICE_REFERENCE", returnInvoice.getInvoiceReference());

        // The hosting activity must contain a ViewPager with id pager whose adapter is a
        // SalesScreenPagerAdapter, or this lookup and cast fail.
        ViewPager viewPager = ((Activity) context).findViewById(R.id.pager);
        viewPager.invalidate();
        ((SalesScreenPagerAdapter) viewPager.getAdapter()).refreshViewPager();
        context.startService(returnSyncService);


        // Only the in-memory flag is set, so the revert item is hidden the next time this row's
        // popup opens; this method does not redraw the row.
        invoiceToBeRevertedInvoice.setIsReverted(1);

        Toast.makeText(context, context.getString(R.string.invoice_reverted_successfully), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that addMoreInvoices can post its refresh through the RecyclerView.
        this.mRecyclerView = recyclerView;
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public ArrayList<Invoice> getInvoicesList() {
        return invoices;
    }

    /**
     * Appends to the current backing list, which may be the caller's own list, and posts the
     * refresh to the RecyclerView's queue. Call it only after the adapter is attached, since
     * mRecyclerView is null until then.
     */
    public void addMoreInvoices(ArrayList<Invoice> InvoicesList) {
        this.invoices.addAll(InvoicesList);

        mRecyclerView.post(this::notifyDataSetChanged);


    }

    /**
     * Finds the row views of sale_item once, so binding does not search the layout again.
     */
    private class InvoiceItemViewHolder extends RecyclerView.ViewHolder {

        TextView code, custoemr_code, customer_name, price, date;
        ImageView actions;
        LinearLayoutCompat container;

        public InvoiceItemViewHolder(View itemView) {
            super(itemView);
            code = itemView.findViewById(R.id.code);
            custoemr_code = itemView.findViewById(R.id.custoemr_code);
            customer_name = itemView.findViewById(R.id.customer_name);
            price = itemView.findViewById(R.id.price);
            date = itemView.findViewById(R.id.date);
            actions = itemView.findViewById(R.id.actions);
            container = itemView.findViewById(R.id.container);

        }


    }
}
