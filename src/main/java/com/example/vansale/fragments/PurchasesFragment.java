/*
 * Hosts a tabbed pager of purchase screens whose pages come from PurchasesScreenPagerAdapter,
 * built on the child fragment manager so the pages belong to this fragment.
 */
package com.example.vansale.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.vansale.adapters.PurchasesScreenPagerAdapter;
import com.example.vansale.databinding.FragmentPurchasesBinding;
import com.google.android.material.tabs.TabLayout;

public class PurchasesFragment extends Fragment {

    private FragmentPurchasesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPurchasesBinding.inflate(inflater);

        initPager();

        return binding.getRoot();
    }

    private void initPager(){
        PurchasesScreenPagerAdapter pagerAdapter = new PurchasesScreenPagerAdapter(getChildFragmentManager(),0,getContext());
        binding.pager.setAdapter(pagerAdapter);
        // Links the pager and the tab layout so swiping selects a tab and selecting a tab moves
        // the pager.
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.setupWithViewPager(binding.pager);
    }
}
