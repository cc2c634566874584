// Stand-in for the Facebook SDK's image downloader: it reads the request's URI through the content
// resolver (file and content URIs work offline; there is no network here), decodes it with
// BitmapFactory and calls back on the main thread with the bitmap or the error.
package com.facebook.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;

import java.io.InputStream;

public class ImageDownloader {
    public static void downloadAsync(final ImageRequest request) {
        Bitmap bitmap = null;
        Exception error = null;
        try {
            InputStream in = request.getContext().getContentResolver().openInputStream(request.getImageUri());
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap == null) error = new FacebookException("cannot decode " + request.getImageUri());
        } catch (Exception e) {
            error = e;
        }
        final ImageResponse response = new ImageResponse(request, error, bitmap);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (request.getCallback() != null) request.getCallback().onCompleted(response);
            }
        });
    }
}
