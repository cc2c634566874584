// Stand-in for the Facebook SDK's image request.
package com.facebook.internal;

import android.content.Context;
import android.net.Uri;

public class ImageRequest {
    private final Context context;
    private final Uri imageUri;
    private final Callback callback;

    public interface Callback {
        void onCompleted(ImageResponse response);
    }

    private ImageRequest(Builder builder) {
        context = builder.context;
        imageUri = builder.imageUri;
        callback = builder.callback;
    }

    public Context getContext() { return context; }
    public Uri getImageUri() { return imageUri; }
    public Callback getCallback() { return callback; }

    public static class Builder {
        private final Context context;
        private final Uri imageUri;
        private Callback callback;

        public Builder(Context context, Uri imageUri) {
            this.context = context;
            this.imageUri = imageUri;
        }

        /**
         * setCallerTag discards the tag here, whereas the Facebook SDK's builder keeps it on the
         * request.
         */
        public Builder setCallerTag(Object callerTag) { return this; }
        public Builder setCallback(Callback callback) { this.callback = callback; return this; }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
