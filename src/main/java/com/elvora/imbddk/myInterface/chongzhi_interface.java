package com.elvora.imbddk.myInterface;

/**
 * Callback with a single method that receives a money amount as a double.
 */
public interface chongzhi_interface {
    void onCheck(double money);
}
