/*
 * Shows notifications as cards, each with a title, a body and the date part of its timestamp.
 * Binding reads one list reference by position. updateList swaps that reference, while
 * addMoreNotifications appends to the list already held, and both then redraw every row. The list
 * is shared with whoever passed it in or fetched it through getNotificationsList, so any change
 * made elsewhere needs a notify call before the screen shows it.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.NotificationItemBinding;
import com.example.vansale.models.Notification;

import java.util.ArrayList;

public class NotificationsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Notification> notifications;
    private LayoutInflater mInflater;
    private Context context;

    public NotificationsListAdapter(Context context, ArrayList<Notification> notifications) {
        this.mInflater = LayoutInflater.from(context);
        this.notifications = notifications;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated without a parent, so its root gets no layout params from the
        // RecyclerView. The params built below supply full width, content height and 16-pixel
        // margins on every side.
        NotificationItemBinding binding = NotificationItemBinding.inflate(mInflater);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.setMargins(16, 16, 16, 16);
        binding.getRoot().setLayoutParams(params);
        return new NotificationItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationItemViewHolder notificationItemViewHolder = (NotificationItemViewHolder) holder;
        Notification notification = notifications.get(position);
       String[] time;
        // Only the date part of an ISO timestamp is shown
        if (notification.getDate()!=null){
            // A value in the form "YYYY-MM-DDThh:mm" splits into two pieces, and the first piece
            // is shown. A value with no "T" gives a one-element array that holds the whole string.
            time = notification.getDate().split("T");
        }else{
            // A one-element array keeps time[0] a valid index, so a missing date reaches the date
            // view as null instead of throwing.
            time = new String[1];
        }
        notificationItemViewHolder.binding.title.setText(notification.getTitle());
        notificationItemViewHolder.binding.body.setText(notification.getBody());
        notificationItemViewHolder.binding.date.setText(time[0]);


    }
    @Override
    public int getItemCount() {
        return notifications.size();
    }

    private class NotificationItemViewHolder extends RecyclerView.ViewHolder{
        NotificationItemBinding binding;

       NotificationItemViewHolder(NotificationItemBinding notificationItemBinding) {
            super(notificationItemBinding.getRoot());
            binding = notificationItemBinding;
        }
    }
    public void updateList(ArrayList<Notification> list) {
        this.notifications = list;
        notifyDataSetChanged();
    }

    public ArrayList<Notification> getNotificationsList() {
        return notifications;
    }

    public void addMoreNotifications(ArrayList<Notification> moreLoadedItems) {
        // Appends in place to the list object currently held. This is the same object
        // getNotificationsList returns, and it may be the caller's own list from the constructor
        // or from updateList.
        this.notifications.addAll(moreLoadedItems);
        notifyDataSetChanged();
    }

}
