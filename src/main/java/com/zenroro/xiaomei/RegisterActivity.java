/*
 * Runs the sign-up screen reached with a phone number and SMS code in its Intent extras. It
 * collects a password, a name, a sex and a birthday, then registers the user. A confirm tap checks
 * the fields and fills the shared map. For most numbers it first posts device details to a DID
 * endpoint, and only a success reply from that triggers the registration post. A success from
 * registration saves the profile to preferences and opens VerifyPasswordActivity. A failure from
 * either post re-enables the confirm button and shows the server's error text.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.CheckCodeResp;
import com.zenroro.xiaomei.bean.GetDidResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.view.WheelMain;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Views are wired in init(), which relies on the layout set in loadViewLayout(). The two Handlers
 * receive server replies as CheckCodeResp objects in msg.obj and chain the requests.
 */
public class RegisterActivity extends BaseActivity {

    private TextView tvTop, tvUserPhone;
    private BootstrapButton btnConfirm;
    private ImageView ivBack;
    private EditText etInviteCode, etRealName, etUserPassword;
    /**
     * userPhone comes from the "phone" extra and checkCode from the "checkcode" extra; checkCode
     * is read only when confirm passes validation. userPassword holds the field text with all
     * spaces removed.
     */
    private String userPhone, userPassword, checkCode;
    private TextView tvSex, tvBirthday;
    /**
     * Loaded in onCreate and replayed by changeTextViewStatus, so that method must not run before
     * onCreate.
     */
    private Animation aniout;
    /**
     * Built anew each time the birthday dialog opens and stays null until then, including for
     * getWheelPicker callers.
     */
    private WheelMain wheelMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with ScreenManager so quitDialog's popAllActivityExceptOne can
        // close it together with the rest of the stack.
        ScreenManager.getScreenManager().pushActivity(this);
        aniout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);
    }

    /**
     * Takes the registration reply. A no-argument Handler binds to the Looper of the thread that
     * builds the activity, so this code runs on the UI thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CheckCodeResp result = (CheckCodeResp) msg.obj;
            if (result.success == 1) {
                MentionUtil.showToast(RegisterActivity.this, "注册成功");
                // Saves the server ids and the entered profile. Sex, birthday and name are re-read
                // from the views, so they match what was just sent.
                SharedPreferenceUtil.putInfoString(RegisterActivity.this, "uid",
                        result.uid);
                SharedPreferenceUtil.putInfoString(RegisterActivity.this, "userId",
                        result.userId);
                SharedPreferenceUtil.putInfoString(RegisterActivity.this, "phone",
                        userPhone);
                SharedPreferenceUtil.putInfoString(RegisterActivity.this,
                        "checkcode", checkCode);
                SharedPreferenceUtil.putInfoString(RegisterActivity.this,
                        "user_birthday", tvBirthday.getText().toString().trim());
                SharedPreferenceUtil.putInfoString(RegisterActivity.this,
                        "user_gender", tvSex.getText().toString().trim());
                SharedPreferenceUtil.putInfoString(RegisterActivity.this,
                        "user_name", etRealName.getText().toString().trim());

                // Marks the user as logged in before moving on, so later screens can read the
                // session from preferences.
                SharedPreferenceUtil.putInfoBoolean(RegisterActivity.this,
                        "is_login", true);
                // The "from" extra tells VerifyPasswordActivity which screen opened it; the three
                // welcome strings are passed through unchanged from the reply.
                Intent intent = new Intent(RegisterActivity.this,
                        VerifyPasswordActivity.class);
                intent.putExtra("userId", result.userId);
                intent.putExtra("from",
                        "registeractivity");
                intent.putExtra("one",result.welcome_msg.one);
                intent.putExtra("two",result.welcome_msg.two);
                intent.putExtra("three",result.welcome_msg.three);

                Log.i("aaaaaa","asdsad"+result.welcome_msg.one);
                Log.i("aaaaaa","asdsad"+result.welcome_msg.two);
                Log.i("aaaaaa","asdsad"+result.welcome_msg.three);
                startActivity(intent);
                // Finishing removes the sign-up screen, so Back from the next screen does not
                // return to it.
                finish();
            } else {
                // The button was disabled when the request was sent; it is re-enabled here so the
                // user can retry after a failure.
                btnConfirm.setEnabled(true);
                MentionUtil.showToast(RegisterActivity.this, result.error);
            }
        }
    };

    /**
     * Takes the reply to the DID request. Only success == 1 goes on to registration, which reuses
     * the map filled during the confirm tap, so that tap must always come first.
     */
    private Handler handlerDIDHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CheckCodeResp result = (CheckCodeResp) msg.obj;
            if (result.success == 1) {
                CommonController.getInstance().postNoToken(
                        "https://api.service.example/User/registerV2", map,
                        RegisterActivity.this, handler,
                        CheckCodeResp.class);
            } else {
                // Same failure handling as the registration reply: re-enable confirm and show the
                // server's error text.
                btnConfirm.setEnabled(true);
                MentionUtil.showToast(RegisterActivity.this, result.error);
            }
        }
    };

    @Override
    public void init() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                quitDialog();
            }
        });
        tvTop = (TextView) findViewById(R.id.tvTop);
        tvUserPhone = (TextView) findViewById(R.id.tvUserPhone);

        tvSex = (TextView) findViewById(R.id.tvSex);
        tvBirthday = (TextView) findViewById(R.id.tvBirthday);

        // The phone number from the previous screen is shown read-only; it is also the "mobile"
        // value sent in both requests.
        userPhone = getIntent().getStringExtra("phone");
        tvUserPhone.setText(userPhone);
        etRealName = (EditText) findViewById(R.id.etRealName);
        etInviteCode = (EditText) findViewById(R.id.etInviteCode);
        etUserPassword = (EditText) findViewById(R.id.etUserPassword);
        tvTop.setText("\u5FEB\u901F\u6CE8\u518C");
        btnConfirm = (BootstrapButton) findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Trimming alone keeps inner spaces, so replaceAll removes every space in the
                // password. For example, "12 34 56" becomes "123456" before it is checked and
                // sent.
                userPassword = etUserPassword.getText().toString().trim()
                        .replaceAll(" ", "");
                String realString = etRealName.getText().toString().trim();
                // The checks run in order: password, name, sex, birthday. The first failing one
                // shows its toast and stops. Sex and birthday also fail while their text still
                // equals the fixed escaped string the dialogs start from, meaning nothing has been
                // picked yet.
                if (TextUtils.isEmpty(userPassword)) {
                    MentionUtil.showToast(RegisterActivity.this, "\u8BF7\u8F93\u5165\u5BC6\u7801");
                    etUserPassword.requestFocus();
                } else if (TextUtils.isEmpty(realString)) {
                    MentionUtil.showToast(RegisterActivity.this, "\u8BF7\u8F93\u5165\u59D3\u540D");
                    etRealName.requestFocus();
                } else if (TextUtils.isEmpty(tvSex.getText().toString().trim())
                        || tvSex.getText().toString().trim()
                        .equals("\u8BF7\u9009\u62E9")) {
                    MentionUtil.showToast(RegisterActivity.this, "\u8BF7\u9009\u62E9\u6027\u522B");
                } else if (TextUtils.isEmpty(tvBirthday.getText().toString()
                        .trim())
                        || tvBirthday.getText().toString().trim()
                        .equals("\u8BF7\u9009\u62E9")) {
                    MentionUtil.showToast(RegisterActivity.this, "\u8BF7\u9009\u62E9\u751F\u65E5");
                } else {
                    // Disabled from here until a handler reports a failure, which blocks duplicate
                    // submissions while a request is in flight.
                    btnConfirm.setEnabled(false);
                    // The tag is set only by the birthday dialog's confirm button. Age can
                    // therefore be null; it is still put in the map, but saved to preferences only
                    // when non-empty.
                    String age = (String) tvBirthday.getTag();
                    if (!TextUtils.isEmpty(age)) {
                        SharedPreferenceUtil.putInfoString(
                                RegisterActivity.this, "user_age", age);
                    }

                    String inviteCode = etInviteCode.getText().toString()
                            .trim();
                    // A cached DID reply from mCache is optional; its did is added to the map only
                    // when the cache holds one.
                    GetDidResp didResp = (GetDidResp) mCache
                            .getAsObject("GetDidResp");
                    // Reads the SMS code again at submit time and sends it as "mobileCode"; the
                    // success handler later saves the same value.
                    checkCode = getIntent().getStringExtra("checkcode");
                    map.put("mobile", userPhone);
                    map.put("password", userPassword);
                    map.put("true_name", realString);
                    map.put("nick_name", realString);
                    map.put("code", inviteCode);
                    map.put("birthday", tvBirthday.getText().toString()
                            .trim());
                    map.put("gender", tvSex.getText().toString()
                            .trim());
                    map.put("age", age);
                    map.put("channel", getChanel(RegisterActivity.this));

                    if (didResp != null) {
                        map.put("did", didResp.did);
                    }
                    map.put("mobileCode", checkCode);
                    // The DID request uses its own insertion-ordered map of device fields,
                    // separate from the registration map.
                    LinkedHashMap<String, String> mapHashMap = new LinkedHashMap<String, String>();
                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                    // Stays empty when getDeviceId throws SecurityException, for example when the
                    // phone-state permission is missing, so "openudid" is sent as "".
                    String deviceId = "";
                    try {
                        deviceId = tm.getDeviceId();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }

                    mapHashMap.put("openudid", deviceId);
                    mapHashMap.put("clientType", "android");
                    mapHashMap.put("mobile", userPhone);
                    mapHashMap.put("os", "android." + Build.VERSION.RELEASE);

                    // numbers starting with 888 register directly, without requesting a DID
                    if (userPhone.startsWith("888")) {
                        CommonController.getInstance().postNoToken(
                                "https://api.service.example/User/registerV2", map,
                                RegisterActivity.this, handler,
                                CheckCodeResp.class);
                    } else {
                        CommonController.getInstance().postNoToken(
                                "http://api.service.example/System/getUserDID", mapHashMap,
                                RegisterActivity.this, handlerDIDHandler,
                                CheckCodeResp.class);
                    }
                }
            }
        });
        // Called with the password field, the confirm button, this context and the two numbers 20
        // and 5.
        Utility.passwordAddSpace(etUserPassword, btnConfirm, this, 20, 5);

        findViewById(R.id.rlSex).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Both items use type 0, the only type the adapter callback writes into tvSex. The
                // ids "0" and "1" are never sent; the displayed name becomes the "gender" value.
                List<CategoryItemBean> categoryItemBeans = new ArrayList<>();
                categoryItemBeans.add(new CategoryItemBean(0, "0", "\u7537"));
                categoryItemBeans.add(new CategoryItemBean(0, "1", "\u5973"));
                showDialog(categoryItemBeans, "\u6027\u522B");
            }
        });

        findViewById(R.id.rlBirthday).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showDialogBirthday();
            }
        });
    }

    /**
     * Returns the "BaiduMobAd_CHANNEL" manifest meta-data as a string, or "000000" when it is
     * absent. Any exception while reading falls back to that default too, such as a missing
     * meta-data bundle making ai.metaData null.
     */
    public String getChanel(Context ctx) {
        String CHANNELID = "000000";
        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(
                    ctx.getPackageName(), PackageManager.GET_META_DATA);
            Object value = ai.metaData.get("BaiduMobAd_CHANNEL");
            if (null != value) {
                CHANNELID = value.toString();
            }
        } catch (Exception e) {
        }
        return CHANNELID;
    }

    /**
     * Shows a full-screen birthday picker. When tvBirthday already holds a date, the wheel starts
     * on that date; otherwise it starts on the default date.
     */
    private void showDialogBirthday() {
        final View viewD = getLayoutInflater().inflate(
                R.layout.birthday_layout, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ImageView ivBack = (ImageView) viewD.findViewById(R.id.ivDialogBack);
        ivBack.setVisibility(View.VISIBLE);
        TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
        tvTop.setText("设置生日");
        tvTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView tvTimeBirthday = (TextView) viewD
                .findViewById(R.id.tvTimeBirthday);
        Typeface face = Common.getTypeFace(this);
        tvTimeBirthday.setTypeface(face);

        viewD.findViewById(R.id.btnConfirm).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        int color = getResources()
                                .getColor(com.litesuits.http.R.color.input_value_font_color);
                        changeTextViewStatus(tvBirthday,
                                wheelMain.getTime(), color);
                        // Stores the wheel's age on tvBirthday as a tag; the confirm tap later
                        // reads it back as a String.
                        tvBirthday.setTag(wheelMain.getAge());
                        dialog.dismiss();
                    }
                });
        // The callback copies the wheel's current date into the preview text each time the
        // selection changes.
        wheelMain = new WheelMain(viewD, new WheelMain.UpdateDateEvent() {

            @Override
            public void eventType() {
                tvTimeBirthday.setText(wheelMain.getTime());
            }
        }, this);
        String birthday = tvBirthday.getText().toString();
        // The wheel takes a year offset from 1940 and zero-based month and day. The default
        // "1990-06-15" maps to 50, 5, 14.
        if (TextUtils.isEmpty(birthday) || birthday.equals("\u8BF7\u9009\u62E9")) {
            tvTimeBirthday.setText("1990-06-15");
            wheelMain.initDateTimePicker(50, 5, 14);
        } else {
            // A saved date such as "1985-03-09" splits into 1985, 3 and 9, giving 45, 2 and 8.
            // This expects the yyyy-MM-dd form that getTime() wrote into tvBirthday.
            String[] dateStrings = birthday.split("-");
            tvTimeBirthday.setText(birthday);
            wheelMain.initDateTimePicker(Integer.parseInt(dateStrings[0]) - 1940,
                    Integer.parseInt(dateStrings[1]) - 1,
                    Integer.parseInt(dateStrings[2]) - 1);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Applies the width and height change made to the window attributes so the dialog fills
        // the screen.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Shows a full-screen single-choice list built from the given items. Tapping an item, the
     * title or the cancel button closes the dialog.
     */
    private void showDialog(List<CategoryItemBean> categoryItemBeans,
                            String title) {
        final View viewD = getLayoutInflater().inflate(
                R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ListView lvAllCategory = (ListView) viewD
                .findViewById(R.id.lvAllCategory);
        ImageView ivBack = (ImageView) viewD.findViewById(R.id.ivDialogBack);
        ivBack.setVisibility(View.VISIBLE);
        TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
        tvTop.setText(title);
        tvTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        CategoryAdapter categoryAdapter = new CategoryAdapter(
                this, categoryItemBeans, new CategoryAdapter.ItemClickEvent() {

            @Override
            public void eventType(CategoryItemBean categoryBean) {
                int color;
                if (categoryBean.name.equals("\u4E0D\u9650")) {
                    color = getResources().getColor(com.litesuits.http.R.color.input_value_font_color);
                } else {
                    color = getResources().getColor(com.litesuits.http.R.color.input_value_font_color);
                }
                // Only type 0 items update tvSex; items of any other type just close the dialog.
                if (categoryBean.type == 0) {
                    changeTextViewStatus(tvSex,
                            categoryBean.name, color);
                }
                dialog.cancel();
            }
        });
        lvAllCategory.setAdapter(categoryAdapter);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The list dialog also has a cancel button; the birthday dialog closes only through its
        // title, its confirm button or a tap outside.
        viewD.findViewById(R.id.btnCancel).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Shared by both pickers: it writes the choice, sets the picked text color and replays the
     * aniout animation as feedback.
     */
    private void changeTextViewStatus(TextView textView, String name, int color) {
        textView.setText(name);
        textView.setTextColor(color);
        textView.startAnimation(aniout);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.register_activity);
    }

    @Override
    public void onBackPressed() {
        quitDialog();
    }

    /**
     * Both the on-screen back image and the hardware Back key end here, so leaving always asks for
     * confirmation. The message is built into a TextView that is never shown.
     */
    private void quitDialog() {
        String message = "确认放弃注册吗?";
        TextView textView = new TextView(this);
        textView.setText(message);
        textView.setTextColor(getResources().getColor(R.color.black));
        myDialog = new MyDialog(RegisterActivity.this, "提示", message,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Confirming clears every activity ScreenManager tracks except
                        // SplashActivity, including this one, which was pushed in onCreate.
                        ScreenManager.getScreenManager().popAllActivityExceptOne(
                                SplashActivity.class);
                        myDialog.dismiss();
                    }
                });
        myDialog.show();
    }

    /**
     * Static access to the activity's current picker; it returns null before the birthday dialog
     * has been opened.
     */
    public static WheelMain getWheelPicker(RegisterActivity activity) {
        return activity.wheelMain;
    }
}
