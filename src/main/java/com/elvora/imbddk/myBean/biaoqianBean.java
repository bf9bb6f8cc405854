/*
 * A tag with an id, a name and a selection flag. Equality and hashing use only rid, so two tags
 * with the same rid but different isselect values match in lists and sets. clone gives a copy
 * whose flag can be changed without affecting the original.
 */
package com.elvora.imbddk.myBean;

import java.io.Serializable;
import java.util.Objects;

/** A resource tag; isselect is a local UI flag. Equal by rid. */
public class biaoqianBean implements Serializable, Cloneable {
    String rid;
    String name;
    boolean isselect;

    @Override
    public biaoqianBean clone() throws CloneNotSupportedException {
        // All fields are String or boolean, so the shallow copy shares no mutable state with the
        // original.
        return (biaoqianBean) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof biaoqianBean)) return false;
        biaoqianBean that = (biaoqianBean) o;
        // Compares the raw field: a null rid and an empty rid are unequal here, although getRid
        // returns "" for both.
        return Objects.equals(rid, that.rid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rid);
    }

    public String getRid() {
        return rid == null ? "" : rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
