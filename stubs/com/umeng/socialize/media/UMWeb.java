// Stand-in for Umeng share SDK: a web link to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title = "";
    private String description = "";
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    /**
     * Kept but never sent here, whereas Umeng shows it as the link's image.
     */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String toUrl() {
        return url == null ? "" : url;
    }
}
