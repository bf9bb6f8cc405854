package com.elvora.imbddk.myInterface;

/**
 * Callback with a single method taking no arguments, fired on confirmation.
 */
public interface dia_log_interface {
    void onQueding();
}
