/*
 * Hosts four bottom-tab fragments in one container and switches tabs by hiding the current
 * fragment and showing the chosen one, adding each fragment at most once under a fixed tag. On
 * creation it drops tagged fragments restored from saved state. It then makes sure a uid is
 * stored, fetching one from the server first if needed, before showing the first tab. It also
 * wires the tab buttons and starts periodic location updates. Each location fix is copied into the
 * application object and posted to the server. Pausing posts the push registration id, and back
 * presses route to the my-page tab or to a double-press exit.
 */
package com.zenroro.xiaomei;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.fragment.AcademyFragment;
import com.zenroro.xiaomei.fragment.FindJobFragment;
import com.zenroro.xiaomei.fragment.MyFragment;
import com.zenroro.xiaomei.fragment.SettingFragment;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.CurrentBottomState;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;
import com.tencent.stat.StatService;

import java.util.LinkedHashMap;

public class MainActivity extends FragmentActivity {
    private static boolean isExit = false;
    /**
     * Created in onCreate and stopped by the listener after a non-zero fix. It is stopped again in
     * onDestroy if it is still running.
     */
    public LocationClient mLocationClient = null;
    /**
     * Registered on the location client in onCreate and unregistered in onDestroy. It reads
     * uilApplication, which is assigned before the client is started.
     */
    public BDLocationListener myListener = new MyLocationListener();

    private FragmentManager fMgr;
    /**
     * The fragment last shown. Each tab switch hides it in the same transaction that shows the new
     * fragment.
     */
    private Fragment currentFragment;
    private SettingFragment settingfragment;
    private FindJobFragment findJobFragment;
    private AcademyFragment academyFragment;
    private MyFragment myFragment;
    private UILApplication uilApplication;


