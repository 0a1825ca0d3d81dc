/*
 * Shows images in a list or grid, handing each entry string to Glide unchanged as the image
 * source. Rows are recycled through a ViewHolder kept in the view's tag, and setDataChanges
 * replaces the backing list and redraws.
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

public class ListImageAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater layoutInflater;
    private List<String> listImage;
    class ViewHolder {
        ImageView imgEmoji;
    }

    public ListImageAdapter(Context mContext, List<String> listImage) {
        this.context = mContext;
        this.listImage = listImage;
        layoutInflater= LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return listImage.size();
    }

    @Override
    public Object getItem(int position) {
        return listImage.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This replaces the inflater made in the constructor on every bind.
        layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh holder is built each call but replaced by the cached one from the tag when the
        // row is recycled.
        ViewHolder holder=new ViewHolder();

        if (convertView==null)
        {
            convertView = layoutInflater.inflate(R.layout.adapter_list_image,parent,false);
            holder.imgEmoji =convertView.findViewById(R.id.imgEmoiji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // No prefix is added here, unlike the assets adapter, so entries must already be full
        // paths or URIs Glide can load.
        Glide.with(context).load(listImage.get(position)).into(holder.imgEmoji);
        return convertView;
    }

    /**
     * The list is assigned without copying, so later edits by the caller appear on the next
     * redraw.
     */
    public void setDataChanges(List<String> listImages) {

        this.listImage = listImages;
        notifyDataSetChanged();
    }
}
