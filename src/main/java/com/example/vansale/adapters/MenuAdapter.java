/*
 * Shows menu entries, each with an icon and a title, and runs that entry's own action when its row
 * is tapped.
 */
package com.example.vansale.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vansale.databinding.MenuItemBinding;
import com.example.vansale.models.MyMenuItem;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<MyMenuItem> menu;


    public MenuAdapter( Context context, ArrayList<MyMenuItem> menu) {
        
        this.menu = menu;
        
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MenuItemBinding binding = MenuItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        // The binding is inflated without a parent, so the root has no layout params; these make
        // each row fill the list's width and wrap its height.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MenuItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        MenuItemViewHolder holder = ((MenuItemViewHolder) holder1);
        holder.binding.icon.setImageResource(menu.get(position).getIcon());
        holder.binding.title.setText(menu.get(position).getTitle());

        holder.itemView.setOnClickListener((view) -> {

            // Uses the position captured when the row was bound to pick the entry whose action
            // runs.
            menu.get(position).getAction().process();
        });


    }

    @Override
    public int getItemCount() {
        return menu.size()
                ;
    }

    private class MenuItemViewHolder extends RecyclerView.ViewHolder {
        MenuItemBinding binding;


        public MenuItemViewHolder(MenuItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }


    }

}
