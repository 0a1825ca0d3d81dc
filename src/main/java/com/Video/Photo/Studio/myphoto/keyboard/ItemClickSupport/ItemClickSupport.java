/*
 * Adds tap handling to a RecyclerView without changing its adapter. A child-attach listener gives
 * each attached row one shared click listener, which looks up the row's ViewHolder and passes its
 * adapter position to the current OnItemClickListener. Call addTo once per RecyclerView, then
 * setOnItemClickListener; taps made before a listener is set do nothing.
 */
package com.Video.Photo.Studio.myphoto.keyboard.ItemClickSupport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item clicks for a RecyclerView: every row that the RecyclerView attaches reports its tap with its
 * adapter position.
 */
public class ItemClickSupport {
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read when the row is tapped, not when it is bound, so it
                // reflects inserts and removals. It can be RecyclerView.NO_POSITION while an
                // adapter change waits for layout.
                int position = mRecyclerView.getChildViewHolder(v).getAdapterPosition();
                mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Recycled views are attached again, so setting the listener on every attach keeps
                // each row covered; each call replaces the same listener.
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        return new ItemClickSupport(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
