/*
 * Shows and edits the profile of the user whose uid is cached: initData requests it under the
 * "gerenxinxi" key, and daRe fills the views and keeps the returned UserInfoBean in info. Row taps
 * gather edits into the fields age, sex, icon, descs, rid1, rid2 and addstate. Some edits come
 * from pickers on this screen and some come back from other screens through onActivityResult. A
 * picked image is uploaded at once, and uploadRe stores the returned string as icon. Pressing but1
 * sends the non-empty edits plus addstate under "bianjixinxi", and tijiaoRe then closes the
 * screen.
 */
package com.elvora.imbddk.myActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.BaseObjectBean;
import com.elvora.imbddk.myBean.UserInfoBean;
import com.elvora.imbddk.myBean.files_return_Bean;
import com.elvora.imbddk.util.GlideEngine;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class jibenxinxiActivity extends BaseActivity {


    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.line5)
    LinearLayout line5;
    @BindView(R.id.line6)
    LinearLayout line6;
    @BindView(R.id.line7)
    LinearLayout line7;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * Pending edits, each null until the user changes it. A null or empty one is left out of the
     * save request, so a field the user never touched is not sent even when the profile already
     * has a value.
     */
    String age,sex,icon,descs,rid1,rid2;
    /**
     * Seeded from the loaded profile and always sent on save; if the user saves before the profile
     * loads, it goes out as 0.
     */
    int addstate;
    /**
     * Null until daRe runs; the rows that open editors or toggle the switch do nothing while it is
     * null.
     */
    UserInfoBean info;

    /**
     * No extras are passed; the profile is fetched by the cached uid once the screen starts.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, jibenxinxiActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.jibenxinxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

    }



    @Override
    public void initListener() {


    }

    /**
     * One handler serves every row and the save button, and these ids must match the ones wired in
     * the binding class. RAUtils.isNotLegal can drop the click before any branch runs.
     */
    @OnClick({R.id.line1, R.id.line2, R.id.line3,R.id.line4,R.id.line5,R.id.line6,R.id.line7,R.id.but1,R.id.line11,R.id.line12,R.id.line13})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (v.getId()){
            case R.id.but1:
                // The map starts with only the uid. For example, after picking just a birth date,
                // the request carries uid, age and addstate.
                Map<String, Object> mp = Utils.getmp("uid", cacheUtils.getUid());
                if (!TextUtils.isEmpty(age)){
                    mp.put("age", age);
                }
                if (!TextUtils.isEmpty(icon)){
                    mp.put("icon", icon);
                }
                if (!TextUtils.isEmpty(sex)){
                    mp.put("sex", sex);
                }
                if (!TextUtils.isEmpty(descs))
                    mp.put("descs", descs);
                if (!TextUtils.isEmpty(rid1)){
                    mp.put("rid1", rid1);
                }
                if (!TextUtils.isEmpty(rid2))
                    mp.put("rid2", rid2);
                // Sent as a string, for example "1", and unlike the other fields it is added even
                // when unchanged.
                mp.put("addstate", addstate + "");
                // The callback name tijiaoRe is passed as a plain string, so the compiler will not
                // catch a mismatch if that method is renamed.
                mPresenter.urldata(new BaseResponse(), "bianjixinxi", mp, "tijiaoRe");
                break;
            case R.id.line11:
            case R.id.line12:
            case R.id.line13:
                // All three rows open the same screen, and no result is read back from it here.
                renzhengActivity.launch(this);
                break;
            case R.id.line1:
                // Single-image pick, compressed and cropped to 400 by 400 under a circular dimmed
                // layer. The result returns under request code 10010.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .isAndroidQTransform(false)
                        .isEnableCrop(true)
                        .circleDimmedLayer(true)
                        .cropImageWideHigh(400,400)
                        .forResult(10010);
                break;
            case R.id.line2:
                //出生年月
                Utils.StartTimePicker(this, (date, v1) -> {//选中事件回调
                    // The picked date is kept as yyyy-MM-dd text, for example 1990-05-03, and that
                    // string is what save sends as age.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    age= format.format(date);
                    text3.setText(age);
                });
                break;
            case R.id.line3:
                //选择性别
                Utils.showPopupWindow(this, line3, Arrays.asList("男", "女"), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen item's text becomes sex, so save sends the same label the
                        // list shows.
                        sex = (String) parent.getItemAtPosition(position);
                        text4.setText(sex);
                        ((PopupWindow) line3.getTag()).dismiss();
                    }
                }, null);
                break;
            case R.id.line4:
                // Nothing to switch until the profile has loaded. Any nonzero value counts as on,
                // so it switches to 0 here.
                if (info == null) break;
                // The field, label, icon and info are updated together so all four agree until the
                // next load.
                if (addstate == 0) {
                    addstate = 1;
                    text5.setText("开");
                    img2.setImageResource(R.mipmap.kai);
                    info.setAddstate(1);
                } else {
                    addstate = 0;
                    text5.setText("关");
                    img2.setImageResource(R.mipmap.guan);
                    info.setAddstate(0);
                }
                break;
            case R.id.line5:
               if (info!=null){

                   // The current text is passed in as the starting value, and the edited text
                   // comes back under request code 100.
                   jianjie_bianji_Activity.launch(this,100,info.getDescs());

               }
                break;
            case R.id.line6:
                if (info!=null){
                    // Type 0 goes with the rid1 list and code 101; the line7 row uses type 1, the
                    // rid2 list and code 102.
                    ziyuanListActivity.launch(this,0,info.getRid1list(),101);
                }
                break;
            case R.id.line7:
                if (info!=null){
                    ziyuanListActivity.launch(this,1,info.getRid2list(),102);
                }
                break;
        }

    }

    @Override
    public void initData() {
        loaddata();
    }

    private void loaddata() {
        // The -1 matches the showError case that closes the screen when this load fails.
        mPresenter.urldata(new BaseObjectBean<UserInfoBean>(), "gerenxinxi", Utils.getmp("uid", cacheUtils.getUid()), "daRe",
                true, -1);
    }

    /**
     * A reply with no data object closes the screen. Empty age, sex and descs get placeholder
     * text. These values fill views only: the pending fields stay null, so saving without edits
     * resends none of them.
     */
    public void daRe(BaseObjectBean<UserInfoBean> bean) {
        info=bean.getDataobject();
        if (info==null){
            finish();
            return;
        }
        GlideUtils.loader(info.getIcon(), img1);
        text2.setText(info.getNickname());

        if (!TextUtils.isEmpty(info.getAge())) {
            text3.setText(info.getAge());
        } else {
            text3.setText("选择日期");
        }
        if (!TextUtils.isEmpty(info.getSex())) {
            text4.setText(info.getSex());
        } else {
            text4.setText("选择性别");
        }
        // The only pending field seeded from the profile, because save always sends it.
        addstate = info.getAddstate();
        if (addstate == 0) {
            text5.setText("关");
            img2.setImageResource(R.mipmap.guan);
        } else {
            text5.setText("开");
            img2.setImageResource(R.mipmap.kai);
        }
        text6.setText(info.getPositions());
        text7.setText(info.getCompanyname());
        if (!TextUtils.isEmpty(info.getDescs())) {
            text8.setText(info.getDescs());
        } else {
            text8.setText("请编辑简介");
        }
    }


    public void tijiaoRe(BaseResponse response) {
        ToastUtils.showToast(this, "保存成功！");
        finish();
    }


    /**
     * For id -1, a failed profile load, the screen closes. For id 1, a failed icon upload, the
     * stored icon replaces the local preview drawn in onActivityResult.
     */
    @Override
    public void showError(Throwable e, int id) {
        handleThrowable(e);
        switch (id) {
            case -1:
                finish();
                break;
            case 1:
                GlideUtils.loader(info.getIcon(), img1);
                break;
        }

    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the shared loading dialog on top of the base behaviour; dismissLoading hides the
        // same instance.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    /**
     * Results other than RESULT_OK are ignored, so cancelling a picker or editor leaves the fields
     * as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 100:
                    // An empty result leaves descs empty, so it is not sent on save, and the label
                    // goes back to its placeholder.
                    descs=data.getStringExtra("sr");
                    if (!TextUtils.isEmpty(descs)) {
                        text8.setText(descs);
                        info.setDescs(descs);
                    } else {
                        text8.setText("请编辑简介");
                    }
                    break;
                case 102:
                    // The ids come back as one comma-separated string, which is sent unchanged as
                    // rid2. It is also split into info's list, for example "3,7" becomes
                    // ["3","7"], so reopening the list screen starts from this choice.
                    rid2=data.getStringExtra("ids");
                    List<String>list2=new ArrayList<>();
                    for (String s:rid2.split(",")){
                        list2.add(s);
                    }
                    info.setRid2list(list2);
                    break;
                case 101:
                    // Same handling as code 102, but for rid1 and its list.
                    rid1=data.getStringExtra("ids");
                    List<String>list1=new ArrayList<>();
                    for (String s:rid1.split(",")){
                        list1.add(s);
                    }
                    info.setRid1list(list1);
                    break;
                case 10010:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path;
                    // The cropped file is used when the image was cut; otherwise the compressed
                    // file is used.
                    if (selectList.get(0).isCut()) {
                        path = selectList.get(0).getCutPath();
                    } else {
                        path = selectList.get(0).getCompressPath();
                    }
                    // The upload uses id 1 for showError, and the local file is shown right away
                    // as a preview. icon is set only in uploadRe, so saving before the upload
                    // returns sends no icon.
                    mPresenter.uploadfile(path, "uploadRe",
                            true,1);
                    GlideUtils.loader(path, img1);
                    break;
            }


        }
    }

    /**
     * Stores the string the upload returned; save sends it as icon.
     */
    public void uploadRe(files_return_Bean bean) {
        icon = bean.getDatastr();
    }
}
