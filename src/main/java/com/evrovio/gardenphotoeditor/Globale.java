/*
 * Keeps bitmaps and an int in static fields, so every class in the process shares one copy of
 * each.
 */
package com.evrovio.gardenphotoeditor;

import android.graphics.Bitmap;

public class Globale {
    public static Bitmap bitmap = null;
    public static Bitmap bitmapcrop = null;
    public static Bitmap bitmapdone = null;
    public static Bitmap z0 = null;
    public static Bitmap bitmapfinal = null;
    public static int bunId;

}
