/*
 * Stand-in for the cropper's view (see CropImage): the image and its crop window, a tenth in from
 * each side until two fingers span another (with multi-touch on), with guidelines when ON.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    public enum Guidelines { OFF, ON }

    Guidelines guidelines;
    boolean multiTouchEnabled;
    private final Bitmap bitmap;
    private final Rect window; // in the bitmap's pixels
    private float scale = 1;
    private final Paint paint = new Paint();

    public CropImageView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        int dx = bitmap.getWidth() / 10, dy = bitmap.getHeight() / 10;
        window = new Rect(dx, dy, bitmap.getWidth() - dx, bitmap.getHeight() - dy);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    Bitmap getCroppedImage() {
        return Bitmap.createBitmap(bitmap, window.left, window.top, window.width(), window.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the image from the top-left corner, where the library centres it.
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawRect(window, paint);
        for (int i = 1; guidelines == Guidelines.ON && i < 3; i++) {
            float x = window.left + window.width() * i / 3f, y = window.top + window.height() * i / 3f;
            canvas.drawLine(x, window.top, x, window.bottom, paint);
            canvas.drawLine(window.left, y, window.right, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One finger does nothing here, while the library lets it drag the window or its edges.
        if (multiTouchEnabled && event.getPointerCount() == 2) {
            Rect spanned = new Rect((int) (event.getX(0) / scale), (int) (event.getY(0) / scale),
                    (int) (event.getX(1) / scale), (int) (event.getY(1) / scale));
            spanned.sort();
            if (spanned.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) && !spanned.isEmpty()) {
                window.set(spanned);
                invalidate();
            }
        }
        return true;
    }
}
