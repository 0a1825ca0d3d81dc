/*
 * Binds a list of ItemTheme entries to a grid, showing each as a cell filled with the color
 * resource that the entry's getIdTheme returns. getView inflates adapter_theme only when no
 * recycled cell is offered and keeps the imTheme view in a ViewHolder stored as the view's tag, so
 * later binds only look it up and recolor it.
 */
package com.Video.Photo.Studio.myphoto.keyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Video.Photo.Studio.myphoto.keyboard.R;
import com.Video.Photo.Studio.myphoto.keyboard.item.ItemTheme;

import java.util.ArrayList;

public class AdapterGridView extends ArrayAdapter<ItemTheme> {

    class ViewHolder {
        TextView imTheme;
    }

    private Context context;
    /**
     * The same list handed to the superclass, kept so getView can read items by position.
     */
    private ArrayList<ItemTheme> arrChooseTheme;

    public AdapterGridView(Context context, int resource, ArrayList<ItemTheme> arrChooseTheme) {
        super(context, resource, arrChooseTheme);
        this.arrChooseTheme = arrChooseTheme;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterGridView.ViewHolder holder;
        View rowView = convertView;
        if (convertView == null) {
            holder = new AdapterGridView.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            rowView = inflater.inflate(R.layout.adapter_theme, parent, false);
            holder.imTheme = rowView.findViewById(R.id.imTheme);
            rowView.setTag(holder);
        } else {
            holder = (AdapterGridView.ViewHolder) rowView.getTag();
        }
        // getIdTheme must yield a color resource id, because it is resolved through the context's
        // resources and painted as the cell background.
        holder.imTheme.setBackgroundColor(context.getResources().getColor(arrChooseTheme.get(position).getIdTheme()));
        return rowView;
    }
}
