package com.elvora.imbddk.myInterface;

import com.elvora.imbddk.myBean.dongtaibean;

/**
 * Callback with eight methods, each handed the dongtaibean of the item acted on; the implementer
 * decides what each one does.
 */
public interface fragment1_interface {
    void onZan(dongtaibean dt);

    void onCai(dongtaibean dt);

    void onShare(dongtaibean dt);

    void onRightClick(dongtaibean dt);

    void onIconClick(dongtaibean dt);

    void onItemClick(dongtaibean dt);

    void onCityClick(dongtaibean dt);

    void onLianxi(dongtaibean dt);
}
