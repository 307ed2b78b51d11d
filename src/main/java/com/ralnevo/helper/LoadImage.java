/*
 * Loads one image for the image slider screen off the UI thread. It first tells the activity that
 * loading starts, then looks up the URL in the app-wide drawable cache or downloads and decodes it
 * and stores the result. Last, it hands the drawable to the activity and signals the end.
 */
package com.ralnevo.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.ralnevo.MyApp;
import com.ralnevo.autos.ImagesSliderActivity;

import java.io.InputStream;
import java.net.URL;

public class LoadImage extends AsyncTask<String, String, Drawable> {
    Context context;

    /**
     * The context must be an ImagesSliderActivity, because the pre and post callbacks cast it to
     * that type.
     */
    public LoadImage(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        ((ImagesSliderActivity) context).BeforeLoadImage();

    }

    @Override
    protected Drawable doInBackground(String... args) {

        MyApp appState = ((MyApp) context.getApplicationContext());
        Drawable drawable;

        // The first argument is both the cache key and the URL, so a cache hit skips the network
        // entirely.
        if (appState.CacheDrawable.isInCache(args[0])) {
            drawable = (Drawable) appState.CacheDrawable.getFromCache(args[0]);
        } else {
            drawable = null;
            try {
                URL myUrl = new URL(args[0]);
                // Try-with-resources closes the stream even when decoding throws.
                try (InputStream stream = (InputStream) myUrl.getContent()) {
                    drawable = Drawable.createFromStream(stream, null);
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
            // Stores whatever the fetch produced, so a later task with the same URL reads it from
            // the cache.
            appState.CacheDrawable.saveInCache(args[0], drawable);
        }

        return drawable;
    }

    @Override
    protected void onPostExecute(Drawable image) {

        super.onPostExecute(image);
        ((ImagesSliderActivity) context).setImage(image);
        ((ImagesSliderActivity) context).AfterLoadImage();

    }
}
