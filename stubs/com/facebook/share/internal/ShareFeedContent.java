// Stand-in for the Facebook SDK's feed share content.
package com.facebook.share.internal;

public class ShareFeedContent {
    private final String link, linkName, linkCaption, linkDescription, picture;

    private ShareFeedContent(Builder builder) {
        link = builder.link;
        linkName = builder.linkName;
        linkCaption = builder.linkCaption;
        linkDescription = builder.linkDescription;
        picture = builder.picture;
    }

    public String getLink() { return link; }
    public String getLinkName() { return linkName; }
    public String getLinkCaption() { return linkCaption; }
    public String getLinkDescription() { return linkDescription; }
    public String getPicture() { return picture; }

    public static class Builder {
        private String link, linkName, linkCaption, linkDescription, picture;

        public Builder setLink(String link) { this.link = link; return this; }
        public Builder setLinkName(String linkName) { this.linkName = linkName; return this; }
        public Builder setLinkCaption(String linkCaption) { this.linkCaption = linkCaption; return this; }
        public Builder setLinkDescription(String linkDescription) { this.linkDescription = linkDescription; return this; }
        public Builder setPicture(String picture) { this.picture = picture; return this; }

        public ShareFeedContent build() {
            return new ShareFeedContent(this);
        }
    }
}
