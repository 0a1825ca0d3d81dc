/*
 * Shows a radio-button list of fonts, each row drawn in its own typeface loaded from the assets
 * fonts folder. The chosen row is not held by the adapter between binds: every getView reads the
 * index saved under fpos, and a radio click writes the font file name under selectedFont and its
 * index under fpos, then calls notifyDataSetChanged so every visible row rebinds and only the
 * saved index stays checked.
 */
package com.Video.Photo.Studio.myphoto.keyboard.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.Video.Photo.Studio.myphoto.keyboard.R;
import com.Video.Photo.Studio.myphoto.keyboard.activity.SettingActivity;
import com.Video.Photo.Studio.myphoto.keyboard.util.Prefrences;

import java.util.List;

public class ListFontAdapters extends BaseAdapter {
    private Activity mContext;
    private List<String> listFont;
    private LayoutInflater layoutInflater;
    /**
     * Holds the last index read from or written to preferences; each bind overwrites it, so
     * preferences stay the source of truth.
     */
    int selectedPos;

    class ViewHolder {
        TextView tvFont ;
        RadioButton radioFont;
    }

    public ListFontAdapters(Activity context, List<String> listFont) {
        this.mContext = context;
        this.listFont = listFont;
        layoutInflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listFont.size();
    }

    @Override
    public Object getItem(int position) {
        return listFont.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListFontAdapters.ViewHolder holder = new ListFontAdapters.ViewHolder();
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_list_font, parent, false);
            holder.tvFont = convertView.findViewById(R.id.tv_font);
            holder.radioFont = convertView.findViewById(R.id.radio_font);
            convertView.setTag(holder);
        } else {
            holder = (ListFontAdapters.ViewHolder)convertView.getTag();
        }
        // the selected font position is kept in preferences
        selectedPos= Prefrences.getPref(mContext,"fpos");
        // A new Typeface is created from the asset file on every bind; an entry Roboto.ttf is read
        // from fonts/Roboto.ttf.
        holder.tvFont.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/"+listFont.get(position)));
        holder.radioFont.setChecked(position==selectedPos);
        // The row index travels in the radio's tag for the click handler to read back, and the
        // listener is reattached on each bind because a recycled row may now stand for another
        // position.
        holder.radioFont.setTag(position);
        holder.radioFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callMethod(view);
                if (position== 1 ||position==4 ||position==9 || position==14 ||position==18){
                    if (mContext instanceof SettingActivity){
                    }
                }
            }
            private void callMethod(View view){
                Prefrences.setStringPref(mContext,"selectedFont", listFont.get(position));
                // The index is saved before notifyDataSetChanged because the rebind reads the
                // checked row back from preferences.
                selectedPos= (int) view.getTag();
                Prefrences.setPref(mContext,"fpos",selectedPos);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
