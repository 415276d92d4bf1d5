/*
 * Lets the user add or edit one work-experience entry of a resume and send it to the server. init
 * fills the form from an optional serialized entry in the launching intent. Salary and start and
 * end times are chosen in full-screen dialogs, a list dialog and a two-wheel year/month picker.
 * Each choice goes through changeTextViewStatus, which also recomputes the duration text from four
 * shared year/month fields. The submit listener checks the fields in order, copies them into the
 * shared map and posts it through CommonController; handler receives the reply, and on success
 * returns result 51 and closes the screen.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.WorkExperienceListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Screen for entering one work-experience record; layout and view wiring happen in the
 * loadViewLayout and init overrides rather than directly in onCreate.
 */
public class ExperienceDetailActivity extends BaseActivity {

    private EditText etCompanyName;
    private TextView etPositionName;
    private TextView tvMonthly_pay;
    private TextView tvStartTime;
    private TextView tvStopTime;
    private TextView tvTop;
    private TextView tvDuration;
    private ImageView ivBack;
    BootstrapButton btnAchieveButton;
    public EditText etHonor;
    /**
     * Fade animation loaded once in onCreate and replayed by changeTextViewStatus on every view it
     * updates.
     */
    private Animation aniout;
    private String resumeId;

    /**
     * False from the moment a post is sent until handler receives the reply; submit taps are
     * ignored while it is false.
     */
    private boolean isPostFinish = true;
    /**
     * Null in add mode; when present, the form is prefilled and its work_id is sent so the server
     * updates that entry.
     */
    private WorkExperienceListItem Item;

