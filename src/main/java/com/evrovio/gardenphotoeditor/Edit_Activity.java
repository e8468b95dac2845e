/*
 * Shows the decoded photo and sets up two side-scrolling lists. onCreate reads the stored uri
 * through PreferenceUtil and keeps the bitmap in the static Globale.bitmap, where other code can
 * read it. It hands one list of three placeholder drawables to both adapters.
 */
package com.evrovio.gardenphotoeditor;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the cropped image that Start_Activity stored under "resulturi", with placeholder lists.
 */
public class Edit_Activity extends AppCompatActivity {
    ImageView edit_image;
    RecyclerView recycle_list;
    RecyclerView sticker_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_);

        edit_image = findViewById(R.id.edit_image);
        // Only the uri's path reaches decodeFile, so the stored value must be a file uri for the
        // image to load.
        Globale.bitmap = BitmapFactory.decodeFile(Uri.parse(PreferenceUtil.getData(getApplicationContext(), "resulturi")).getPath());
        edit_image.setImageBitmap(Globale.bitmap);

        ArrayList<Integer> placeholders = new ArrayList<>(Arrays.asList(R.drawable.placeholder_1, R.drawable.placeholder_2, R.drawable.placeholder_3));
        recycle_list = findViewById(R.id.recycle_list);
        // HORIZONTAL with reverse false lays the items left to right in one scrolling row.
        recycle_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycle_list.setAdapter(new Recycle_adapter(this, placeholders));
        sticker_list = findViewById(R.id.sticker_list);
        sticker_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sticker_list.setAdapter(new Sticker_adapter(this, placeholders));
    }
}
