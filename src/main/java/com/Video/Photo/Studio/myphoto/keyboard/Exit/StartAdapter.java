/*
 * Binds a list of AppList entries to RecyclerView rows. Each row is inflated from adapter_start,
 * its name is set directly, and its icon URL goes to the shared ImageLoader, which fills the
 * ImageView. The adapter keeps the caller's list by reference, so a change to that list shows only
 * after the adapter is notified.
 */
package com.Video.Photo.Studio.myphoto.keyboard.Exit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Video.Photo.Studio.myphoto.keyboard.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * One row per app of the "more apps" list: its icon, loaded through the given ImageLoader, and its
 * name.
 */
public class StartAdapter extends RecyclerView.Adapter<StartAdapter.ViewHolder> {
    private Context context;
    private ArrayList<AppList> apps;
    private ImageLoader imageLoader;

    public StartAdapter(Context context, ArrayList<AppList> apps, ImageLoader imageLoader) {
        this.context = context;
        this.apps = apps;
        this.imageLoader = imageLoader;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row; the parent is
        // passed so the row's layout params are built for it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_start, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.app_name.setText(apps.get(position).getApp_name());
        // The loader fetches the icon, so binding returns at once and the image appears when the
        // loader sets it.
        imageLoader.displayImage(apps.get(position).getApp_icon(), holder.app_icon);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks up the two child views once per row, so a recycled row is not searched again on each
     * bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView app_icon;
        TextView app_name;

        ViewHolder(View itemView) {
            super(itemView);
            app_icon = itemView.findViewById(R.id.app_icon);
            app_name = itemView.findViewById(R.id.app_name);
        }
    }
}
