/*
 * Stand-in for the outside image loader that the app calls as com.a.a.ImageLoader. It hands the
 * work to Picasso: the picture is fetched and decoded off the main thread, then shown.
 */
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader create(Context context) {
        return new ImageLoader(context);
    }

    /**
     * Shows loading at once, then the picture at url, or failed when it can't be had.
     */
    public void display(ImageView view, String url, Bitmap loading, Bitmap failed) {
        Picasso.with(context).load(url)
                .placeholder(new BitmapDrawable(context.getResources(), loading))
                .error(new BitmapDrawable(context.getResources(), failed))
                .into(view);
    }
}
