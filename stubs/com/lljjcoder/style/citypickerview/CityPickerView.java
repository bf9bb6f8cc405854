// Stand-in for citypickerview (com.lljjcoder): a dialog with a province wheel and a city wheel over a small list bundled here.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {
    /** Each row: the province, then its cities. */
    private static final String[][] PLACES = {
            {"北京市", "北京市"},
            {"上海市", "上海市"},
            {"天津市", "天津市"},
            {"重庆市", "重庆市"},
            {"广东省", "广州市", "深圳市", "珠海市", "佛山市", "东莞市"},
            {"浙江省", "杭州市", "宁波市", "温州市", "绍兴市"},
            {"江苏省", "南京市", "苏州市", "无锡市", "常州市"},
            {"四川省", "成都市", "绵阳市", "宜宾市"},
            {"湖北省", "武汉市", "宜昌市", "襄阳市"},
            {"山东省", "济南市", "青岛市", "烟台市"},
    };
    private static final String[][] GAT = {
            {"香港特别行政区", "香港"},
            {"澳门特别行政区", "澳门"},
            {"台湾省", "台北市", "高雄市"},
    };

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    /**
     * Only the context is kept here. The library's init also loads its full place data, whereas
     * this stub picks from the two small tables above.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Opens the dialog on the preset place (added to the list when it is not there); 确定 answers onSelected, 取消 onCancel. */
    public void showCityPicker() {
        final List<String[]> places = new ArrayList<>(Arrays.asList(PLACES));
        if (config.isShowGAT()) {
            places.addAll(Arrays.asList(GAT));
        }
        String preProvince = config.getDefaultProvinceName(), preCity = config.getDefaultCityName();
        int p0 = 0, c0 = 0;
        if (!preProvince.isEmpty()) {
            p0 = -1;
            for (int i = 0; i < places.size() && p0 < 0; i++) {
                if (places.get(i)[0].equals(preProvince)) {
                    p0 = i;
                }
            }
            if (p0 < 0) {
                places.add(preCity.isEmpty() ? new String[]{preProvince, preProvince} : new String[]{preProvince, preCity});
                p0 = places.size() - 1;
            }
            String[] row = places.get(p0);
            for (int i = 1; i < row.length; i++) {
                if (row[i].equals(preCity)) {
                    c0 = i - 1;
                }
            }
            if (!preCity.isEmpty() && !row[c0 + 1].equals(preCity)) {
                String[] grown = Arrays.copyOf(row, row.length + 1);
                grown[row.length] = preCity;
                places.set(p0, grown);
                c0 = row.length - 1;
            }
        }
        String[] provinces = new String[places.size()];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = places.get(i)[0];
        }
        final NumberPicker provinceWheel = wheel(provinces, p0);
        final NumberPicker cityWheel = wheel(cities(places.get(p0)), c0);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityWheel.setDisplayedValues(null);
                String[] c = cities(places.get(newVal));
                cityWheel.setMaxValue(c.length - 1);
                cityWheel.setDisplayedValues(c);
                cityWheel.setValue(0);
            }
        });
        LinearLayout box = new LinearLayout(context);
        box.addView(provinceWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        box.addView(cityWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // The library shows its wheels in a pop-up window at the bottom of the screen; this stub
        // uses an AlertDialog instead.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setView(box)
                .setPositiveButton("确定", (d, w) -> {
                    String[] row = places.get(provinceWheel.getValue());
                    if (listener != null) {
                        listener.onSelected(new ProvinceBean(row[0]), new CityBean(row[cityWheel.getValue() + 1]), null);
                    }
                })
                .setNegativeButton("取消", (d, w) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
        dialog.show();
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(config.getConfirmTextColorStr()));
        } catch (IllegalArgumentException badColour) {
            // keep the theme's colour
        }
    }

    private static String[] cities(String[] row) {
        return Arrays.copyOfRange(row, 1, row.length);
    }

    private NumberPicker wheel(String[] values, int value) {
        NumberPicker w = new NumberPicker(context);
        w.setMinValue(0);
        w.setMaxValue(values.length - 1);
        w.setDisplayedValues(values);
        w.setValue(value);
        w.setWrapSelectorWheel(false);
        w.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return w;
    }
}
