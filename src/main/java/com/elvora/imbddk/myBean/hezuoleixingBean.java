/*
 * A server-supplied type entry with an id, a name and an image. Equality and hashing rely on cid
 * alone, so contains or indexOf find an entry by its id regardless of its name or image.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.Objects;

/** A cooperation type; equal by cid. */
public class hezuoleixingBean implements Serializable {
    String cid;
    String name;
    String image;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof hezuoleixingBean)) return false;
        hezuoleixingBean that = (hezuoleixingBean) o;
        // Compares the raw field: null and "" cids are unequal, although getCid returns "" for
        // both.
        return Objects.equals(cid, that.cid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cid);
    }

    public String getCid() {
        return cid == null ? "" : cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getImage() {
        return image == null ? "" : image;
    }
}
