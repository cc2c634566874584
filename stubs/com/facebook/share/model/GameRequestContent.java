// Stand-in for the Facebook SDK's game request content; "to" holds comma-separated user ids.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameRequestContent {
    private final String to;

    private GameRequestContent(Builder builder) {
        to = builder.to;
    }

    public List<String> getRecipients() {
        return to == null || to.isEmpty() ? new ArrayList<String>() : Arrays.asList(to.split(","));
    }

    public static class Builder {
        private String to;

        public Builder setTo(String to) { this.to = to; return this; }
        /**
         * setTitle and setMessage ignore their arguments here, unlike the Facebook SDK, whose
         * content keeps them.
         */
        public Builder setTitle(String title) { return this; }
        public Builder setMessage(String message) { return this; }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}
