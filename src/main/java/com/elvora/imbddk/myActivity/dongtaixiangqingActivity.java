/*
 * Shows one post, identified by the "did" extra, with its author, text, images, counters, the
 * avatars of users who liked it and a paged list of comments, and lets the user like, dislike,
 * share, follow, report and comment. initData starts two chains. loadzan requests the post detail,
 * which the BaseBean daRe binds into the views. autoRefresh goes through onRefresh and postData to
 * the list daRe, which fills datalist. Both requests pass the callback name "daRe" to the
 * presenter, and the two overloads differ only by parameter type. The action callbacks change the
 * cached databean locally, dia holds the one bottom dialog open at a time, and the comment box's
 * tag holds the id of the comment being replied to.
 */
package com.elvora.imbddk.myActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.imbddk.R;
import com.elvora.imbddk.myAdapter.img_Adapter;
import com.elvora.imbddk.myAdapter.pinglunAdapter;
import com.elvora.imbddk.myBean.BaseBean;
import com.elvora.imbddk.myBean.BaseListBean;
import com.elvora.imbddk.myBean.dongtaibean;
import com.elvora.imbddk.myBean.dongtaixiangqing_zanBean;
import com.elvora.imbddk.myBean.pinglun_bean;
import com.elvora.imbddk.myInterface.pinglun_interface;
import com.elvora.imbddk.myView.ButtomDialogView;
import com.elvora.imbddk.util.GlideUtils;
import com.elvora.imbddk.util.RAUtils;
import com.elvora.imbddk.util.RelativeDateFormat;
import com.elvora.imbddk.util.ToastUtils;
import com.elvora.imbddk.utils.Utils;
import com.elvora.imbddk.utils.cacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements pinglun_interface so that pinglunAdapter can call back onPinglun when a comment is
 * tapped for a reply.
 */
