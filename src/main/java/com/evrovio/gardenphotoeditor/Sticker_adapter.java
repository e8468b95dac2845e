/*
 * Feeds a RecyclerView from a list of drawable resource ids, one item per entry. Each id becomes
 * the background of a rounded image view in the sticker_adapter layout.
 */
package com.evrovio.gardenphotoeditor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;

public class Sticker_adapter extends RecyclerView.Adapter<Sticker_adapter.ViewHolder> {
    Context context;
    ArrayList<Integer> sticker_list = new ArrayList<>();

    public Sticker_adapter(Context context, ArrayList<Integer> mPhotos) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so later changes to it appear once the
        // RecyclerView is notified.
        this.sticker_list = mPhotos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_adapter, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Sticker_adapter.ViewHolder holder, int position) {

        // The entry is used as a background resource id, not as image content; for example,
        // position 0 shows the drawable whose id is the list's first entry.
        holder.sticker_imageview.setBackgroundResource(sticker_list.get(position));

    }

    @Override
    public int getItemCount() {
        return sticker_list.size();

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView sticker_imageview;

        public ViewHolder(View itemView) {
            super(itemView);


            sticker_imageview = itemView.findViewById(R.id.sticker);

        }
    }
}
