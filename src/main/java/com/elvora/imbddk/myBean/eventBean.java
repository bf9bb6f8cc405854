/*
 * Carries one public int type, set at construction and still writable directly afterwards.
 */
package com.elvora.imbddk.myBean;

public class eventBean {
    public int type;

    public eventBean(int type) {
        this.type = type;
    }
}
