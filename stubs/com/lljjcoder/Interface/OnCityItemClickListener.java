// Stand-in for citypickerview (com.lljjcoder): the picker's answer, a chosen place or a cancel.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {
    /** district is null for the PRO_CITY wheel. */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
