/*
 * Starts Start_Activity under Robolectric with native graphics and waits for the announcement
 * dialog. It saves both windows as PNG files under target and prints the title and the two dialog
 * texts.
 */
package com.evrovio.gardenphotoeditor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: the app against the running announcement server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void run() throws Exception {
        Start_Activity activity = Robolectric.setupActivity(Start_Activity.class);
        // Null after 200 tries of 50 ms (about 10 s), and then the next lines throw.
        Dialog dialog = StartActivityTest.waitForDialog(200);
        save(activity.getWindow().getDecorView(), "target/launch-screen.png");
        save(dialog.getWindow().getDecorView(), "target/announcement.png");
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.app_title)).getText()
                + "\nAnnouncement: " + ((TextView) dialog.findViewById(R.id.text01)).getText()
                + " / " + ((TextView) dialog.findViewById(R.id.text02)).getText());
    }

    private static void save(View view, String path) throws Exception {
        // Uses the laid-out size, so a view with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
