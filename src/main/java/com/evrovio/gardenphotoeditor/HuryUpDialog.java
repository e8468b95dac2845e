/*
 * Shows a dialog with two caller-supplied texts and two buttons: one just closes it, the other
 * opens a store page for the given app link. The link is tried first as a market: URI; when no
 * installed app handles that scheme, it is opened as a web store address instead. The dialog
 * closes after either launch. Each call builds a fresh dialog from R.layout.hurryup_dialog and
 * shows it at once.
 */
package com.evrovio.gardenphotoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class HuryUpDialog {
    public void showDialog(final Activity activity, String text01,String text02,String applink){
        final Dialog dialog = new Dialog(activity);
        // Turns off back-key and outside-touch dismissal, so only the two buttons can close the
        // dialog.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hurryup_dialog);

        TextView textview01 = dialog.findViewById(R.id.text01);
        TextView textview02 = dialog.findViewById(R.id.text02);
        Button close_btn = dialog.findViewById(R.id.button01);
        Button ok = dialog.findViewById(R.id.button02);


        textview01.setText(text01);
        textview02.setText(text02);

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // applink is appended unchanged to both the market: prefix and the web prefix
                    // below, so it must form a valid path under each.
                    Intent intentPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://"+applink));
                    activity.startActivity(intentPlayStore);
                } catch (ActivityNotFoundException e) {
                    Intent intentWebPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/"+applink));
                    activity.startActivity(intentWebPlayStore);

                }
                dialog.dismiss();

            }
        });

        dialog.show();
    }

}
