/*
 * Shows stored notifications in a scrolling list, loading them one page at a time from
 * DatabaseManager. Page 0 is read when the view is created. The scroll listener then asks for each
 * next page and appends it to the same adapter, and currentPage and isPaginating are shared
 * between the fragment and that listener.
 */
package com.example.vansale.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.adapters.NotificationsListAdapter;
import com.example.vansale.databinding.FragmentNotificationsBinding;
import com.example.vansale.models.Notification;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.PaginationScrollListener;

import java.util.ArrayList;

public class NotificationsFragment extends Fragment {
    private FragmentNotificationsBinding binding;
    private boolean isPaginating = false;
    private int currentPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentNotificationsBinding.inflate(inflater);
        // Reset so that a recreated view starts again from the first page rather than after the
        // pages the last view loaded.
        currentPage = 0;
        initNotificationsList();
        return binding.getRoot();
    }

    private void initNotificationsList() {
        ArrayList<Notification> list = DatabaseManager.getInstance(getContext()).getNotifications(currentPage);
        NotificationsListAdapter adapter = new NotificationsListAdapter(getContext(), list);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        binding.notifications.setLayoutManager(lm);
        binding.notifications.setAdapter(adapter);
        // Each fetch runs synchronously on the calling thread, so isPaginating is true only while
        // that call is in progress. isLastPage is fixed at false, so the fragment itself never
        // reports the pages as used up.
        binding.notifications.addOnScrollListener(new PaginationScrollListener(lm) {
            @Override
            protected void loadMoreItems() {
                isPaginating = true;
                currentPage += 1;
                ArrayList<Notification> list2 = DatabaseManager.getInstance(getContext()).getNotifications(currentPage);
                adapter.addMoreNotifications(list2);
                isPaginating = false;
            }

            @Override
            public boolean isLoading() {
                return isPaginating;
            }

            @Override
            public boolean isLastPage() {
                return false;
            }
        });
    }
}