    /**
     * Reset to false by the timer two seconds after each submit tap; submit proceeds only while it
     * is false.
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded after super.onCreate so the activity context is ready.
        aniout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);
        resumeId = getIntent().getStringExtra("resumeid");
        // resume_id is the first entry in the request map, so every later post carries it next to
        // the form fields.
        map.put("resume_id", resumeId);
    }

    @Override
    public void init() {
        // With no bundle, or a bundle without the key, Item stays null and the screen opens in add
        // mode.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (null != bundle) {
            if (bundle.containsKey("workExperienceListItem")) {
                Item = (WorkExperienceListItem) bundle.getSerializable("workExperienceListItem");
            }
        }
        // init looks views up with findViewById, so it depends on loadViewLayout having already
        // set the content view.
        tvTop = (TextView) findViewById(R.id.tvTop);
        tvTop.setText("工作经历");
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        etHonor = (EditText) findViewById(R.id.etHonor);
        etCompanyName = (EditText) findViewById(R.id.etCompanyName);
        etPositionName = (TextView) findViewById(R.id.etPositionName);
        tvMonthly_pay = (TextView) findViewById(R.id.tvMonthly_pay);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvStopTime = (TextView) findViewById(R.id.tvStopTime);
        tvDuration = (TextView) findViewById(R.id.tvDuration);

        if (null != Item) {
            etHonor.setText(Item.content);
            etCompanyName.setText(Item.company_name);
            etPositionName.setText(Item.title);
            tvMonthly_pay.setText(Item.treatment);
            tvStartTime.setText(Item.start_time);
            tvStopTime.setText(Item.end_time);
            // The times, such as "2014年7月", set the wheels' years and months, so changing one
            // time keeps the other.
            String[] start = Item.start_time.split("[年月]");
            String[] end = Item.end_time.split("[年月]");
            // Each time string must have digits before 年 and before 月; anything else makes
            // parseInt throw here while the screen is being built.
            startYear = Integer.parseInt(start[0]);
            startMouth = Integer.parseInt(start[1]);
            endYear = Integer.parseInt(end[0]);
            endMouth = Integer.parseInt(end[1]);
            tvDuration.setText(Item.in_company_date);
            // Title switches to the edit form when an entry was passed in; otherwise it shows the
            // add form.
            tvTop.setText("编辑工作信息");
        } else {

            tvTop.setText("添加工作信息");

        }

        btnAchieveButton = (BootstrapButton) findViewById(R.id.btnAchieve);
        btnAchieveButton.setOnClickListener(new btnAchieve());

        findViewById(R.id.rlMonthly_pay).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                List<CategoryItemBean> salaryItems = new ArrayList<CategoryItemBean>();
                // Every salary option has type 8, and the dialog callback uses that type to send
                // the chosen name into tvMonthly_pay. That label text, such as "1000~2000", is
                // what gets posted as treatment.
                salaryItems.add(new CategoryItemBean(8, "2", "1000及以下"));
                salaryItems.add(new CategoryItemBean(8, "3", "1000~2000"));
                salaryItems.add(new CategoryItemBean(8, "4", "2000~4000"));
                salaryItems.add(new CategoryItemBean(8, "5", "4000~6000"));
                salaryItems.add(new CategoryItemBean(8, "6", "6000~8000"));
                salaryItems.add(new CategoryItemBean(8, "7", "8000及以上"));
                showDialog(salaryItems, "薪资");
            }
        });

        findViewById(R.id.rlStartTime).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 25 marks the start date in showDialogChooseTime. The year wheel spans 1989 to the
                // current year and opens at the last chosen start year and month.
                showDialogChooseTime(25, 1989, Calendar.getInstance().get(Calendar.YEAR), startYear, startMouth, "起始时间");
            }
        });

        findViewById(R.id.rlStopTime).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 26 marks the end date in showDialogChooseTime, which then writes endYear,
                // endMouth and tvStopTime.
                showDialogChooseTime(26, 1989, Calendar.getInstance().get(Calendar.YEAR), endYear, endMouth, "结束时间");
            }
        });
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.experience_detail_activity);
    }

    /**
     * Submit listener: validates the form, then posts it once per reply cycle.
     */
    class btnAchieve implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Log.e("aab", "isPostFinish = " + isPostFinish);
            // Clears the click guard after two seconds.
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    isClick = false;
                    timer.cancel();
                }
            };

            // A new Timer is made on each tap; its task cancels the timer after running, so the
            // timer thread does not outlive the task. The task runs on that timer thread, not on
            // the UI thread.
            timer.schedule(task, 2000);
            // Both guards must pass; otherwise the tap only schedules the timer and does nothing
            // else.
            if (isPostFinish && !isClick) {
                isClick = false;
                // Checks run in a fixed order (network, company, position, salary, duration) and
                // only the first failing one shows a toast.
                if (!Common.isNetAvailable(ExperienceDetailActivity.this)) {
                    MentionUtil.showToast(ExperienceDetailActivity.this, "网络错误，请稍后再试");
                } else {
                    String companyName = etCompanyName.getText().toString().trim();
                    if (TextUtils.isEmpty(companyName)) {
                        MentionUtil.showToast(ExperienceDetailActivity.this, "请输入企业名字");

                    } else {

                        String positionName = etPositionName.getText().toString();
                        if (TextUtils.isEmpty(positionName)) {
                            MentionUtil.showToast(ExperienceDetailActivity.this, "请输入岗位名字");

                        } else {

                            // The salary label still showing its placeholder means no option was
                            // picked from the salary dialog.
                            if (tvMonthly_pay.getText().toString().equals("选择薪资")) {
                                MentionUtil.showToast(ExperienceDetailActivity.this, "请选择历史薪资");
                            } else {
                                // The duration label holds this placeholder until both times are
                                // picked, and changeTextViewStatus puts it back when the end is
                                // before the start. So this one check covers missing times and
                                // invalid ranges.
                                if (tvDuration.getText().toString().equals("自动生成")) {
                                    MentionUtil.showToast(ExperienceDetailActivity.this, "请选择好时间");
                                } else {

                                    // The posted values are the displayed texts, for example
                                    // start_time "2014年7月" and treatment "1000~2000", not numeric
                                    // codes.
                                    map.put("company_name", companyName);
                                    map.put("title", positionName);
                                    map.put("content", etHonor.getText().toString().trim());
                                    map.put("treatment", tvMonthly_pay.getText().toString());
                                    map.put("in_company_date", tvDuration.getText().toString());
                                    map.put("start_time", tvStartTime.getText().toString());
                                    map.put("end_time", tvStopTime.getText().toString());

                                    // Cleared before the request so a second tap cannot send it
                                    // again; handler sets it back to true when the reply arrives.
                                    isPostFinish = false;
                                    if (null != Item) {
                                        // Only edit mode adds work_id to the map; in add mode the
                                        // key is never set.
                                        map.put("work_id", Item.work_id);
                                        CommonController.getInstance().post(
                                                "http://api.jobs.example/User/updateWorkExperience", map,
                                                ExperienceDetailActivity.this, handler, BaseBean.class);
                                    } else {

                                        CommonController.getInstance().post(
                                                "http://api.jobs.example/User/updateWorkExperience", map,
                                                ExperienceDetailActivity.this, handler, BaseBean.class);
                                    }

                                }
                            }

                        }
                    }

                }
            }
        }
    }

    /**
     * Created with the no-argument constructor while the activity is built, so replies are handled
     * on the main thread and can touch views directly.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // msg.obj is cast to BaseBean, so the controller is expected to deliver a parsed
            // BaseBean here.
            BaseBean resumeOutLineResp = (BaseBean) msg.obj;
            btnAchieveButton.setEnabled(true);
            // Re-enables submitting before the result is checked, so a failed reply allows a
            // retry.
            isPostFinish = true;
            if (resumeOutLineResp.success == 1) {
                // On success the button is disabled again so no further tap can post while the
                // activity is finishing.
                btnAchieveButton.setEnabled(false);
                // Result code 51 tells the caller that the entry was saved.
                setResult(51);
                ExperienceDetailActivity.this.finish();
            } else {
                // On failure the server's error text is shown and the form stays open with its
                // values intact.
                MentionUtil.showToast(ExperienceDetailActivity.this, resumeOutLineResp.error);
            }
        }
    };

    /**
     * Builds a full-screen list dialog from the given items. The back icon and the title both
     * close it, and tapping an item applies the choice and closes it.
     */
    private void showDialog(List<CategoryItemBean> categoryItemBeans, String title) {

        View viewD = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ListView lvAllCategory = (ListView) viewD.findViewById(R.id.lvAllCategory);
        ImageView ivBack = (ImageView) viewD.findViewById(R.id.ivDialogBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
        tvTop.setText(title);
        tvTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, categoryItemBeans,
                new CategoryAdapter.ItemClickEvent() {

                    @Override
                    public void eventType(CategoryItemBean categoryBean) {
                        int color;
                        // An item named "不限" gets the tips color. No option in the salary list has
                        // that name, so every salary choice gets the highlight color.
                        if (categoryBean.name.equals("不限"))
                            color = getResources().getColor(com.litesuits.http.R.color.select_tips_font_color);
                        else
                            color = getResources().getColor(com.litesuits.http.R.color.default_highlight_color);

                        // Only type 8 items update a view; any other type just closes the dialog.
                        if (categoryBean.type == 8) {
                            changeTextViewStatus(tvMonthly_pay, categoryBean.name, color);
                        }

                        dialog.cancel();
                    }
                });
        lvAllCategory.setAdapter(categoryAdapter);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Stretches the dialog window to fill the screen; the new attributes take effect through
        // onWindowAttributesChanged.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Defaults shown the first time a picker opens, unless an edited entry's times replace them. A
     * confirmed pick overwrites them, so reopening shows the last choice.
     */
    private int startYear = 2008, startMouth = 5, endYear = 2008, endMouth = 5;

    /**
     * Year/month picker. categoreyType picks which time is written (25 start, 26 end), start and
     * end bound the year wheel, and initStart and initEnd are the initial year and month. tvMin
     * shows the chosen year and tvMax the chosen month, and the confirm button reads those two
     * labels.
     */
    private void showDialogChooseTime(final int categoreyType, final int start, int end, int initStart, int initEnd,
            String title) {
        View viewD = this.getLayoutInflater().inflate(R.layout.time_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ImageView ivBack = (ImageView) viewD.findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
        tvTop.setText(title);
        tvTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final TextView tvMin = (TextView) viewD.findViewById(R.id.tvMin);
        final TextView tvMax = (TextView) viewD.findViewById(R.id.tvMax);
        tvTop.setText(title);
        Typeface face = Common.getTypeFace(this);
        tvMin.setTypeface(face);
        tvMax.setTypeface(face);
        // The labels are prefilled so that confirming without touching the wheels keeps the
        // initial year and month.
        tvMin.setText("" + initStart);
        tvMax.setText("" + initEnd);

        viewD.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String yearString = tvMin.getText().toString().trim();
                String mounthString = tvMax.getText().toString().trim();
                if (TextUtils.isEmpty(yearString) || TextUtils.isEmpty(mounthString)) {
                    MentionUtil.showToast(ExperienceDetailActivity.this, "信息为空");
                    return;
                }
                int color = getResources().getColor(com.litesuits.http.R.color.default_highlight_color);
                if (categoreyType == 25) {
                    // The shared fields are updated before changeTextViewStatus runs, because it
                    // computes the duration from them. Reversing the order would compute the
                    // duration from the old date.
                    startYear = Integer.parseInt(yearString);
                    startMouth = Integer.parseInt(mounthString);
                    changeTextViewStatus(tvStartTime, yearString + "年" + mounthString + "月", color);

                } else if (categoreyType == 26) {
                    endYear = Integer.parseInt(yearString);
                    endMouth = Integer.parseInt(mounthString);
                    changeTextViewStatus(tvStopTime, yearString + "年" + mounthString + "月", color);
                }
                // Any other categoreyType only closes the dialog without storing anything.
                dialog.cancel();

            }
        });

        final WheelView hours = (WheelView) viewD.findViewById(R.id.hour);
        // Wheel index 0 is the start year, so year = index + start. For example, start 1989 and
        // year 2008 give index 19.
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(this, start, end, "%02d");
        hours.setViewAdapter(hourAdapter);

        final WheelView mins = (WheelView) viewD.findViewById(R.id.mins);
        // Months run from 1 to 12, so month = index + 1; an initial month of 5 sets index 4.
        NumericWheelAdapter minAdapter = new NumericWheelAdapter(this, 1, 12, "%02d");
        mins.setViewAdapter(minAdapter);

        hours.setCurrentItem(initStart - start);
        mins.setCurrentItem(initEnd - 1);
        addChangingListener(mins, "min");
        addChangingListener(hours, "hour");

        OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // While a drag is in progress the labels are not updated on each step;
                // onScrollingFinished sets them once at the end. Clicks and other changes outside
                // a drag update them right away.
                if (!timeScrolled) {

                    timeChanged = true;
                    timeChanged = false;
                    // Indices are mapped back to values with the same offsets used when the wheels
                    // were positioned.
                    int currentHour = hours.getCurrentItem() + start;
                    int currentMins = mins.getCurrentItem() + 1;

                    tvMin.setText("" + currentHour);
                    tvMax.setText("" + currentMins);
                }
            }
        };
        hours.addChangingListener(wheelListener);
        mins.addChangingListener(wheelListener);

        OnWheelClickedListener click = new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // Tapping a visible item scrolls the wheel to it with animation. The scroll and
                // change listeners then refresh the labels.
                wheel.setCurrentItem(itemIndex, true);
            }
        };
        hours.addClickingListener(click);
        mins.addClickingListener(click);

        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                // Marks a drag in progress so that onChanged skips its label update.
                timeScrolled = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                timeScrolled = false;
                timeChanged = true;

                timeChanged = false;

                // Reads both wheels, not only the scrolled one, so the year and month labels
                // always match the wheels together.
                int currentHour = hours.getCurrentItem() + start;
                int currentMins = mins.getCurrentItem() + 1;

                tvMin.setText("" + currentHour);
                tvMax.setText("" + currentMins);

            }
        };
        hours.addScrollingListener(scrollListener);
        mins.addScrollingListener(scrollListener);

        // Same window setup as the salary dialog: no title, set before the content, and the window
        // fills the screen.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private boolean timeChanged = false;
    /**
     * One field shared by both wheels of every picker dialog the activity opens; it is true from
     * scroll start to scroll finish.
     */
    private boolean timeScrolled = false;

    private void addChangingListener(final WheelView wheel, final String label) {
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });
    }

    /**
     * Shows the choice with the given color and a fade, then recomputes the duration from
     * startYear, startMouth, endYear and endMouth. Those fields must already hold the new values
     * when this is called.
     */
    private void changeTextViewStatus(TextView textView, String name, int color) {
        textView.setText(name);
        textView.setTextColor(color);
        textView.startAnimation(aniout);

        // The duration is only computed once both start and end times have been chosen.
        if (tvStartTime.getText().equals(getResources().getString(R.string.choose_start_time))
                || tvStopTime.getText().equals(getResources().getString(R.string.choose_end_time))) {
            return;
        }

        // Borrows a year when the months go negative. For example, 2012/9 to 2014/3 gives year 2
        // and month -6, which becomes year 1 and month 6, shown as "1年6个月". After this step the
        // month is always between 0 and 11.
        int year = endYear - startYear;
        int mouth = endMouth - startMouth;
        if (endMouth - startMouth < 0) {
            year--;
            mouth = 12 + mouth;
        }
        String countTimeString = "";
        // Cases: year 0 and month 4 gives "4个月", and year 3 and month 0 gives "3年". When both are
        // 0, the second branch overwrites the first, so equal dates give "0年".
        if (year == 0) {
            countTimeString = mouth + "个月";
        }
        if (mouth == 0) {
            countTimeString = year + "年";
        }
        if (!(year == 0 || mouth == 0)) {
            countTimeString = year + "年" + mouth + "个月";
        }
        // An end before the start leaves year negative, for example 2010/5 to 2010/3. The toast is
        // shown and tvDuration goes back to "自动生成", so the check on submit blocks.
        if (year < 0) {
            MentionUtil.showToast(this, "开始时间必须大于等于当前时间");
            tvDuration.setText("自动生成");
        } else {
            tvDuration.setText(countTimeString);
        }

    }

    /**
     * Sets the given view's text and color and then recomputes the duration, exactly as a dialog
     * choice does.
     */
    public static void updateDurationText(ExperienceDetailActivity activity, TextView textView, String name, int color) {
        activity.changeTextViewStatus(textView, name, color);
    }

    /**
     * Opens the same list dialog as the salary row; only items of type 8 update a view.
     */
    public static void showCategoryDialog(ExperienceDetailActivity activity, List<CategoryItemBean> categoryItemBeans, String title) {
        activity.showDialog(categoryItemBeans, title);
    }

    /**
     * Uses the same year range as the start and stop rows, 1989 to the current year. initStart is
     * the year and initEnd the month.
     */
    public static void showDatePickerDialog(ExperienceDetailActivity activity, int categoreyType, int initStart, int initEnd, String title) {
        activity.showDialogChooseTime(categoreyType, 1989, Calendar.getInstance().get(Calendar.YEAR), initStart, initEnd, title);
    }

    /**
     * The static accessors below expose the activity's private views and state to callers outside
     * the instance.
     */
    public static EditText getCompanyNameEdit(ExperienceDetailActivity activity) {
        return activity.etCompanyName;
    }

    public static TextView getPositionView(ExperienceDetailActivity activity) {
        return activity.etPositionName;
    }

    public static TextView getTreatmentView(ExperienceDetailActivity activity) {
        return activity.tvMonthly_pay;
    }

    public static TextView getInCompanyDateView(ExperienceDetailActivity activity) {
        return activity.tvDuration;
    }

    public static TextView getStartTimeView(ExperienceDetailActivity activity) {
        return activity.tvStartTime;
    }

    public static TextView getEndTimeView(ExperienceDetailActivity activity) {
        return activity.tvStopTime;
    }

    public static WorkExperienceListItem getItem(ExperienceDetailActivity activity) {
        return activity.Item;
    }

    public static Handler getHandler(ExperienceDetailActivity activity) {
        return activity.handler;
    }

    public static int getStartYear(ExperienceDetailActivity activity) {
        return activity.startYear;
    }

    /**
     * The year and month setters change only the fields. The duration text stays as it is until
     * the next changeTextViewStatus call, while the next picker opened from the start or stop row
     * starts at the new values.
     */
    public static void setStartYear(ExperienceDetailActivity activity, int year) {
        activity.startYear = year;
    }

    public static int getStartMonth(ExperienceDetailActivity activity) {
        return activity.startMouth;
    }

    public static void setStartMonth(ExperienceDetailActivity activity, int month) {
        activity.startMouth = month;
    }

    public static int getEndYear(ExperienceDetailActivity activity) {
        return activity.endYear;
    }

    public static void setEndYear(ExperienceDetailActivity activity, int year) {
        activity.endYear = year;
    }

    public static int getEndMonth(ExperienceDetailActivity activity) {
        return activity.endMouth;
    }

    public static void setEndMonth(ExperienceDetailActivity activity, int month) {
        activity.endMouth = month;
    }

    public static boolean isTimeScrolled(ExperienceDetailActivity activity) {
        return activity.timeScrolled;
    }

    /**
     * While set to true, wheel changes outside a drag also skip the label update, so the labels
     * can fall behind the wheels until a scroll finishes.
     */
    public static void setTimeScrolled(ExperienceDetailActivity activity, boolean scrolled) {
        activity.timeScrolled = scrolled;
    }

    public static void setTimeChanged(ExperienceDetailActivity activity, boolean changed) {
        activity.timeChanged = changed;
    }
}
