// Stand-in for Baidu location SDK: the listener that receives each location.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
