package com.example.vansale.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.vansale.R;
import com.example.vansale.fragments.PurchasesInvoicesFragment;
import com.example.vansale.fragments.ReturnedPurchasesFragment;

/**
 * Two tabs on the purchases screen: invoices at position 0 and returned purchases at position 1.
 */
public class PurchasesScreenPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    /**
     * Constructor for {@link FragmentPagerAdapter}.
     *
     * @param fragmentManager The {@code FragmentManager} that will be used to add this adapter's
     *                        fragment to their host.
     * @param behavior        One of {@link #BEHAVIOR_SET_USER_VISIBLE_HINT} or
     *                        {@link #BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT}.
     * @param context         Context used to resolve the page titles.
     */
    public PurchasesScreenPagerAdapter(@NonNull FragmentManager fragmentManager, int behavior, Context context) {
        // behavior is passed straight to FragmentPagerAdapter and decides whether off-screen
        // fragments get a user-visible hint or only the current one is resumed.
        super(fragmentManager, behavior);
        this.context = context;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Create a new Fragment to be displayed by the ViewPager.
        Fragment fragment;
        switch (position) {
            case 0: fragment = new PurchasesInvoicesFragment();
                break;
            case 1: fragment =  new ReturnedPurchasesFragment();
                break;
            // getCount is 2, so only positions 0 and 1 occur. Any other position would get the
            // invoices tab.
            default: fragment =  new PurchasesInvoicesFragment();
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate the page title based on the current position.
        String title;
        // Every position other than 0 is titled as returned purchases, matching getItem for the
        // two real tabs.
        if (position == 0) {
            title = context.getString(R.string.purchases);
        }
        else {
            title =  context.getString(R.string.returned_purchases);
        }
        return title;
    }

    @Override
    public int getCount() {
        // Return the number of Fragments in the adapter.
        return 2;
    }
}
