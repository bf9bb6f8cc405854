// Stand-in for citypickerview (com.lljjcoder): a district (unused by the PRO_CITY wheel), by name.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
