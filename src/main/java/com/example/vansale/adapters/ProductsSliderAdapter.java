/*
 * Supplies ViewPager pages, one per product, each showing the product image, name, code,
 * description and van-sale price. instantiateItem inflates a page, adds it to the container and
 * returns the view itself as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes the same view when the pager drops the page.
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
import com.bumptech.glide.request.target.Target;
import com.example.vansale.R;
import com.example.vansale.models.Product;

import java.util.ArrayList;

public class ProductsSliderAdapter extends PagerAdapter {
    private ArrayList<Product> products;
    private Context context;

    public ProductsSliderAdapter(ArrayList<Product> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_slider_item, container, false);
        // The pager expects instantiateItem to add the page to the container itself; returning the
        // view without adding it would leave the page blank.
        container.addView(view);

        ImageView image = view.findViewById(R.id.image);

        TextView title = view.findViewById(R.id.title);
        TextView productType = view.findViewById(R.id.product_type);
        TextView description = view.findViewById(R.id.description);
        TextView price = view.findViewById(R.id.price);

        // Glide loads the image at its full size, shows the placeholder until it arrives, and
        // caches both the source and the decoded result on disk.
        Glide.with(context)
                .load(products.get(position).getImage())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .placeholder(R.drawable.no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);

        title.setText(products.get(position).getName());
        productType.setText(products.get(position).getCode());
        description.setText(products.get(position).getDescription());
        // The price is shown with a fixed currency suffix appended.
        price.setText(products.get(position).getVansalePrice() + " IQD");

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }
}
