/*
 * Shows a matching screen with a spinning image while one server request runs, then waits three
 * seconds and either opens a user's page or reports the error, and closes itself. The launch
 * overloads put "type" and optionally "city" or "taid" into the Intent. initView reads and checks
 * these extras, and initData picks the request from type. The string "pipeiRe" sent with each
 * request names the two pipeiRe overloads, which take the two response types the requests are
 * built with. Every reply posts its step to the shared handler.
 */
package com.elvora.imbddk.myActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.base.BaseResponse;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myBean.BaseObjectBean;
import com.elvora.imbddk.myBean.pipeiBean;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;

public class pipeizhongActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    /**
     * 0 and 1 are match requests, and 0 gets the same-city title; 2 targets the user in taid; -1
     * means the extra was missing.
     */
    int type;
    String city;
    @BindView(R.id.qiu)
    ImageView qiu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.con)
    TextView con;
    /**
     * No city is passed, so the hint text keeps whatever the layout defines.
     */
    public static void launch(Context context, int type) {
        Intent i = new Intent(context, pipeizhongActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    /**
     * A non-empty city is put into the hint text by initView.
     */
    public static void launch(Context context, int type, String city) {
        Intent i = new Intent(context, pipeizhongActivity.class);
        i.putExtra("type", type);
        i.putExtra("city", city);
        context.startActivity(i);
    }

    /**
     * Always uses type 2; an empty or missing taid makes initView close the screen.
     */
    public static void launch(Context context, String taid) {
        Intent i = new Intent(context, pipeizhongActivity.class);
        i.putExtra("type", 2);
        i.putExtra("taid", taid);
        context.startActivity(i);
    }

    @OnClick({R.id.back})
    public void clickView(View v) {
        // Clicks are ignored whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }
        if(v.getId()==R.id.back) {
            finish();
        }
    }
    String taid;
    /** Runs the delayed steps below; onDestroy drops those still waiting. */
    private final Handler handler = new Handler();
    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this,Color.parseColor("#11111F"),0);
        setStatusBar(false);
        // The -1 default marks a missing extra, and any negative type closes the screen before
        // views are filled in.
        type = getIntent().getIntExtra("type", -1);
        if (type < 0) {
            finish();
            return;
        }
        taid = getIntent().getStringExtra("taid");
        if(type==2&&TextUtils.isEmpty(taid)) {
            finish();
            return;
        }
        city=getIntent().getStringExtra("city");
        if(!TextUtils.isEmpty(city))
            con.setText("正在努力为您寻找"+city+"用户…");
        if(type==0) {
            title.setText("同城匹配中");
        }else{
            title.setText("匹配中");
        }
// A pivot of 0.5/0.5 relative to itself spins the image around its own centre; at 5000 ms per turn
// with linear speed and endless repeat it turns a steady 72 degrees per second.
RotateAnimation animation=new RotateAnimation(0f,360f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);//设置旋转角度.此处是通过数值定义旋转轨迹arg[0]开始的角度,arg[1]结束的角度,后面四个是确定旋转轴
        animation.setDuration(5000);//动画时长,传入一个long值,一次动画持续的时间. 设置时长完成动画一圈旋转
        animation.setRepeatCount(Animation.INFINITE);//表示重复，如果传-1则表示一直重复,一直旋转,传大于0的值表示重复该动画传入的值的次数
        animation.setInterpolator(new LinearInterpolator());//设置补间.这里需要需要渐变类型(Interpolator)中联系最紧密的线性渐变(LinearInterpolator)
        animation.setFillAfter(true);//将动画效果保持在动画结束的位置
        qiu.setAnimation(animation);
        animation.start();
    }

    @Override
    public void initData() {
        switch (type) {
            case 0:
            case 1:
                // The server type is the local type plus one: type+1 is added first and then
                // joined to "", so type 0 sends "1" and type 1 sends "2".
                mPresenter.urldata(new BaseObjectBean<pipeiBean>(), "kapianxiaohao", Utils.getmp("uid", cacheUtils.getUid(),"type",type+1 + ""), "pipeiRe");
                break;
            case 2:
                // If taid is the cached uid, a toast is shown, no request is sent and the screen
                // closes.
                if(!cacheUtils.getUid().equals(taid))
                    mPresenter.urldata(new BaseResponse(), "kapianxiaohao2", Utils.getmp("uid", cacheUtils.getUid(), "taid",taid ), "pipeiRe");
                else {
                    ToastUtils.showToast(pipeizhongActivity.this,"不能联系自己");
                    finish();
                }
                break;
        }
    }
    
    /**
     * Reply to a type 0 or 1 request, which opens the profile of the userid inside the returned
     * data object after 3000 ms.
     */
    public void pipeiRe(final BaseObjectBean<pipeiBean> bean) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                   yonghuzhuyeActivity.launch(pipeizhongActivity.this,bean.getDataobject().getUserid());
                 finish();
            }
        },3000);
    }
    
    /**
     * Reply to the type 2 request, whose body is not read; the page opened is for the taid the
     * screen was launched with.
     */
    public void pipeiRe(BaseResponse response) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                yonghuzhuyeActivity.launch(pipeizhongActivity.this,taid);
                finish();
            }
        },3000);
    }

    /**
     * Failures also wait 3000 ms before handleThrowable runs, so an error never cuts the animation
     * short.
     */
    @Override
    public void showError(final Throwable e, int errorCode) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                 handleThrowable(e);
                finish();
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so no delayed step can launch a page or
        // call finish on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pipeizhong_layout;
    }

    @Override
    protected int getTitleBar() {
        // Returns 0 rather than a view id; this screen uses its own back image instead of a title
        // bar.
        return 0;
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

}