public class dongtaixiangqingActivity extends BaseActivity implements OnRefreshLoadMoreListener,pinglun_interface {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tou_line)
    LinearLayout tou_line;
    @BindView(R.id.guanzhubut)
    TextView guanzhubut;

    /**
     * Stays null until the first detail response arrives; click handlers check it, but the
     * response callbacks (fxRe, caiRe, zanRe, gzRe) dereference it directly.
     */
    BaseBean<dongtaixiangqing_zanBean, dongtaibean> databean;

    String did;
    /**
     * The menu, the report dialog and gzRe all share this one field; each opener dismisses and
     * clears the previous dialog before creating a new one.
     */
    Dialog dia;

    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.con)
    EditText con;
    @BindView(R.id.but)
    Button but;


    pinglunAdapter adapter;
    /**
     * The same list instance is handed to pinglunAdapter, so onRefresh's clear and daRe's appends
     * become visible through notifyDataSetChanged.
     */
    private List<pinglun_bean> datalist;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Replaced by the total page count from each list response; onLoadMore compares the current
     * page against it to decide whether another page exists.
     */
    private int maxpage = 1;


    /**
     * The id passed here is the only input initView needs; it is read back from the "did" extra.
     */
    public static void launch(Context context, String did) {
        Intent intent = new Intent(context, dongtaixiangqingActivity.class);
        intent.putExtra("did", did);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dongtaixiangqing_layout;
    }

    @Override
    public void initView() {
        did = getIntent().getStringExtra("did");
        // Without a post id none of the requests can be built, so the screen closes, and the
        // return skips the view setup that would otherwise run on a finishing activity.
        if (TextUtils.isEmpty(did)) {
            finish();
            return;
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The post images are laid out in a three-column grid; the adapter is attached later, in
        // the detail daRe.
        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 0));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new pinglunAdapter(datalist, this);
        myrecycle.setAdapter(adapter);

        //将软键盘事件的监听放在初始化方法中
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
              if(height==0){
                con.setTag(null);
              }
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Each listed click is dropped when RAUtils.isNotLegal() reports true, before any per-view
     * branch runs.
     */
    @OnClick({R.id.img3, R.id.text8, R.id.img4,R.id.text9, R.id.img5,R.id.text10,R.id.touxing_img,R.id.guanzhubut,R.id.but})
    public void clickView(View view) {
        if(RAUtils.isNotLegal()){
            return;
        }
        switch (view.getId()) {
            case R.id.but:
                if (databean != null) {
                    // Commenting is only offered when getIsliao() is 1; otherwise a dialog tells
                    // the user that only contacted friends may comment.
                    if(databean.getDataobject().getIsliao()==1){
                        if(TextUtils.isEmpty(con.getText())){
                            ToastUtils.showToast(this,"请输入评论内容");
                            return;
                        }
                       // A null tag becomes an empty string, which pinglun treats as "no parent
                       // comment".
                       pinglun(con.getTag()==null?"":con.getTag().toString(),con.getText().toString());

                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("联系过的好友才可发表评论哦~");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }

                }
                break;
            case R.id.touxing_img:
                if (databean != null) {
                    yonghuzhuyeActivity.launch(this, databean.getDataobject().getUserid());
                }
                break;
            case R.id.guanzhubut:
                if (databean != null) {
                    // The same request serves both follow and unfollow; gzRe decides which one
                    // happened from the local isfollow flag as it was before the call.
                    mPresenter.urldata(new BaseResponse(), "guanzhu", Utils.getmp("uid", cacheUtils.getUid(), "taid", databean.getDataobject().getUserid()), "gzRe");
                }
                break;
            case R.id.img3:
            case R.id.text8:
                if (databean != null) {
                    // Type "0" is the like action on the shared dongtai_dianzan endpoint; zanRe
                    // toggles the local state on success.
                    mPresenter.urldata(new BaseResponse(), "dongtai_dianzan", Utils.getmp("uid", cacheUtils.getUid(), "type", "0", "did", databean.getDataobject().getDid()), "zanRe");
                }
                break;
            case R.id.img4:
            case R.id.text9:
                if (databean == null) {
                    break;
                }
                // Dislike is one-way on the client: once iscai is 1 no further request is sent;
                // type "1" marks the dislike action.
                if (databean.getDataobject().getIscai() == 1) {
                    ToastUtils.showToast(this, "您已踩过啦！");
                    return;
                }

                    mPresenter.urldata(new BaseResponse(), "dongtai_dianzan", Utils.getmp("uid", cacheUtils.getUid(), "type","1", "did", databean.getDataobject().getDid()), "caiRe");

                break;
            case R.id.img5:
            case R.id.text10:
                if (databean != null) {
                    // The share link is built from did, and onStart reports the share to the
                    // server through "fenxiang", so the count rises when sharing starts rather
                    // than on a confirmed result.
                    Utils.shareWeb2(dongtaixiangqingActivity.this, null, "http://share.example/h5/#/?dynamicId=" + did, databean.getDataobject().getContent(), databean.getDataobject().getUsercompanyname(), new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            ToastUtils.showToast(dongtaixiangqingActivity.this, "开始分享");
                            mPresenter.urldata(new BaseResponse(), "fenxiang", Utils.getmp("did", did), "fxRe");

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Updates the counter locally instead of reloading, for example sharenum 4 becomes 5 and the
     * label shows "5".
     */
    public void fxRe(BaseResponse response) {
        ToastUtils.showToast(this, "分享成功");
        databean.getDataobject().setSharenum(databean.getDataobject().getSharenum() + 1);
        text10.setText("" + databean.getDataobject().getSharenum());
    }

    /**
     * Marks the post as disliked so the guard in clickView blocks a second attempt, then bumps the
     * count by one.
     */
    public void caiRe(BaseResponse response) {
        databean.getDataobject().setIscai(1);
        databean.getDataobject().setCainum(databean.getDataobject().getCainum() + 1);
        ToastUtils.showToast(this, "已踩");
        text9.setText("" + databean.getDataobject().getCainum());
    }

    /**
     * Flips the like state and moves the count by one in the matching direction, for example iszan
     * 1 with zannum 7 becomes iszan 0 with zannum 6. loadzan then reloads the detail so the liker
     * avatar row matches, which also replaces the local numbers with the server's.
     */
    public void zanRe(BaseResponse response) {
        if (databean.getDataobject().getIszan() == 1) {
            databean.getDataobject().setIszan(0);
            databean.getDataobject().setZannum(databean.getDataobject().getZannum() - 1);
            ToastUtils.showToast(this, "已取消点赞");
        } else {
            databean.getDataobject().setIszan(1);
            databean.getDataobject().setZannum(databean.getDataobject().getZannum() + 1);
            ToastUtils.showToast(this, "已点赞");
        }
        img3.setImageResource(databean.getDataobject().getIszan() == 1 ? R.mipmap.yidianzan : R.mipmap.dianzan);
        text8.setText("" + databean.getDataobject().getZannum());
        loadzan();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page only while the current page is below maxpage; otherwise the
        // footer is switched to its no-more-data state.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page and empties the list before the request, so the old comments
        // disappear even if the request fails.
        mPageUtils.setFirstPage();
        datalist.clear();
        postData();
    }


    public void postData() {
        // The BaseListBean argument makes the "daRe" callback resolve to the list overload rather
        // than the detail one.
        mPresenter.urldata(new BaseListBean(), "pinglunliebiao", Utils.getmp("uid", cacheUtils.getUid(), "did", did, "nowPage", "" + mPageUtils.getCurrentPageForString(),
                "pageCount", "" + pageSize), "daRe", false);

    }

    /**
     * Refresh and load-more both end here, so both indicators are finished whichever one started
     * the request.
     */
    public void daRe(BaseListBean<pinglun_bean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = bean.getTotalPage();
        if (bean.getDataList().size() > 0) {
            for (pinglun_bean pinglun_bean : bean.getDataList()) {
                // Items already present, as judged by pinglun_bean's equality, are skipped so that
                // overlapping pages do not duplicate comments.
                if (!datalist.contains(pinglun_bean)) {
                    datalist.add(pinglun_bean);
                }
            }
        }
        // Runs even when the page is empty, so a refresh that returns nothing still shows the
        // cleared list.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void initData() {
        loadzan();
        // autoRefresh fires onRefresh, which loads the first comment page.
        mSwiperefreshlayout.autoRefresh();
    }

    private void loadzan() {

        // Shares the callback name "daRe" with postData; the BaseBean argument selects the detail
        // overload.
        mPresenter.urldata(new BaseBean(), "dongtaixiangqing", Utils.getmp("uid", cacheUtils.getUid(), "did", did), "daRe");
    }


    /**
     * Binds the post and its author into the views and caches the response in databean for every
     * later action. An auth state of 2 shows the verified icon, and a member flag of 1 turns the
     * name red.
     */
    public void daRe(BaseBean<dongtaixiangqing_zanBean, dongtaibean> databean) {
        this.databean = databean;
        GlideUtils.loader(databean.getDataobject().getUsericon(), img1);
        img2.setImageResource(databean.getDataobject().getUserauthstate() == 2  ? R.mipmap.yirenzheng : R.mipmap.weirenzheng);
        if (databean.getDataobject().getUserismember() != 1) {
            text1.setTextColor(Color.parseColor("#333333"));
        } else {
            text1.setTextColor(Color.parseColor("#ff0000"));
        }
        if(this.databean.getDataobject().getIsfollow() == 1){
            guanzhubut.setText("取消关注");
        }else{
            guanzhubut.setText("关注");
        }
        text1.setText(databean.getDataobject().getUsername());
        text2.setText(databean.getDataobject().getUsercompanyname());
        text3.setText(databean.getDataobject().getUserpositions());
        text4.setText(databean.getDataobject().getCname());
        text5.setText(databean.getDataobject().getContent());
        text6.setText(RelativeDateFormat.format(databean.getDataobject().getAdtime()));
        text7.setText(databean.getDataobject().getCity());
        text8.setText("" + databean.getDataobject().getZannum());
        text9.setText("" + databean.getDataobject().getCainum());
        text10.setText("" + databean.getDataobject().getSharenum());
        text11.setText("" + databean.getDataobject().getLooknum());
        img3.setImageResource(databean.getDataobject().getIszan() == 1 ? R.mipmap.yidianzan : R.mipmap.dianzan);
        // A new image adapter is created on every detail response, because the detail is reloaded
        // after each like.
        recycle.setAdapter(new img_Adapter(databean.getDataobject().getImages(), this));

        // The avatar row is rebuilt from scratch on each reload; without clearing it, every like
        // would append a second copy of the avatars.
        tou_line.removeAllViews();
        for (dongtaixiangqing_zanBean dzb : databean.getDataList()) {
            ImageView view = (ImageView) LayoutInflater.from(this).inflate(R.layout.item_touxiang_img_layout, null);
            GlideUtils.loaderCircle(dzb.getUsericon(), view, R.mipmap.icon);
            // Each liker avatar is a 25dp square, and tapping it opens that user's profile page.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dp2px(this, 25), Utils.dp2px(this, 25));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dongtaixiangqingActivity.this.databean != null) {
                        yonghuzhuyeActivity.launch(dongtaixiangqingActivity.this, dzb.getUserid());
                    }
                }
            });
            view.setLayoutParams(params);
            tou_line.addView(view);
        }
    }

    /**
     * The title bar's right button opens a bottom menu with line1 hidden, so only the report entry
     * (line2) remains.
     */
    @Override
    protected void onRightClickListener(View v) {
        if (databean == null) {
            return;
        }
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.buttom_pop_layout, null);
        LinearLayout line1 = view.findViewById(R.id.line1);
        line1.setVisibility(View.GONE);
        LinearLayout line2 = view.findViewById(R.id.line2);
        dia = new ButtomDialogView(this, view, true, true, Gravity.BOTTOM);
        dia.show();

        // Closes the menu first so that jubaoPop can replace dia with the report dialog.
        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();
                jubaoPop();
            }
        });
    }

    public void gzRe(BaseResponse response) {
        if (databean.getDataobject().getIsfollow() == 1) {
            databean.getDataobject().setIsfollow(0);
            ToastUtils.showToast(this, "已取消关注");
            guanzhubut.setText("关注");
        } else {
            databean.getDataobject().setIsfollow(1);
            ToastUtils.showToast(this, "已关注");
            guanzhubut.setText("取消关注");
        }
        // Also closes any bottom dialog still open.
        if (dia != null) {
            dia.dismiss();
        }
    }

    /**
     * Opens the report dialog, where each TextView child of line1 acts as one reason.
     */
    private void jubaoPop() {
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.buttom_pop_jubao_layout, null);
        LinearLayout line1 = view.findViewById(R.id.line1);
        dia = new ButtomDialogView(this, view, true, true, Gravity.BOTTOM);
        dia.show();
        for (int i = 0; i < line1.getChildCount(); i++) {
            View childAt = line1.getChildAt(i);
            if (childAt instanceof TextView) {
                childAt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textView = (TextView) view;
                        // The tapped reason's text is sent as the report content; the dialog stays
                        // open until jubaoRe closes it.
                        mPresenter.urldata(new BaseResponse(), "jubao", Utils.getmp("uid", cacheUtils.getUid(), "did",
                                databean.getDataobject().getDid(), "content", textView.getText().toString()), "jubaoRe");
                    }
                });

            }
        }
    }

    /**
     * Closes the report dialog only after the server has accepted the report.
     */
    public void jubaoRe(BaseResponse response) {
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
        ToastUtils.showToast(this, "已举报");
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable throwable, int id) {
        // Errors from every request made here go through the base handler; none of the callbacks
        // is told about a failure.
        handleThrowable(throwable);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Pairs the base loading state with a global loading dialog, which dismissLoading hides
        // again.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so that none stays attached to the destroyed activity.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
    }

    @Override
    public void onPinglun(String dcid) {
        // The keyboard is opened before focus is set, so that the reply can be typed at once.
        if(!KeyboardUtils.isSoftInputVisible(this)){
            KeyboardUtils.showSoftInput(this);
        }
        con.requestFocus();
        // The tapped comment's id is kept as the reply target; the keyboard listener clears it
        // when the keyboard closes, so a reply target lasts only while the keyboard is open.
        con.setTag(dcid);
    }

    /**
     * Builds the comment request, adding dcid only for replies, so an empty id posts a top-level
     * comment on the post.
     */
    private void pinglun(String dcid, String content){
        Map<String, String> map = Utils.getmp("uid", cacheUtils.getUid(), "did", did, "content", content);
        if(!TextUtils.isEmpty(dcid)){
            map.put("dcid", dcid);
        }
        mPresenter.urldata(new BaseResponse(), "fabupinglun",map, "plRe");
    }

    /**
     * After a successful post the comments reload from page one, the box is cleared, and hiding
     * the keyboard also triggers the listener that drops any reply target.
     */
    public void plRe(BaseResponse response){
            mSwiperefreshlayout.autoRefresh();
        ToastUtils.showToast(this, "评论成功！");
        con.setText("");
        if(KeyboardUtils.isSoftInputVisible(this)){
            KeyboardUtils.hideSoftInput(this);
        }
    }

}
