/*
 * Lists the items of a points offer passed as a serializable "POINTS_OFFER" extra, by handing the
 * offer's item list to a vertical RecyclerView adapter.
 */
package com.example.vansale.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.R;
import com.example.vansale.adapters.PointOffersListAdapter;
import com.example.vansale.databinding.ActivityViewPointOffersBinding;
import com.example.vansale.models.Point;

public class ViewPointOffersActivity extends BaseActivity {

    private ActivityViewPointOffersBinding binding;
    private Point point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_point_offers);
        point = (Point) getIntent().getExtras().getSerializable("POINTS_OFFER");
        // The offer must be read from the extras before this call, since intPointOffers uses it.
        intPointOffers();
    }

    private void intPointOffers() {
        binding.pointsOffer.setLayoutManager(new LinearLayoutManager(this));
        PointOffersListAdapter pointOffersListAdapter = new PointOffersListAdapter(this, point.getPointItemData().getPointItems());
        binding.pointsOffer.setAdapter(pointOffersListAdapter);
    }
}
