/*
 * Shows the sales invoices screen as tabbed pages from SalesScreenPagerAdapter. Whenever the view
 * is built, it shows a warning dialog if the database reports fake invoices.
 */
package com.example.vansale.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.vansale.R;
import com.example.vansale.adapters.SalesScreenPagerAdapter;
import com.example.vansale.databinding.FragmentInvoicesBinding;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;
import com.google.android.material.tabs.TabLayout;

public class InvoicesFragment extends Fragment
{
    private FragmentInvoicesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentInvoicesBinding.inflate(inflater);
        initPager();
        checkFakeInvoices();
        return binding.getRoot();
    }

    private void checkFakeInvoices()
    {
        // Checked on every view creation, so the warning comes back each time the screen opens
        // while such invoices remain.
        boolean hasFakeInvoices = DatabaseManager.getInstance(getContext()).hasFakeInvoices();
        if(hasFakeInvoices)
        {
            UIUtils.showMessageDialog(getActivity(), getString(R.string.has_fake_invoices), null);
        }
    }

    private void initPager()
    {
        // The child fragment manager is used because the pages live inside this fragment. With
        // BEHAVIOR_SET_USER_VISIBLE_HINT, pages are told through setUserVisibleHint when they
        // become visible.
        SalesScreenPagerAdapter pagerAdapter = new SalesScreenPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, getContext());
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Builds the tabs from the adapter's page titles and keeps the tab selection and the pager
        // in step both ways.
        binding.tabLayout.setupWithViewPager(binding.pager);
    }
}
