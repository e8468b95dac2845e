/*
 * Feeds a RecyclerView from a list of drawable resource ids, one item per entry. Each id becomes
 * the background of a circular image view in the recycle_adapter layout.
 */
package com.evrovio.gardenphotoeditor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Recycle_adapter extends RecyclerView.Adapter<Recycle_adapter.ViewHolder> {
    Context context;
    ArrayList<Integer> fontimagelist = new ArrayList<>();

    public Recycle_adapter(Context context, ArrayList<Integer> mPhotos) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so later changes to it appear once the
        // RecyclerView is notified.
        this.fontimagelist = mPhotos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_adapter, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Recycle_adapter.ViewHolder holder, int position) {

        // The entry is used as a background resource id, not as image content; for example,
        // position 2 shows the drawable whose id is the list's third entry.
        holder.font_imageview.setBackgroundResource(fontimagelist.get(position));

    }

    @Override
    public int getItemCount() {
        return fontimagelist.size();

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView font_imageview;

        public ViewHolder(View itemView) {
            super(itemView);


            font_imageview = itemView.findViewById(R.id.imageview_font);

        }
    }
}
