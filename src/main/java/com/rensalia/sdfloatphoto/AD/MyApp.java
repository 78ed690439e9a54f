/*
 * Application singleton that keeps the app context, the screen size and a list of open activities
 * for the rest of the app, and starts the app's libraries once through init. It runs a floating
 * ball whose menu takes a full or a region screenshot, or returns to MainActivity. Each capture is
 * saved as a JPG and posted on EventBus as a CutResultBean, which onMessageEvent takes on the main
 * thread. That handler shows the ball again, records the image in history and reacts as the stored
 * setting says. It also builds an overlay image viewer in getTipView, whose views are kept in
 * static fields that showTopImg, updateAlpha and the bottom-bar timer share.
 */
package com.rensalia.sdfloatphoto.AD;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rensalia.sdfloatphoto.Activity.MainActivity;
import com.rensalia.sdfloatphoto.Bean.ChangeFloatBean;
import com.rensalia.sdfloatphoto.Bean.CutResultBean;
import com.rensalia.sdfloatphoto.Bean.SQL.HistoryBeanSqlUtil;
import com.rensalia.sdfloatphoto.R;
import com.rensalia.sdfloatphoto.TopImg.CoverViewSDK;
import com.rensalia.sdfloatphoto.TopImg.YYDrapView;
import com.rensalia.sdfloatphoto.Util.ClickUtils;
import com.rensalia.sdfloatphoto.Util.DataUtil;
import com.rensalia.sdfloatphoto.Util.ImgUtil;
import com.rensalia.sdfloatphoto.Util.LayoutDialogUtil;
import com.rensalia.sdfloatphoto.Util.PhoneUtil;
import com.rensalia.sdfloatphoto.Util.TimeUtils;
import com.rensalia.sdfloatphoto.wxapi.YYPaySDK;
import com.youyi.yyfloatexpandlibrary.Core.menu.MenuItem;
import com.youyi.yyfloatexpandlibrary.FloatBallManager;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yymarkviewlibrary.SDK.YYMarkViewSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyviewsdklibrary.Dialog.photoview.PhotoView;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApp extends Application {
    public static boolean isRunAuto = false;


    /**
     * Screen size in pixels, filled by setWidthAndHeight during init and not refreshed later, so
     * it stays 0 until init reaches that step.
     */
    public static int mWidth;
    public static int mHeight;
    /**
     * Assigned in onCreate, so getInstance returns null before the Application is created.
     */
    private static MyApp instance;
    private static final String TAG = "MyApp";
    /**
     * Becomes true only after YYSDK and YYPerUtils have initialized without throwing.
     */
    public boolean mHasInit;
    /**
     * Guard that lets init run its body once; it is set before any library starts, so a call after
     * a failed init still returns at once.
     */
    private boolean mHasSet;
    private boolean mIsSpeaking;
    /**
     * Stopped, shut down and set to null by the floating ball click listener.
     */
    private TextToSpeech mTextToSpeech;

    /**
     * Activities in the order addActivity received them, finished all together by exit.
     */
    private List<Activity> activityList = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Static copy so getContext can be used from static helpers and anonymous listeners after
        // onCreate.
        mContext = getApplicationContext();

        // Registration lasts for the life of the process, so every CutResultBean posted afterwards
        // reaches onMessageEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * Starts the libraries in a fixed order; an exception is printed and swallowed, the remaining
     * steps are skipped, and because mHasSet is already true, later calls do not retry.
     */
    public void init() {
        try {
            if (mHasSet) {
                return;
            }
            mHasSet = true;
            //app初始化
            YYSDK.getInstance().init(this);
            YYPerUtils.initContext(this);
            mHasInit = true;
            HistoryBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
            resolveProvideFile();
            setWidthAndHeight();
            resolveProvideFile();

            // The HTTP library gets the version constant from ADSDK and the device id read by
            // PhoneUtil.getIMEI.
            YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));
            //微信初始化
            YYPaySDK.getInstance().init(getContext());


        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Kept apart from init so the ad library can be started on its own; its errors are printed and
     * swallowed.
     */
    public void initAD(){
        try {
            ADSDK.getInstance().init(getContext());
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    private static Context mContext;
    public static Context getContext() {
        return mContext;
    }

    private void setWidthAndHeight() {
        // Reads the default display's size at the moment init runs, so a later rotation does not
        // change the stored values.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    public static MyApp getInstance() {
        return instance;
    }


    /**
     * No duplicate check is made, so adding the same activity twice stores it twice.
     */
    public void addActivity(Activity activity) {

        activityList.add(activity);

    }

    /**
     * List.remove drops the first matching entry and does nothing if the activity is not in the
     * list.
     */
    public void removeActivity(Activity activity) {

        try {
            activityList.remove(activity);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //关闭
    public void exit() {
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }

            for (Activity activity : activityList) {

                activity.finish();
            }
            // Ends the process after the registered activities have been asked to finish.
            System.exit(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 高版本文件资源uri要经过这两个设置才能传递
     */
    private void resolveProvideFile() {
        // Installs a VmPolicy with no detections, which replaces the process's current VM policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }


    public void shareImg00(Context context, String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                ToastUtil.err("分享失败！");
                return;
            }
            Uri imageUri = Uri.fromFile(new File(path));
            // From API 24 the file is shared as a content Uri from the FileProvider whose
            // authority is the package name plus ".fileprovider", for example
            // com.rensalia.sdfloatphoto.fileprovider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //兼容 7.0以上分享
                imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
            }

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/*");
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK; an
            // Activity context does not.
            if (context instanceof MyApp) {
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Intent chooser = Intent.createChooser(shareIntent, "分享到");
            if (context instanceof MyApp) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);

        } catch (Exception e) {
            // Catches failures such as FileProvider.getUriForFile throwing
            // IllegalArgumentException for a file outside its configured paths.
            e.printStackTrace();
        }
    }

    /**
     * When show is true and overlay permission is granted, the ball is built with three menu
     * entries and shown; otherwise it is hidden. Without permission it opens the permission screen
     * and returns before the event is posted.
     */
    public void showFloat(boolean show) {
        if (show) {
            if (!YYPerUtils.hasOp()) {
                ToastUtil.warning("请先打开悬浮权限");
                YYPerUtils.openOp();
                return;
            }
            // Menu order is full capture, region capture, then home.
            List<MenuItem> mList = new ArrayList<>();
            mList.add(new MenuItem(getDrawable(R.drawable.action_full)) {
                @Override
                public void action() {
                    fullCut();
                }
            });
            mList.add(new MenuItem(getDrawable(R.drawable.action_cut)) {
                @Override
                public void action() {
                    rectCut();
                }
            });
            mList.add(new MenuItem(getDrawable(R.drawable.action_home)) {
                @Override
                public void action() {
                    Intent intent = new Intent(MyApp.getContext(), MainActivity.class);
                    // NEW_TASK is needed from the application context, and CLEAR_TOP brings an
                    // existing MainActivity to the front instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MyApp.getContext().startActivity(intent);
                }
            });

            // Style and init must come before show so the ball is drawn with this icon and menu.
            FloatBallManager.style(getContext(), 50, R.drawable.floaticon);
            FloatBallManager.initSinglePageFloatball(getContext(), true, false, mList);
            FloatBallManager.setOnFloatBallClickListener(new FloatBallManager.OnFloatBallClickListener() {
                @Override
                public void onFloatBallClick() {
                    // Clicking the ball puts it back in its plain state and releases any speech
                    // engine; errors while releasing are ignored.
                    mIsSpeaking = false;
                    FloatBallManager.setSwitchModel(false);
                    FloatBallManager.setMenuImg(BitmapFactory.decodeResource(getResources(), R.drawable.floaticon));
                    try {
                        if (mTextToSpeech != null) {
                            mTextToSpeech.stop();
                            mTextToSpeech.shutdown();
                            mTextToSpeech = null;
                        }
                    }catch (Exception e){

                    }
                }
            });
            FloatBallManager.show(getContext());
        } else {
            FloatBallManager.hide();
        }
        // The same true value is posted whether the ball was just shown or hidden.
        EventBus.getDefault().post(new ChangeFloatBean(true));
    }

    private void fullCut() {
        // The ball is hidden so it does not appear in the capture. onMessageEvent shows it again
        // on success, the listener on failure.
        FloatBallManager.hide();
        YYScreenCutSDK.getInstance().cutFull(getContext(), new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean resultSuccess, Bitmap bitmap) {
                if (resultSuccess) {
                    // Each capture gets a new file name from TimeUtils.createID, and the "full"
                    // type is stored with it in history.
                    String path = ImgUtil.saveBitmapToAPPFileJPG(bitmap, TimeUtils.createID());
                    EventBus.getDefault().post(new CutResultBean(path, "full"));
                } else {
                    FloatBallManager.show(getContext());
                }
            }
        });
    }

    /**
     * Same flow as fullCut, but the user picks a region (no preset rectangle is passed), and the
     * result is tagged "rect".
     */
    private void rectCut() {
        FloatBallManager.hide();
        YYScreenCutSDK.getInstance().cutRect(getContext(), null, new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean resultSuccess, Bitmap bitmap) {
                if (resultSuccess) {
                    String path = ImgUtil.saveBitmapToAPPFileJPG(bitmap, TimeUtils.createID());
                    EventBus.getDefault().post(new CutResultBean(path, "rect"));
                } else {
                    FloatBallManager.show(getContext());
                }
            }
        });
    }

    /**
     * Delivered on the main thread because it touches views and the floating ball; it is not
     * sticky, so only captures posted while registered arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = false)
    public void onMessageEvent(CutResultBean bean){
        // Feedback runs first: the capture sound always plays, and vibration only if the user
        // turned it on.
        ClickUtils.cutVoice(getContext());

        if(DataUtil.getCutVibrate(getContext())){
            ClickUtils.onlyVibrate(getContext());
        }
        FloatBallManager.show(getContext());
        //添加到最近图片
        HistoryBeanSqlUtil.getInstance().addImg(bean.getPath(),bean.getType());

        showResult(bean);

    }

    /**
     * Acts on the stored result mode: 0 pops up the image, 1 shows a toast, 2 opens the markup
     * editor; any other value does nothing.
     */
    private static void showResult(CutResultBean bean){
        //默认弹出气泡
        int cutResult = DataUtil.getCutResult(getContext());

        switch (cutResult){
            case 0:
                //弹出气泡
                LayoutDialogUtil.getInstance().showImg(getContext(),bean.getPath());
                break;
            case 1:
                //保存提示
                ToastUtil.success("截图成功");
                break;
            case 2:
                //标注
                YYMarkViewSDK.getInstance().startMarkByBitmap(getContext(), BitmapFactory.decodeFile(bean.getPath()), new YYMarkViewSDK.OnMarkListener() {
                    @Override
                    public void result(boolean b, Bitmap bitmap) {
                        if(b){
                            // The marked bitmap overwrites the captured file at the same path, so
                            // the history row added earlier still points to the final image; a
                            // cancelled edit leaves the file as captured.
                            ImgUtil.saveBitmapToFile(bitmap,new File(bean.getPath()));
                            //保存到系统相册
                            ImgUtil.noticeSystem(bean.getPath());
                            ToastUtil.success("已保存到系统相册！");
                        }
                    }
                });
                break;
        }
    }


    /**
     * Stores the path in DataUtil.imgPath before the permission check, so the path is kept even
     * when the overlay cannot be shown. The image is loaded only if getTipView has already created
     * mPhotoView.
     */
    public void showTopImg(String url) {
        DataUtil.imgPath = url;
        //判断是否有悬浮权限
        if (!YYPerUtils.hasOp()) {
            ToastUtil.err("请先打开悬浮权限！");
            YYPerUtils.openOp();
            return;
        }
        Log.d("NoteAdapter", "FloatEnumShow");
        CoverViewSDK.getInstance().show(getContext());
        if (mPhotoView != null) {
            Uri imageUri = Uri.fromFile(new File(url));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //兼容 7.0以上
                imageUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(url));
            }
            mPhotoView.setImageURI(imageUri);
        }
    }

    /**
     * Builds the overlay viewer and stores its views in the static fields, replacing those from
     * any earlier call. It applies the saved opacity and starts the hide timer for the bottom bar.
     */
    public View getTipView() {
        View contentView = View.inflate(getContext(), R.layout.dialog_top_show, null);
        mShowBottom = contentView.findViewById(R.id.id_show_bottom);

        // Any touch anywhere in the overlay passes through this wrapper, so the bottom bar shows
        // again and its 5-second countdown restarts.
        FrameLayout frameLayout = new FrameLayout(getContext()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                resetBottomBarTimer();
                return super.dispatchTouchEvent(ev);
            }
        };
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(contentView);

        mPhotoView = contentView.findViewById(R.id.id_photo_view);
        mIdBack = contentView.findViewById(R.id.id_back);
        mAlphaImg50 = contentView.findViewById(R.id.id_alpha_50);
        mAlphaImg90 = contentView.findViewById(R.id.id_alpha_90);
        mAlphaImgPer = contentView.findViewById(R.id.id_alpha_per);
        ImageView mDrap = contentView.findViewById(R.id.id_drap);
        YYDrapView mIdDrapView = contentView.findViewById(R.id.id_drap_view);

        // Must come after mPhotoView is assigned, since updateAlpha sets its alpha with no null
        // check.
        updateAlpha();
        startBottomBarTimer();

        mIdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoverViewSDK.getInstance().hide();
            }
        });

        mAlphaImg50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opacity is stored as a percentage; 50 becomes 0.5 in updateAlpha.
                DataUtil.setAlpha(getContext(), 50);
                updateAlpha();
            }
        });

        mAlphaImg90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 99 becomes 0.99, so the image stays just short of fully opaque.
                DataUtil.setAlpha(getContext(), 99);
                updateAlpha();
            }
        });

        mAlphaImgPer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlphaDialog();
            }
        });

        // The handle turns on scaling and forwards DOWN and MOVE to the drag view, and turns it
        // off on UP. Returning true takes the whole gesture, so the later MOVE and UP events reach
        // this listener.
        mDrap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mIdDrapView.enableScale(true);
                        mIdDrapView.onTouchEvent(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mIdDrapView.enableScale(true);
                        mIdDrapView.onTouchEvent(event);
                        break;
                    case MotionEvent.ACTION_UP:
                        mIdDrapView.enableScale(false);
                        break;
                }
                return true;
            }
        });

        // Only logs the new bounds; the layout is left to YYDrapView.
        mIdDrapView.setOnDrapListener(new YYDrapView.OnDrapListener() {
            @Override
            public void result(int left, int top, int right, int bottom) {
                Log.d(TAG, "监听位置和尺寸："+left+":"+top+"："+right+":"+bottom);
            }
        });

        return frameLayout;
    }

    /**
     * Static so the static helpers and the wrapper's touch override can reach the views built by
     * the latest getTipView call.
     */
    private static ImageView mIdBack, mAlphaImg50, mAlphaImg90, mAlphaImgPer;
    private static View mShowBottom;
    private static Handler mHideBottomHandler;
    private static Runnable mHideBottomRunnable;
    private static PhotoView mPhotoView;

    /**
     * Handler and Runnable are created once and reused. Removing the pending callback before
     * posting keeps one hide scheduled, 5000 ms after the latest call. The no-argument Handler
     * binds to the calling thread's Looper.
     */
    private static void startBottomBarTimer() {
        if (mHideBottomHandler == null) {
            mHideBottomHandler = new Handler();
        }
        if (mHideBottomRunnable == null) {
            mHideBottomRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mShowBottom != null) {
                        mShowBottom.setVisibility(View.GONE);
                    }
                }
            };
        }
        mHideBottomHandler.removeCallbacks(mHideBottomRunnable);
        mHideBottomHandler.postDelayed(mHideBottomRunnable, 5000);
    }

    /**
     * Shows the bar if it was hidden, then restarts the countdown, so the bar disappears 5 seconds
     * after the last touch.
     */
    private static void resetBottomBarTimer() {
        if (mShowBottom != null) {
            if (mShowBottom.getVisibility() != View.VISIBLE) {
                mShowBottom.setVisibility(View.VISIBLE);
            }
        }
        startBottomBarTimer();
    }


    /**
     * Turns the stored percentage into a View alpha: 37 becomes 0.37f. Using Locale.US keeps the
     * decimal point a dot, so Float.parseFloat still works where the locale uses a decimal comma.
     */
    private static void updateAlpha() {
        int alpha = DataUtil.getAlpha(getContext());
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        mPhotoView.setAlpha(Float.parseFloat(df.format(alpha/100f)));
    }

    private static void showAlphaDialog() {
        try {
            Context context = getContext();
            // Converts dp to pixels with the display density; at density 3.0, 24 dp is 72 px and
            // the 280 dp seek bar is 840 px wide.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            int titleMargin = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setPadding(padding, padding, padding, padding);
            container.setBackgroundResource(R.drawable.dialog_bg);
            TextView txtTitle = new TextView(context);
            txtTitle.setText("调节透明度");
            txtTitle.setTextColor(context.getResources().getColor(R.color.black));
            txtTitle.setTextSize(16);
            txtTitle.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = titleMargin;
            container.addView(txtTitle, lp);

            TextView tvValue = new TextView(context);
            tvValue.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tvValue.setTextSize(20);
            tvValue.setGravity(Gravity.CENTER);

            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
            container.addView(tvValue, lp);

            SeekBar seekBar = new SeekBar(context);
            seekBar.setMax(100);
            container.addView(seekBar, new LinearLayout.LayoutParams((int) (280 * context.getResources().getDisplayMetrics().density), LinearLayout.LayoutParams.WRAP_CONTENT));
            // The dialog is built from the application context, not an Activity, so it needs an
            // overlay window type to appear above other apps.
            final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(container);

            final Window window = dialog.getWindow();
            // Without a window the dialog is never shown.
            if (window == null) {
                return;
            }
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

            WindowManager.LayoutParams wl = window.getAttributes();
            //设置显示位置
            window.setGravity(Gravity.CENTER);
            //用于在悬浮窗中显示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            dialog.show();

            int alpha = DataUtil.getAlpha(getContext());

            // Clamps the stored value into 1 to 100 for display: 0 shows as 1, 150 as 100.
            if (alpha < 1) {
                alpha = 1;
            }
            if (alpha > 100) {
                alpha = 100;
            }

            seekBar.setProgress(alpha);
            tvValue.setText(alpha + "%");

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // A progress of 0 is treated as 1, so the image is never fully invisible.
                    // Every change is saved and applied at once, with no confirm step.
                    if (progress < 1) {
                        progress = 1;
                    }
                    tvValue.setText(progress + "%");

                    DataUtil.setAlpha(getContext(), progress);
                    updateAlpha();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        }catch (Exception e){
            // Any failure while building or showing the dialog is printed and the dialog is
            // dropped.
            e.printStackTrace();
        }
    }



}
