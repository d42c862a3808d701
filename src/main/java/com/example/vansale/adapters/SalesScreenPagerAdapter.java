/*
 * Supplies the two tabs of the sales screen, sales invoices and returned sales invoices. It builds
 * a new fragment for each page and takes each title from string resources.
 */
package com.example.vansale.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.vansale.R;
import com.example.vansale.fragments.ReturnedSalesFragment;
import com.example.vansale.fragments.SalesFragment;

public class SalesScreenPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public SalesScreenPagerAdapter(FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SalesFragment();
            case 1:
                return new ReturnedSalesFragment();
        }

        // Any position other than 0 or 1 falls back to a sales fragment.
        return new SalesFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every notifyDataSetChanged, including the one in refreshViewPager,
        // drop both page fragments and rebuild them through getItem.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every position other than 0 gets the returned-sales title.
        if (position == 0)
            return context.getString(R.string.sales_invoices);
        else
            return context.getString(R.string.returned_sales_invoices);
    }

    public void refreshViewPager() {
        notifyDataSetChanged();
    }
}
