package com.elvora.imbddk.myInterface;

/**
 * Callback with a single method that receives a user id string.
 */
public interface haoyou_interface {
    void onDellHaoyou(String userid);
}
