/*
 * Feeds a grid with images stored in the app's assets, where each list entry is a path relative to
 * the assets folder. getView reuses recycled rows through a ViewHolder kept in the view tag and
 * has Glide load the asset URI into the row's ImageView. updateDataChanges swaps the backing list
 * and triggers a redraw, and setPositionSelected likewise only redraws.
 */
package com.Video.Photo.Studio.myphoto.keyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Video.Photo.Studio.myphoto.keyboard.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class BackgroundFromAssetsAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> listBackground;
    private LayoutInflater layoutInflater;

    public BackgroundFromAssetsAdapter(List<String> listBackground, Context context, int duration) {
        this.listBackground = listBackground;
        this.mContext = context;
        layoutInflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listBackground.size();
    }

    @Override
    public Object getItem(int position) {
        return listBackground.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is built on every call, but on a recycled row it is discarded in favour
        // of the cached one taken from the tag.
        BackgroundFromAssetsAdapter.ViewHolder holder = new BackgroundFromAssetsAdapter.ViewHolder();
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_bg_from_assets, parent, false);
            holder.imgBackground = convertView.findViewById(R.id.imgGvBackgroundFromAssets);
            convertView.setTag(holder);
        } else {
            holder = (BackgroundFromAssetsAdapter.ViewHolder)convertView.getTag();
        }
        Glide.with(mContext)
                .load("file:///android_asset/"+listBackground.get(position))
                .into(holder.imgBackground);
        return convertView;
    }
    public void setPositionSelected(int pos) {
        notifyDataSetChanged();
    }

    /**
     * The list is assigned, not copied, so later changes the caller makes to it show up on the
     * next redraw.
     */
    public void updateDataChanges(List<String> listBackground) {
        this.listBackground=listBackground;
        notifyDataSetChanged();
    }
    class ViewHolder {
        ImageView imgBackground;
    }
}
