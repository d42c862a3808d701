/*
 * Feeds an image slider with banners, each shown either as a Glide-loaded image or as a custom
 * video player with a thumbnail, plus a description line. The banner list is held by reference:
 * renewItems swaps it, while deleteItem and addItem change the caller's list in place, and each is
 * followed by a full refresh. A banner with a usable link name opens OfferDetailsActivity with the
 * banner as the "offer" extra from three places: the description, the whole slide and the video's
 * view-offer control. playVideo works on a separate map of position to VideoView, stopping every
 * entry before starting the chosen one.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.example.vansale.R;
import com.example.vansale.activities.OfferDetailsActivity;
import com.example.vansale.custom_components.CustomVideoPlayer;
import com.example.vansale.models.BannersResponse;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.HashMap;
import java.util.List;

public class BannerSliderAdapter extends SliderViewAdapter<BannerSliderAdapter.SliderAdapterVH> {

    private List<BannersResponse.Banner> mSliderItems;
    /**
     * Maps a slider position to its VideoView; playVideo reads it to stop and start playback.
     */
    private HashMap<Integer, VideoView> videoViews = new HashMap<>();

    private Context context;

    public BannerSliderAdapter(Context context, List<BannersResponse.Banner> banners) {
        this.context = context;
        this.mSliderItems = banners;
    }

    public void renewItems(List<BannersResponse.Banner> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(BannersResponse.Banner sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so no layout params from the slider container are applied
        // to the root.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        BannersResponse.Banner sliderItem = mSliderItems.get(position);

        // Any file type other than exactly "IMAGE" is treated as a video, so that branch also
        // needs a non-null thumbnail.
        if (sliderItem.getFileType().equals("IMAGE")) {
            viewHolder.video.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.VISIBLE);
            String url = sliderItem.getFile().replace("\\", "");
            Glide.with(viewHolder.itemView)
                    .load(url)
                    .fitCenter()
                    .into(viewHolder.image);
        } else {

            viewHolder.image.setVisibility(View.GONE);
            viewHolder.video.setVisibility(View.VISIBLE);
            String url = sliderItem.getFile().replace("\\", "");
            String thumbnailUrl = sliderItem.getThumbnail().replace("\\", "");
            viewHolder.video.setVideoUrl(url);
            viewHolder.video.setThumbnail(thumbnailUrl);
            viewHolder.video.init();
            viewHolder.video.getViewOffer().setOnClickListener(v -> {
                // A link counts as present only when it is non-null and not the literal text
                // "NULL". The same test guards the description and whole-slide clicks and the
                // view-offer visibility below.
                if (sliderItem.getLinkName() != null && !sliderItem.getLinkName().equals("NULL")) {
                    Intent intent = new Intent(context, OfferDetailsActivity.class);
                    intent.putExtra("offer", sliderItem);
                    context.startActivity(intent);
                }
            });
        }
        viewHolder.description.setText(sliderItem.getDescription());

        viewHolder.description.setOnClickListener(v -> {
            if (sliderItem.getLinkName() != null && !sliderItem.getLinkName().equals("NULL")) {
                Intent intent = new Intent(context, OfferDetailsActivity.class);
                intent.putExtra("offer", sliderItem);
                context.startActivity(intent);
            }
        });

        // This runs for image banners too, although their video view has already been hidden.
        if (sliderItem.getLinkName() != null && !sliderItem.getLinkName().equals("NULL"))
            viewHolder.video.getViewOffer().setVisibility(View.VISIBLE);
        else
            viewHolder.video.getViewOffer().setVisibility(View.GONE);

        viewHolder.itemView.setOnClickListener(v -> {
            if (sliderItem.getLinkName() != null && !sliderItem.getLinkName().equals("NULL")) {
                Intent intent = new Intent(context, OfferDetailsActivity.class);
                intent.putExtra("offer", sliderItem);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Stops playback on every mapped view, then starts the one at this position only if it is
     * mapped and not already playing. For an unmapped position every video is left stopped.
     */
    public void playVideo(int position) {
        for (int key : videoViews.keySet())
            videoViews.get(key).stopPlayback();

        if (videoViews.get(position) != null && !videoViews.get(position).isPlaying())
            videoViews.get(position).start();
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        ImageView image;
        CustomVideoPlayer video;
        TextView description;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            video = itemView.findViewById(R.id.video);
            description = itemView.findViewById(R.id.details);
        }
    }
}
