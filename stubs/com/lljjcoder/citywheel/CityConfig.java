// Stand-in for citypickerview (com.lljjcoder): the picker's settings (title, confirm colour, Hong Kong/Macau/Taiwan, preset place).
package com.lljjcoder.citywheel;

public class CityConfig {
    /**
     * The library's enum has more wheel types than this one; it can also show a province-only
     * wheel or a province, city and district wheel.
     */
    public enum WheelType { PRO_CITY }

    private String title = "", confirmColor = "#0000FF", province = "", city = "";
    private boolean showGAT;

    private CityConfig() {
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getTitle() {
        return title;
    }

    public void setConfirmTextColorStr(String color) {
        confirmColor = color;
    }

    public String getConfirmTextColorStr() {
        return confirmColor;
    }

    public void setShowGAT(boolean show) {
        showGAT = show;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public String getDefaultProvinceName() {
        return province;
    }

    public String getDefaultCityName() {
        return city;
    }

    public static class Builder {
        private final CityConfig c = new CityConfig();

        /** Only PRO_CITY exists here: the picker shows a province wheel and a city wheel. */
        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        public Builder province(String name) {
            c.province = name == null ? "" : name;
            return this;
        }

        public Builder city(String name) {
            c.city = name == null ? "" : name;
            return this;
        }

        public CityConfig build() {
            return c;
        }
    }
}
