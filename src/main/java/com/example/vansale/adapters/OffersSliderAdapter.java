/*
 * Feeds a ViewPager with one page per slider offer, each page showing the offer's image, title,
 * type and description. instantiateItem inflates the page, attaches it and returns the page view
 * itself as the key object. isViewFromObject matches that key by identity, and destroyItem
 * detaches the same view when the pager drops the page.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.vansale.R;
import com.example.vansale.models.SliderOffer;

import java.util.ArrayList;

public class OffersSliderAdapter extends PagerAdapter {
    private ArrayList<SliderOffer> offers;
    private Context context;

    public OffersSliderAdapter(ArrayList<SliderOffer> offers, Context context) {
        this.offers = offers;
        this.context = context;
    }

    @Override
    public int getCount() {
        return offers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as its
        // key.
        return (object== view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View imageLayout = layoutInflater.inflate(R.layout.offer_slider_layout, container, false);
        // The page is attached to the container here, because the pager expects instantiateItem to
        // add the view it returns.
        container.addView(imageLayout);

        ImageView image = imageLayout.findViewById(R.id.image);
        TextView title = imageLayout.findViewById(R.id.title);
        TextView offerType = imageLayout.findViewById(R.id.offerType);
        TextView description = imageLayout.findViewById(R.id.description);

        // Glide shows the no_image drawable while the image loads and caches both the source and
        // the resized image on disk, so paging back can load from that cache.
        Glide.with(context)
                .load(offers.get(position).getImage())
                .placeholder(R.drawable.no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);

        title.setText(offers.get(position).getTitle());
        offerType.setText(offers.get(position).getType());
        description.setText(offers.get(position).getDescription());

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
