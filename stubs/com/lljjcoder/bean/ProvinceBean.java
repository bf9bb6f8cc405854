// Stand-in for citypickerview (com.lljjcoder): a province, by name.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