    /**
     * One flag per tag: one, two, academyFragment and MyFragment. A committed add runs later, so
     * isAdded() can still be false when a second tap arrives; the flag keeps the fragment from
     * being added twice.
     */
    private boolean isOneAdded = false;
    private boolean isTwoAdded = false;
    private boolean isThreeAdded = false;
    private boolean isFourAdded = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fMgr = getSupportFragmentManager();
        // Fragments the manager restored under the tab tags are removed, so the fresh instances
        // added later do not sit on top of stale copies. The add flags are reset to match.
        try {
            FragmentTransaction ft = fMgr.beginTransaction();
            if (fMgr.findFragmentByTag("one") != null) {
                ft.remove(fMgr.findFragmentByTag("one"));
            }
            if (fMgr.findFragmentByTag("two") != null) {
                ft.remove(fMgr.findFragmentByTag("two"));
            }
            if (fMgr.findFragmentByTag("academyFragment") != null) {
                ft.remove(fMgr.findFragmentByTag("academyFragment"));
            }
            if (fMgr.findFragmentByTag("MyFragment") != null) {
                ft.remove(fMgr.findFragmentByTag("MyFragment"));
            }
            ft.commit();
            isOneAdded = false;
            isTwoAdded = false;
            isThreeAdded = false;
            isFourAdded = false;
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        // With no stored uid, the first tab appears only after handlerUid receives the server's
        // reply. Otherwise it is shown at once.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getInfoString(MainActivity.this,
                "uid"))) {
            CommonController.getInstance().postNoProgressDialog("https://api.jobs.example/User/getUid",
                    new LinkedHashMap<String, String>(), MainActivity.this,
                    handlerUid, BaseBean.class);
        }else{
            initFragment();
        }
        uilApplication = (UILApplication) getApplication();
        dealBottomButtonsClickEvent();
        mLocationClient = new LocationClient(getApplicationContext());

        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//是否打开GPS
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setCoorType("gcj02");//坐标类型gcj02
        option.setScanSpan(5000); // 定位间隔5000毫秒
        option.disableCache(true);//禁止启用缓存定位
        option.setPoiNumber(5);   //最多返回POI个数
        option.setPoiDistance(1000); //poi查询距离
        option.setPoiExtraInfo(true); //是否需要POI的电话和地址等详细信息

        mLocationClient.setLocOption(option);
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    /**
     * Sends the coordinates last stored on the application object as decimal strings; for example,
     * curLat 31.23 is sent as "31.23". The reply goes to a plain Handler, so nothing here acts on
     * it.
     */
    private void updateMap(){
        LinkedHashMap<String,String> map = new LinkedHashMap<>();
        map.put("lat",uilApplication.curLat+"");
        map.put("lng",uilApplication.curLng+"");

        CommonController.getInstance().postNoProgressDialog("https://api.jobs.example/User/updateMap", map, MainActivity.this, new Handler(), BaseBean.class);

    }
    /**
     * Receives the getUid reply as a BaseBean in msg.obj. When no user is logged in, it stores the
     * returned uid and clears checkcode; in either case it then shows the first tab. A null result
     * leaves the screen with no tab fragment added.
     */
    private Handler handlerUid = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            BaseBean result = (BaseBean) msg.obj;
            if (result != null) {
                if (!SharedPreferenceUtil.isLogin(MainActivity.this)){
                    SharedPreferenceUtil.putInfoString(MainActivity.this, "checkcode", "");
                    SharedPreferenceUtil.putInfoString(MainActivity.this, "uid", result.uid);
                }
                initFragment();
            }
        };
    };
    /**
     * Shows the settings fragment (tag one) when the intent's from extra equals url_job_activity
     * or when the is_home_fragment preference is true. Otherwise it shows the job-search fragment
     * (tag two). The settings path also calls popAllActivityExceptOne with SplashActivity. Both
     * paths push this activity onto ScreenManager. The bottom-button highlight is not changed
     * here.
     */
    private void initFragment(){
        if(TextUtils.equals(getIntent().getStringExtra("from"),"url_job_activity")
                || SharedPreferenceUtil.getInfoBoolean(this,"is_home_fragment",false)
                ) {
            if (settingfragment == null) {
                settingfragment = new SettingFragment();
            }
            FragmentTransaction ft = fMgr.beginTransaction();
            if (!settingfragment.isAdded() && !isOneAdded) {
                ft.add(R.id.fragmentRoot, settingfragment, "one");
                isOneAdded = true;
            }
            ft.show(settingfragment).commit();
            currentFragment = settingfragment;
            ScreenManager.getScreenManager().popAllActivityExceptOne(
                    SplashActivity.class);
        }else{
            if (findJobFragment == null) {
                findJobFragment = new FindJobFragment();
            }
            FragmentTransaction ft = fMgr.beginTransaction();
            if (!findJobFragment.isAdded() && !isTwoAdded) {
                ft.add(R.id.fragmentRoot, findJobFragment, "two");
                isTwoAdded = true;
            }
            ft.show(findJobFragment).commit();
            currentFragment = findJobFragment;

        }
        ScreenManager.getScreenManager().pushActivity(this);
    }
    /**
     * Binds the bottom buttons: Bg4 to settings, Bg1 to job search, Bg2 to academy and Bg3 to my
     * page. Each handler creates its fragment lazily, hides the current fragment and updates the
     * button highlight with the tab's index. It then adds the fragment when neither isAdded() nor
     * its flag says it is present, and shows it, all in one transaction.
     */
    private void dealBottomButtonsClickEvent() {

        findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The visibility test turns a repeat tap on the tab already on screen into a
                // no-op.
                if (fMgr.findFragmentByTag("one") == null
                        || !fMgr.findFragmentByTag("one").isVisible()) {
                    if (settingfragment == null) {
                        settingfragment = new SettingFragment();
                    }

                    FragmentTransaction ft = fMgr.beginTransaction();
                    if (currentFragment != null) {
                        ft.hide(currentFragment);
                    }
                    CurrentBottomState.changeBottomButtonsState(MainActivity.this, 4);
                    currentFragment = settingfragment;
                    if (!settingfragment.isAdded() && !isOneAdded) {
                        ft.add(R.id.fragmentRoot, settingfragment, "one");
                        isOneAdded = true;
                    }

                    ft.show(settingfragment).commit();

                }
            }
        });

        findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fMgr.findFragmentByTag("two") == null
                        || !fMgr.findFragmentByTag("two").isVisible()) {
                    if (findJobFragment == null) {
                        findJobFragment = new FindJobFragment();
                    }
                    FragmentTransaction ft = fMgr.beginTransaction();
                    if (currentFragment != null) {
                        ft.hide(currentFragment);
                    }
                    CurrentBottomState.changeBottomButtonsState(MainActivity.this, 1);
                    currentFragment = findJobFragment;
                    if (!findJobFragment.isAdded() && !isTwoAdded) {
                        ft.add(R.id.fragmentRoot, findJobFragment, "two");
                        isTwoAdded = true;
                    }

                    ft.show(findJobFragment).commit();

                }

            }
        });

        findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fMgr.findFragmentByTag("academyFragment") == null
                        || !fMgr.findFragmentByTag("academyFragment").isVisible()) {
                    if (academyFragment == null) {
                        academyFragment = new AcademyFragment();
                    }
                    FragmentTransaction ft = fMgr.beginTransaction();
                    if (currentFragment != null) {
                        ft.hide(currentFragment);
                    }
                    CurrentBottomState.changeBottomButtonsState(MainActivity.this, 2);
                    currentFragment = academyFragment;
                    if (!academyFragment.isAdded() && !isThreeAdded) {
                        ft.add(R.id.fragmentRoot, academyFragment, "academyFragment");
                        isThreeAdded = true;
                    }

                    ft.show(academyFragment).commit();


                }

            }
        });

        findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fMgr.findFragmentByTag("MyFragment") == null
                        || !fMgr.findFragmentByTag("MyFragment").isVisible()) {
                    if (myFragment == null) {
                        myFragment = new MyFragment();
                    }
                    FragmentTransaction ft = fMgr.beginTransaction();
                    if (currentFragment != null) {
                        ft.hide(currentFragment);
                    }
                    CurrentBottomState.changeBottomButtonsState(MainActivity.this, 3);
                    currentFragment = myFragment;
                    if (!myFragment.isAdded() && !isFourAdded) {
                        ft.add(R.id.fragmentRoot, myFragment, "MyFragment");
                        isFourAdded = true;
                    }

                    ft.show(myFragment).commit();

                }
            }
        });

    }

    /**
     * When the fragment tagged MyFragment is visible, back clears the stored currentItem and goes
     * through the double-press exit. When a fragment tagged SettingFragment, UserWalletFragment or
     * InviteFragment is visible, the default back handling runs. Otherwise back switches to the
     * my-page tab. From another tab, the first press therefore lands on my page and later presses
     * lead to exit.
     */
    @Override
    public void onBackPressed() {
        try {
            if (fMgr.findFragmentByTag("MyFragment") != null
                    && fMgr.findFragmentByTag("MyFragment").isVisible()) {
                SharedPreferenceUtil.putInfoString(MainActivity.this, "currentItem",
                        "");
                exit();
            } else if(fMgr.findFragmentByTag("SettingFragment") != null
                    && fMgr.findFragmentByTag("SettingFragment").isVisible()){
                super.onBackPressed();
            }else if(fMgr.findFragmentByTag("UserWalletFragment") != null
                    && fMgr.findFragmentByTag("UserWalletFragment").isVisible()){
                super.onBackPressed();
            }else if(fMgr.findFragmentByTag("InviteFragment") != null
                    && fMgr.findFragmentByTag("InviteFragment").isVisible()){
                super.onBackPressed();
            }else {

                // Same switch as the Bg3 button handler, but without its visibility check.
                if (myFragment == null) {
                    myFragment = new MyFragment();
                }

                FragmentTransaction ft = fMgr.beginTransaction();
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                }
                CurrentBottomState.changeBottomButtonsState(MainActivity.this, 3);
                currentFragment = myFragment;
                if (!myFragment.isAdded() && !isFourAdded) {
                    ft.add(R.id.fragmentRoot, myFragment, "MyFragment");
                    isFourAdded = true;
                }
                ft.show(myFragment).commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    /**
     * The app exits on two presses within 2000 ms. A press more than 2000 ms after exitTime shows
     * the hint and records the time. A second press, say 1500 ms later, calls
     * popAllActivityExceptOne and finishes this activity. A press 2500 ms later only shows the
     * hint again.
     */
    private void exit() {

        if ((System.currentTimeMillis() - exitTime) > 2000) {
            MentionUtil.showToast(MainActivity.this, "再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            try {
                ScreenManager.getScreenManager().popAllActivityExceptOne(
                        SplashActivity.class);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        Common.initSDK(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        String push_id = JPushInterface.getRegistrationID(MainActivity.this);
        LinkedHashMap<String,String> pushMap = new LinkedHashMap<String,String>();
        pushMap.put("push_id",push_id);
        pushMap.put("platform","android");
        CommonController.getInstance().postNoProgressDialog("https://api.jobs.example/User/updatePushInfo",
                pushMap,
                MainActivity.this, new Handler(),BaseBean.class);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatService.onStop(this);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }
    }


    /**
     * 实现定位回调监听
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every non-null fix is stored and posted, including one with a 0.0 coordinate. Only a
            // fix with both coordinates non-zero stops the client; until then each report, one
            // every 5000 ms, is posted again.
            if (null != location ) {
                uilApplication.curLat = location.getLatitude();
                uilApplication.curLng = location.getLongitude();
                updateMap();
                // 拿到有效坐标后停止定位
                if (uilApplication.curLat != 0.0 && uilApplication.curLng != 0.0) {
                    if (mLocationClient!=null && mLocationClient.isStarted()) {
                        mLocationClient.stop();
                    }
                }
            }

        }

        @Override
        public void onReceivePoi(BDLocation poiLocation) {

        }
    }

    /**
     * Gives other code this activity's support fragment manager. It is null until onCreate has
     * run.
     */
    public static FragmentManager fragmentManagerOf(MainActivity activity) {
        return activity.fMgr;
    }

    /**
     * Pops the back stack down to its first entry.
     */
    public void popAllFragmentsExceptTheBottomOne() {
        // Issues one pop fewer than the entry count; for example, 4 entries give 3 pops, and 0 or
        // 1 entries give none. popBackStack() is asynchronous, so the entries go when the manager
        // runs its pending operations.
        for (int i = fMgr.getBackStackEntryCount(); i > 1; i--) {
            fMgr.popBackStack();
        }
    }
}
