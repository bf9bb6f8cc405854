/*
 * Drives a home screen with a rotating banner, a province-and-city picker and a tab pager whose
 * optional third tab is tied to a city. initView sets up the banner and the picker, sets a default
 * city and starts a GPS and permission check. That check either starts location updates, whose
 * first fix stores the city and builds the tabs through initviews, or builds the tabs right away
 * with the default city when GPS is declined or permission is denied. Returning from the GPS
 * settings screen runs the check again. Separately, initData loads banner items, which lbtRe keeps
 * for the click handler.
 */
package com.elvora.imbddk.myFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myActivity.MainActivity;
import com.elvora.imbddk.myActivity.hezuoleixingActivity;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.lunbotuBean;
import com.elvora.imbddk.util.Defines;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.GpsUtil;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class fragment1 extends BaseFragment implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.text1)
    TextView text1;

    @BindView(R.id.fabu)
    LinearLayout fabu;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.frag_page)
    ViewPager frag_page;

    List<fragment1_1> flist;
    /**
     * Serves the fragment1_1 pages from the list it is given, which is the same list as flist, so
     * positions 0 to size-1 map to pages and each page's getTitle becomes its tab label.
     */
    public static class PageAdapter extends FragmentPagerAdapter {

        private List<fragment1_1> fragments;

        public PageAdapter(FragmentManager fm, List<fragment1_1> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return fragments.get(position)
                    .getTitle();

        }

    }
    @Override
    protected void onRightClickListener(View view) {

    }

    @Override protected int getTitleBar() {
        return 0;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // When the fragment becomes visible again, the status bar is set back to white.
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.white),0);
            setStatusBar(true);
        }
    }


    @OnClick({R.id.fabu, R.id.line1})
    public void clickView(View view) {
        // Clicks are dropped whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.line1:
                // Any exception from hiding the keyboard or showing the picker is swallowed, so a
                // failed picker leaves the screen unchanged.
                try{
                    KeyboardUtils.hideSoftInput(activity);
                    mPicker.showCityPicker();
                }catch (Exception e){

                }

                break;

            case R.id.fabu:
                // The publish button opens hezuoleixingActivity with argument 0.
                hezuoleixingActivity.launch(mContext,0);
                break;
        }
    }

    CityConfig cityConfig;
    CityPickerView mPicker;
    private String city;

    @Override
    public int getLayoutId() {
        return R.layout.fragment1_layout;
    }

    @Override
    public void initView() {
        // The picker must exist before checkLocationPermission runs, because a later location fix
        // replaces its config.
        mPicker=new CityPickerView();
        checkLocationPermission();
        // Each banner item arrives here as path and is cast to lunbotuBean, so the banner must
        // only be given lunbotuBean lists, such as the one lbtRe passes in.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtils.loader(((lunbotuBean)path).getImage(),imageView);
            }
        });
        banner.setBannerStyle(1);//设置指示器样式
        banner.setIndicatorGravity(6);//设置指示器位置
        banner.setDelayTime(2000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks that come before lbtRe has run find lunbotu null and do nothing.
                if (lunbotu!=null){
                    Utils.openUrl(lunbotu.get(position).getUrls());
                }
            }
        });


        // This first config has no preset province or city; onReceiveLocation swaps in one that
        // opens on the located place.
        cityConfig = new CityConfig.Builder().
                setCityWheelType(CityConfig.WheelType.PRO_CITY).build();
        cityConfig.setTitle("选择省市");
        cityConfig.setConfirmTextColorStr("#21D8D3");
        cityConfig.setShowGAT(true);
        mPicker.setConfig(cityConfig);

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                fragment1.this.city=city.getName();
                text1.setText(fragment1.this.city);
                try{
                    // getTabAt(2) is null when there are fewer than three tabs, and the resulting
                    // exception is caught, so only the label of an existing city tab changes.
                    TabLayout.Tab tab=tab_layout.getTabAt(2);
                    tab.setText(fragment1.this.city);
                    ((TextView)tab.getCustomView().findViewById(R.id.tab_item_textview)).setText(fragment1.this.city);
                }catch (Exception e){

                }

                // Before the tabs are built, or with no city tab, the city is only kept for
                // initviews.
                if (flist != null && flist.size() == 3) {
                    flist.get(2).setCity(fragment1.this.city);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.init(mContext);
        // The default is set after checkLocationPermission has returned, but every path from that
        // check reaches initviews later, from a dialog button, a permission result or a location
        // fix. So initviews sees this default unless a fix has replaced it.
        city="北京市";
    }

    /**
     * Builds two fixed tabs, then a third titled with city when city is non-null; each fragment1_1
     * gets its title and a 1-based index, so for example the city tab gets index 3.
     */
    private void initviews(){
        List<String> list=new ArrayList<>();
        list.add("推荐");
        list.add("关注");
        if (city!=null){
            list.add(city);
        }
        flist=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            flist.add(new fragment1_1(list.get(i),i+1));
            // These placeholder tabs are cleared when setupWithViewPager refills the TabLayout
            // from the adapter's page titles.
            tab_layout.addTab(tab_layout.newTab());
        }
        // Only a third (city) tab is given the city; when city is null the list has two pages and
        // this step is skipped.
        if (flist.size()==3){
            flist.get(2).setCity(city);
        }
        frag_page.setAdapter(new PageAdapter(getChildFragmentManager(), flist));
        tab_layout.setupWithViewPager(frag_page,false);
        //给每个Tab设置view
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            if (tab!=null){
                tab.setCustomView(getTabView(i));
            }
        }
        //默认显示第一个为选中状态
        updateTabTextView(tab_layout.getTabAt(tab_layout.getSelectedTabPosition()),true);
        boldSelectedTab(tab_layout);
    }
    /**
     * 添加TabLayout选中状态的字体加粗效果
     * @param tabLayout
     */
    public void boldSelectedTab(final TabLayout tabLayout) {
        // The listener is added from a posted Runnable, so it runs after initviews returns; it
        // registers on the tab_layout field rather than on the tabLayout argument.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        updateTabTextView(tab,true);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        updateTabTextView(tab,false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        });
    }
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        // When city is empty, no tab text is restyled; a location fix with no city name therefore
        // leaves every tab in the normal style.
        if (TextUtils.isEmpty(city)){
            return;
        }
        //更新一下tab的文本控件
        if (tab.getCustomView() != null) {
            if (selected){
                TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The custom TextView's text is refreshed from the tab's own text, which holds
                // either the page title or the name set by the picker.
                textView.setText(tab.getText());
            }else {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setText(tab.getText());
            }
        }
    }
    //自定义Tab的View
  private View getTabView(int currentPosition) {
        // The view is inflated without a parent, so the root's layout parameters from the XML are
        // not applied; the label comes from the page title at the same index.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(flist.get(currentPosition).getTitle());
        return view;
    }
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The location check already ran in initView; a second one would build the tabs twice.
        mPresenter.urldata(new BaseListBean<lunbotuBean>(), "lunbotu", Utils.getmp("uid", cacheUtils.getUid()), "lbtRe");

    }
    ArrayList<lunbotuBean> lunbotu;
    /**
     * Keeps the list so banner click positions map to the same items, and hands it to the banner,
     * whose image loader casts each item back to lunbotuBean.
     */
    public void lbtRe(BaseListBean<lunbotuBean > bean){
        lunbotu=bean.getDataList();
        banner.update(bean.getDataList());
    }

    @Override
    public void lazyLoad() {

    }


    @Override
    public void showError(Throwable e, int errorCode) {
        // Presenter errors go through BaseFragment.handleThrowable, which may open a purchase or
        // top-up screen and shows a toast for API errors.
        handleThrowable(e);
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // The shared DialogUtils loading dialog is shown in addition to whatever the superclass
        // shows, and dismissLoading hides it again.
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();

        DialogUtils.getInstance().hideLoading();
    }



    private LocationClient mLocationClient;
    private void startLocation() {
        // A new client is created on each call; onDestroy stops only the latest one held in
        // mLocationClient.
        mLocationClient = new LocationClient(mContext);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Asks for a fix every 3000 ms, but the listener stops the client after its first fix.
        option.setScanSpan(3000);
        //需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // This cast requires the host activity to be MainActivity, whose nowcity field
                // receives the located city.
                city=location.getCity();
                ((MainActivity) getActivity()).nowcity=city;
                text1.setText(city);
                // The client is stopped on this first fix, before initviews builds the tabs, so
                // the periodic updates do not keep rebuilding them.
                mLocationClient.stop();
                initviews();
                // A new config replaces the earlier one so that the picker next opens at the
                // located province and city. The title, the GAT flag and the confirm colour are
                // set again because the new object starts without them.
                cityConfig = new CityConfig.Builder().
                        setCityWheelType(CityConfig.WheelType.PRO_CITY)
                        .province(location.getProvince())
                        .city(location.getCity())
                        .build();
                cityConfig.setTitle("选择省市");
                cityConfig.setShowGAT(true);
                cityConfig.setConfirmTextColorStr("#21D8D3");
                mPicker.setConfig(cityConfig);


            }
        });
        mLocationClient.start();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null when startLocation never ran, for example after a denied permission or
        // declined GPS.
        if (mLocationClient!=null){
            mLocationClient.stop();
        }
    }
    private void checkLocationPermission() {
        // There are three outcomes: if GPS is off a dialog is shown; if the
        // Defines.PERMISSION_STORAGE grant is missing a request starts; otherwise location starts
        // at once.
        if (!GpsUtil.isOPen(mContext)){
            new AlertDialog.Builder(mContext)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle("GPS未开启")
                    .setMessage("开启定位后才能使用该功能")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining keeps the default city and builds the tabs without a
                            // location fix.
                            initviews();
                        }
                    })
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // The result comes back to onActivityResult with request code 888,
                            // which runs this check again whether or not GPS was turned on.
                            startActivityForResult(intent,GPS_SETTING_REQUEST_CODE);
                            dialog.dismiss();
                        }
                    }).show();
        }else if(!EasyPermissions.hasPermissions(mContext, Defines.PERMISSION_STORAGE)){
            // The answer arrives through onRequestPermissionsResult, which passes it to
            // EasyPermissions and on to onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this,"应用需要存储和定位权限来提供更好的服务", RC_PERMISSION_STORAGE, Defines.PERMISSION_STORAGE);

        }else {
            startLocation();
        }

    }
    private static final int GPS_SETTING_REQUEST_CODE =888;


    private static final int RC_PERMISSION_STORAGE = 10002;//存储和定位权限的请求码
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A denial builds the tabs with the default city instead of waiting for a location fix.
        if (RC_PERMISSION_STORAGE==requestCode){
            initviews();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (RC_PERMISSION_STORAGE==requestCode){
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on here is what delivers it to onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == GPS_SETTING_REQUEST_CODE){
            checkLocationPermission();//跳回后，再次检查定位权限
        }
    }
}
