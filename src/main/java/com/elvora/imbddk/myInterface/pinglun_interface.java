package com.elvora.imbddk.myInterface;

/**
 * Callback with a single method that receives a dcid string.
 */
public interface pinglun_interface {
    void onPinglun(String dcid);
}
