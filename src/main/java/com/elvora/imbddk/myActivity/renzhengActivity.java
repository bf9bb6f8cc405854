/*
 * Collects a person's name, ID number, company, position, one uploaded image and a province/city
 * pair, then submits them to the presenter's "renzheng" request. initView prefills the form from
 * the cached UserInfoBean, and initData starts the GPS and permission checks and asks for the
 * current status, which ztRe shows. Picking an image goes through PictureSelector and
 * onActivityResult, then an upload whose reply (img1Re) sets img1Url, the value that is submitted.
 * A location fix from startLocation only preselects the province and city in the picker. On a
 * successful submit, rzRe sets RESULT_OK, updates the cached profile and closes the screen.
 */
package com.elvora.imbddk.myActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.files_return_Bean;
import com.elvora.imbddk.myBean.zhuangtaibean;
import com.elvora.imbddk.util.CheckIdCard;
import com.elvora.imbddk.util.Defines;
import com.elvora.imbddk.util.GlideEngine;
import com.elvora.imbddk.util.GpsUtil;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class renzhengActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed5)
    TextView ed5;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img1_closed)
    ImageView img1_closed;
    @BindView(R.id.but1)
    Button but1;
    /**
     * Holds the value the server returned for the image (from img1Re) or the first cached
     * certificate. It is empty after the close icon is tapped, and it stays at its old value while
     * an upload is still running, so submit can be blocked until img1Re arrives.
     */
    String img1Url;

    CityPickerView mPicker = new CityPickerView();
    /**
     * Set by the picker's onSelected or by the cached profile. Submit refuses to send unless both
     * are non-empty.
     */
    String province, city;
    CityConfig cityConfig;
    /**
     * Created only in startLocation, so it stays null if location never started; onDestroy checks
     * for that.
     */
    private LocationClient mLocationClient;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, renzhengActivity.class));
    }

    /**
     * Use this variant when the caller needs the RESULT_OK that rzRe sets after a successful
     * submit.
     */
    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, renzhengActivity.class), requestCode);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mPicker.init(this);
        // PRO_CITY limits the wheel to province and city, so onSelected's district is never used.
        cityConfig = new CityConfig.Builder().setCityWheelType(CityConfig.WheelType.PRO_CITY).build();
        cityConfig.setTitle("选择省市");
        cityConfig.setConfirmTextColorStr("#21D8D3");
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                renzhengActivity.this.province = province.getName();
                renzhengActivity.this.city = city.getName();
                // Joins the two names with no separator, e.g. province "A" and city "B" show as
                // "AB".
                ed5.setText(renzhengActivity.this.province + renzhengActivity.this.city);
            }

            @Override
            public void onCancel() {

            }
        });

        UserInfoBean infoBean = cacheUtils.getUserInfoBean();
        if (infoBean != null) {
            ed1.setText(infoBean.getRealname());
            ed2.setText(infoBean.getIdcrad());
            ed3.setText(infoBean.getCompanyname());
            ed4.setText(infoBean.getPositions());
            ed5.setText(infoBean.getProvince() + infoBean.getCity());
            province = infoBean.getProvince();
            city = infoBean.getCity();
            // Only the first certificate is used. Setting both the tag and img1Url means a tap
            // opens the preview instead of the gallery, and submit passes without a new upload.
            if (infoBean.getCertificates().size() > 0) {
                GlideEngine.createGlideEngine().loadGridImage(this, infoBean.getCertificates().get(0), img1);
                img1.setTag(infoBean.getCertificates().get(0));
                img1Url = infoBean.getCertificates().get(0);
                img1_closed.setVisibility(View.VISIBLE);
            }
            but1.setText("修改认证");
        }
    }

    @Override
    public void initData() {
        // The location check does not block. A dialog or permission request may still be open when
        // the status request below is sent.
        checkLocationPermission();

        // the presenter calls back the method named by the callback string
        mPresenter.urldata(new zhuangtaibean(), "hqzt", Utils.getmp("uid", cacheUtils.getUid()), "ztRe", true, 1);
    }

    public void ztRe(zhuangtaibean zhuangtaibean) {
        // Only authstate 3 shows the banner with the server's reason. Any other state hides it.
        if (zhuangtaibean.getAuthstate() == 3) {
            text1.setText("认证失败：" + zhuangtaibean.getReason() + ",请重新认证");
            text1.setVisibility(View.VISIBLE);
        } else {
            text1.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.but1, R.id.ed5, R.id.img1, R.id.img1_closed})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() is true, no branch runs for this click.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.ed5:
                KeyboardUtils.hideSoftInput(this);
                mPicker.showCityPicker();
                break;
            case R.id.but1:
                // Checks run in this order and stop at the first failure, with one toast each:
                // name, ID empty, ID format via CheckIdCard, company, position, image, then
                // province and city.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入姓名");
                } else if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入身份证号");
                } else if (!CheckIdCard.check(ed2.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确的证件号码");
                } else if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请输入公司名称");
                } else if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, "请输入您的职位");
                } else if (TextUtils.isEmpty(img1Url)) {
                    ToastUtils.showToast(this, "请上传有效证件");
                } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
                    ToastUtils.showToast(this, "请选择地址");
                } else {
                    // The certificates parameter is a JSON array of the single URL; Gson turns a
                    // list holding "x" into ["x"].
                    ArrayList<String> img = new ArrayList();
                    img.add(img1Url);
                    mPresenter.urldata(new BaseResponse(), "renzheng", Utils.getmp("uid", cacheUtils.getUid(), "realname", ed1.getText().toString(), "idcard", ed2.getText().toString(), "companyname", ed3.getText().toString(), "positions", ed4.getText().toString(), "certificates", new Gson().toJson(img), "province", province, "city", city), "rzRe");
                }
                break;
            case R.id.img1:
                // A null tag means no image is shown, so the gallery opens for one compressed
                // image under request 10010. Otherwise the tagged path or URL opens in an external
                // preview.
                if (img1.getTag() == null) {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCompress(true)
                            .isAndroidQTransform(false)
                            .forResult(10010);
                } else {
                    List<LocalMedia> previewList = new ArrayList<>();
                    LocalMedia media = new LocalMedia();
                    media.setPath(img1.getTag().toString());
                    previewList.add(media);
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, previewList);
                }
                break;
            case R.id.img1_closed:
                // Clears the image, tag and URL together, so the next tap opens the gallery and
                // submit is blocked again.
                img1.setImageResource(R.mipmap.tianjia);
                img1.setTag(null);
                img1_closed.setVisibility(View.GONE);
                img1Url = "";
                break;
        }
    }

    /**
     * Success callback of the submit request, named "rzRe" in clickView.
     */
    public void rzRe(BaseResponse baseResponse) {
        ToastUtils.showToast(this, "已提交，请等待审核");
        setResult(RESULT_OK);

        // The cached profile, if any, is marked authstate 1 locally, without refetching from the
        // server.
        UserInfoBean infoBean = cacheUtils.getUserInfoBean();
        if (infoBean != null) {
            infoBean.setAuthstate(1);
            cacheUtils.saveUserInfoBean(infoBean);
        }

        finish();
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        // The error goes to handleThrowable first. Only errorCode 1 also closes the screen.
        handleThrowable(e);
        if (errorCode == 1) finish();
    }

    @Override
    public void showLoading() {
        // Adds DialogUtils' loading dialog on top of the base class behaviour. dismissLoading
        // hides it the same way.
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }


    private void checkLocationPermission() {
        // Runs in three stages. If GPS is off, a dialog either closes the screen or opens location
        // settings. If the permissions are missing, they are requested under code 10002. With both
        // in place, location starts.
        if (!GpsUtil.isOPen(this)){
            new AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle("GPS未开启")
                    .setMessage("开启定位后才能使用该功能")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Code 888 makes onActivityResult run this check again after the user
                            // returns from settings.
                            startActivityForResult(intent, 888);
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else if (!EasyPermissions.hasPermissions(this, Defines.PERMISSION_STORAGE)) {
            EasyPermissions.requestPermissions(this, "应用需要存储和定位权限来提供更好的服务", 10002, Defines.PERMISSION_STORAGE);
        } else {
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denying the 10002 request closes the screen, so the form is never used without these
        // permissions.
        if (10002 == requestCode) {
            ToastUtils.showToast(this, "禁止了所需权限");
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (10002 == requestCode) {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is tested before resultCode, so the check runs again whatever the settings screen
        // returns.
        if (requestCode == 888) {
            checkLocationPermission();
        } else if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 10010 && selectList.size() > 0) {
                // The compressed path is read because the gallery was opened with
                // isCompress(true).
                String filePath = selectList.get(0).getCompressPath();
                GlideEngine.createGlideEngine().loadGridImage(this, filePath, img1);
                img1.setTag(filePath);
                img1_closed.setVisibility(View.VISIBLE);
                // The preview shows the local file at once, but img1Url changes only when the
                // upload's img1Re callback arrives.
                mPresenter.uploadfile(filePath, "img1Re", true, 1);
            }
        }
    }

    public void img1Re(files_return_Bean files_return_Bean) {
        // Stores the server's value for the uploaded file, which clickView sends as the
        // certificate.
        img1Url = files_return_Bean.getDatastr();
    }


    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.renzheng_layout;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running location client and drops an EventBus registration if one exists.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (mLocationClient != null) mLocationClient.stop();
    }

    private void startLocation() {
        // Asks for bd09ll coordinates with addresses every 3000 ms. The address is what fills
        // getProvince and getCity below.
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping on the first callback means only one fix is used.
                mLocationClient.stop();

                // A new config is built to preselect the located province and city, so the title
                // and colour from initView are set again on it. The cityConfig field is replaced
                // too.
                cityConfig = new CityConfig.Builder().setCityWheelType(CityConfig.WheelType.PRO_CITY).province(location.getProvince()).city(location.getCity()).build();
                cityConfig.setTitle("选择省市");
                cityConfig.setConfirmTextColorStr("#21D8D3");
                mPicker.setConfig(cityConfig);
            }
        });
        mLocationClient.start();
    }
}
