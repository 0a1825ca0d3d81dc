/*
 * Shows a radio-button list of language names, reusing the font row layout and its view ids. The
 * checked row is driven by preferences: each bind reads the index saved under lpos, and a radio
 * click stores the language name under selectedLang and its index under lpos, then calls
 * notifyDataSetChanged so all visible rows rebind against the new value.
 */
package com.Video.Photo.Studio.myphoto.keyboard.adapter;

import android.app.Activity;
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

public class ListLangAdapters extends BaseAdapter {
    private Activity mContext;
    private List<String> listLang;
    private LayoutInflater layoutInflater;
    /**
     * Holds the last index read from or written to preferences; each bind overwrites it.
     */
    int selectedPos;

    class ViewHolder {
        TextView tvLang ;
        RadioButton radioLang;
    }

    public ListLangAdapters(Activity context, List<String> listLang) {
        this.mContext = context;
        this.listLang = listLang;
        layoutInflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listLang.size();
    }

    @Override
    public Object getItem(int position) {
        return listLang.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListLangAdapters.ViewHolder holder = new ListLangAdapters.ViewHolder();
        if (convertView == null) {
            // adapter_list_font is shared with the font list, so tv_font shows the language name
            // and radio_font marks the selection.
            convertView = layoutInflater.inflate(R.layout.adapter_list_font, parent, false);
            holder.tvLang = convertView.findViewById(R.id.tv_font);
            holder.radioLang = convertView.findViewById(R.id.radio_font);
            convertView.setTag(holder);
        } else {
            holder = (ListLangAdapters.ViewHolder)convertView.getTag();
        }
        // the selected language position is kept in preferences
        selectedPos= Prefrences.getPref(mContext,"lpos");
        holder.tvLang.setText(listLang.get(position));
        holder.radioLang.setChecked(position==selectedPos);
        // Keeping the position in the tag and reattaching the listener on each bind ties a
        // recycled row's click to the position it now shows.
        holder.radioLang.setTag(position);
        holder.radioLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callMethod(view);
                if (position==1){
                    if (mContext instanceof SettingActivity){
                    }
                }
            }
            private void callMethod(View view){
                // For example, clicking row 2 saves that row's name and index 2, and the rebind
                // then checks only row 2.
                Prefrences.setStringPref(mContext,"selectedLang", listLang.get(position));
                selectedPos= (int) view.getTag();
                Prefrences.setPref(mContext,"lpos",selectedPos);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
