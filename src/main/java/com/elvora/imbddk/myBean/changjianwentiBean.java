/*
 * A title and url pair from the server; both getters return an empty string instead of null.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;

public class changjianwentiBean implements Serializable {
    String title;
    String url;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
