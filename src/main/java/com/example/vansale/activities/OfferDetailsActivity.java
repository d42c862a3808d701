/*
 * Shows one offer banner passed in the intent under "offer", choosing between a quantity-offer
 * layout and a points-offer layout by the banner type. Both paths show the name, an image or a
 * video from the banner file, and the description. The quantity path adds three quantities and two
 * product lists, while the points path converts each offer item into a PointItem for its list.
 * Only the binding for the chosen layout is set; the other stays null.
 */
package com.example.vansale.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.vansale.R;
import com.example.vansale.adapters.OfferQuantitiesAdapter;
import com.example.vansale.adapters.PointOffersListAdapter;
import com.example.vansale.databinding.ActivityPointsOfferDetailsBinding;
import com.example.vansale.databinding.ActivityQuantityOfferDetailsBinding;
import com.example.vansale.models.BannersResponse;
import com.example.vansale.models.PointItem;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class OfferDetailsActivity extends BaseActivity {

    private ActivityQuantityOfferDetailsBinding binding;

    private ActivityPointsOfferDetailsBinding pointsBinding;

    private BannersResponse.Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects extras holding a BannersResponse.Banner under "offer"; getExtras returns null
        // when the intent has no extras, and this line then throws.
        banner = (BannersResponse.Banner) getIntent().getExtras().getSerializable("offer");
        // Arabic is the default when no language is stored; for it the back arrow is rotated to
        // point the other way for right-to-left reading.
        String language = Hawk.get("LANGUAGE", "ar");

        // Any type other than exactly "quantity" is handled as a points offer.
        if (banner.getBannerDetails().getType().equals("quantity")) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_quantity_offer_details);
            // post defers the quantity setup until the view is attached and the main thread
            // reaches it, after onCreate returns; the points branch below sets up directly.
            binding.offerVideo.post(() -> initQuantityOfferDetails());

            if (language.equals("ar"))
                binding.backArrow.setRotation(180);

            binding.back.setOnClickListener(v -> finish());
        } else {
            pointsBinding = DataBindingUtil.setContentView(this, R.layout.activity_points_offer_details);
            initPointsOfferDetails();

            if (language.equals("ar"))
                pointsBinding.backArrow.setRotation(180);

            pointsBinding.back.setOnClickListener(v -> finish());
        }


    }

    private void initPointsOfferDetails() {
        pointsBinding.offerName.setText(banner.getName());

        // Any file type other than "IMAGE" is treated as a video that also needs a thumbnail.
        if (banner.getFileType().equals("IMAGE")) {
            pointsBinding.offerImage.setVisibility(View.VISIBLE);
            pointsBinding.offerVideo.setVisibility(View.GONE);
            String url = banner.getFile();
            url = url.replace("\\", "");
            Glide.with(OfferDetailsActivity.this).load(url).into(pointsBinding.offerImage);
        } else {
            pointsBinding.offerImage.setVisibility(View.GONE);
            pointsBinding.offerVideo.setVisibility(View.VISIBLE);
            String url = banner.getFile();
            url = url.replace("\\", "");

            String thumbnail = banner.getThumbnail();
            thumbnail = thumbnail.replace("\\", "");

            pointsBinding.offerVideo.setVideoUrl(url);
            pointsBinding.offerVideo.setThumbnail(thumbnail);
            pointsBinding.offerVideo.init();
        }

        pointsBinding.details.setText(banner.getDescription());

        pointsBinding.pointsOffer.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<PointItem> pointItems = new ArrayList<>();
        for (int i = 0; i < banner.getBannerDetails().getOfferData().getItems().size(); i++) {
            BannersResponse.OfferItem offerItem = banner.getBannerDetails().getOfferData().getItems().get(i);

            PointItem item = new PointItem();
            // Points and product id arrive as strings and are parsed, so "25" becomes 25; a
            // non-numeric value throws NumberFormatException and the screen fails to open.
            item.setPoints(Integer.parseInt(offerItem.getPoints()));
            item.setId(offerItem.getId());
            item.setProduct(offerItem.getProduct());
            item.setProductCode(offerItem.getProductCode());
            item.setProductId(Integer.parseInt(offerItem.getProductId()));
            pointItems.add(item);
        }
        PointOffersListAdapter adapter = new PointOffersListAdapter(this, pointItems);
        pointsBinding.pointsOffer.setAdapter(adapter);
    }

    private void initQuantityOfferDetails() {
        binding.offerName.setText(banner.getName());

        if (banner.getFileType().equals("IMAGE")) {
            binding.offerImage.setVisibility(View.VISIBLE);
            binding.offerVideo.setVisibility(View.GONE);
            String url = banner.getFile();
            url = url.replace("\\", "");
            Glide.with(OfferDetailsActivity.this).load(url).into(binding.offerImage);
        } else {
            binding.offerImage.setVisibility(View.GONE);
            binding.offerVideo.setVisibility(View.VISIBLE);
            String url = banner.getFile();
            // Same backslash stripping as the image branch, applied to both the video URL and its
            // thumbnail.
            url = url.replace("\\", "");

            String thumbnail = banner.getThumbnail();
            thumbnail = thumbnail.replace("\\", "");

            binding.offerVideo.setVideoUrl(url);
            binding.offerVideo.setThumbnail(thumbnail);
            binding.offerVideo.init();
        }

        binding.details.setText(banner.getDescription());
        // Appending "" turns each quantity into a String, so setText shows it as text instead of
        // treating a number as a resource id.
        binding.conditionQuantity.setText(banner.getBannerDetails().getConditionQuantity() + "");
        binding.invoiceQuantity.setText(banner.getBannerDetails().getInvoiceQuantity() + "");
        binding.offerQuantity.setText(banner.getBannerDetails().getOfferQuantity() + "");

        // Offer items and priority items use the same adapter class, each with its own list and
        // its own RecyclerView.
        OfferQuantitiesAdapter adapter =
                new OfferQuantitiesAdapter(this, banner.getBannerDetails().getQuantityOfferItems());
        OfferQuantitiesAdapter priorityAdapter = new OfferQuantitiesAdapter(this,
                banner.getBannerDetails().getPriorityItems());

        binding.offerProductsList.setLayoutManager(new LinearLayoutManager(this));
        binding.priorityProductsList.setLayoutManager(new LinearLayoutManager(this));

        binding.offerProductsList.setAdapter(adapter);
        binding.priorityProductsList.setAdapter(priorityAdapter);
    }
}
