/*
 * Edits the job-intention part of a resume passed in the launching Intent (expected salary, start
 * time, city, business area and desired positions) and posts the result to an update endpoint.
 * init binds views and click listeners, and onCreate fills the labels from the resume and requests
 * the province list and the position list. Place selection is a chain of requests: a province
 * click loads cities, a city click loads districts into addressAreaItemBeans, and the area dialog
 * loads areas for a chosen district. Each step stores an id in a field that the confirm button
 * sends. Every request passes the inherited map field as its parameters and answers on one of the
 * Handler fields below, which casts the message object to the expected response type. Selected
 * positions live as is_check flags inside waittingWorkResp, which both the multi-select adapter
 * and its confirm button read and write.
 */
package com.zenroro.xiaomei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.litesuits.http.R;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.PreviewResumeInfo;
import com.zenroro.xiaomei.bean.WaittingWorkResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.AnimationController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职意向
 */
public class PersonalIntensionActivity extends BaseActivity {
	/**
	 * resumeId is copied from the resume in init and sent on confirm. positionName holds the
	 * comma-joined titles of checked positions; handlerPosition and the multi-select confirm set
	 * it, and it is sent as expected_job_position.
	 */
	private String resumeId, positionName;
	private TextView tvTop, tvCity, tvArea, tvHopePosition, tvSalaryExpectation, tvDutyTime;
	private ImageView ivBack;
	/**
	 * Ids chosen in the place dialogs: province_id on a province click, cityID on a city click,
	 * district_id on a district click and areaID on an area click. Confirm sends all four, and the
	 * area dialog refuses to open until cityID is non-empty.
	 */
	private String cityID, areaID, province_id, district_id;
	/**
	 * Province list that handler rebuilds from the province response. The city dialog binds it
	 * only when it holds at least one item.
	 */
	private List<AddressItemBean> addressItemBeans;
	/**
	 * Districts of the chosen city, rebuilt by handlerDistrict and emptied when that response
	 * fails. The area dialog lists them as its first level.
	 */
	private List<AddressItemBean> addressAreaItemBeans;
	/**
	 * Last position response. The is_check flags in its positionList hold the current
	 * multi-selection, and their order matches the items shown in the position dialog.
	 */
	private WaittingWorkResp waittingWorkResp;
	private AddressResp addressProvinceResp, addressDistrictResp;
	/**
	 * These defaults are sent on confirm when no salary item is picked and the resume has none.
	 */
	private String expected_treatment_min = "3000";
	private String expected_treatment_max = "5000";
	/**
	 * Fade animation loaded in onCreate and played by changeTextViewStatus on the salary label.
	 */
	private Animation aniout;
	/**
	 * Shared by both place dialogs: whichever of showDialogHomePlace and showDialogAreaPlace ran
	 * last owns these lists, and handlerCity and handlerArea animate and fill them.
	 */
	private ListView lvAllCategory, lvCategoryDetail;
	/**
	 * True while a place dialog shows its second-level list. It is reset to false whenever a place
	 * dialog opens, and the back key and dealSecond read it to choose between stepping back and
	 * cancelling.
	 */
	private boolean isSecond;
	/**
	 * dialog holds the city dialog, which the city click in handlerCity cancels. dialogArea holds
	 * the area dialog, which the area click in handlerArea cancels.
	 */
	private Dialog dialog, dialogArea;
	private MoreDataAdapter moreDataAdapter;
	/**
	 * positionIdIndex holds the comma-joined ids of checked positions, or -1 when none is checked
	 * after a confirm. provinceName and districtName prefix the labels shown after a city or an
	 * area click.
	 */
	private String positionIdIndex, provinceName, districtName;
	/**
	 * Runs the slide animations that swap the two lists of a place dialog.
	 */
	private AnimationController animationController = new AnimationController(PersonalIntensionActivity.this);
	/**
	 * Resume read from the Serializable extra named resumeInfo; only init assigns it.
	 */
	private PreviewResumeInfo resumeInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// resumeInfo is assigned only in init, so when it is still null none of the label setup or
		// requests below run.
		if (resumeInfo == null) {
			return;
		}
		aniout = AnimationUtils.loadAnimation(PersonalIntensionActivity.this, com.zenroro.xiaomei.x.R.anim.fade_out_five_s);
		// An empty maximum shows the placeholder and keeps the 3000/5000 defaults. Otherwise the
		// saved range is shown and copied into the fields, so confirm sends it back unchanged; for
		// example min 4000 and max 5000 display as 4000~5000元/月.
		if (TextUtils.isEmpty(resumeInfo.expected_treatment_max)) {
			tvSalaryExpectation.setText("选择工资");
		} else {
			tvSalaryExpectation.setText(resumeInfo.expected_treatment_min + "~" + resumeInfo.expected_treatment_max + "元/月");
			expected_treatment_min = resumeInfo.expected_treatment_min;
			expected_treatment_max = resumeInfo.expected_treatment_max;
		}
		// Each of these labels keeps its layout text unless the resume holds a non-empty value for
		// it.
		if (!TextUtils.isEmpty(resumeInfo.the_duty_time)) {
			tvDutyTime.setText(resumeInfo.the_duty_time);
		}
		if (!TextUtils.isEmpty(resumeInfo.expected_job_place)) {
			tvCity.setText(resumeInfo.expected_job_place);
		}
		if (!TextUtils.isEmpty(resumeInfo.expected_job_area)) {
			tvArea.setText(resumeInfo.expected_job_area);
		}
		// Province list request; handler receives the reply and rebuilds addressItemBeans.
		map.put("type", "province");
		CommonController.getInstance().post("https://api.jobsite.example/User/getAddress", map, PersonalIntensionActivity.this, handler,
				AddressResp.class);
		// The position request is posted 50 ms later on a Handler created here and passes the same
		// map. handlerPosition receives its reply.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				CommonController.getInstance().post("https://api.jobsite.example/User/getWaittingWork", map, PersonalIntensionActivity.this,
						handlerPosition, WaittingWorkResp.class);
			}
		}, 50);
	}

	@Override
	public void init() {
		// A missing extra finishes the activity and skips all view binding, so none of the
		// listeners below are attached in that case.
		resumeInfo = (PreviewResumeInfo) getIntent().getSerializableExtra("resumeInfo");
		if (resumeInfo == null) {
			finish();
		} else {
			resumeId = resumeInfo.resume_id;
			tvTop = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvTop);
			tvTop.setText("求职意向");
			ivBack = (ImageView) findViewById(com.zenroro.xiaomei.x.R.id.ivBack);
			ivBack.setVisibility(View.VISIBLE);
			// The back arrow only finishes the activity; nothing is sent.
			ivBack.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			tvCity = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvCity);
			tvArea = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvArea);
			tvDutyTime = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvDutyTime);
			tvHopePosition = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvHopePosition);
			tvSalaryExpectation = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvSalaryExpectation);

			// Salary options use type 13. The selection callback in showDialog splits the chosen
			// text into expected_treatment_min and expected_treatment_max.
			findViewById(com.zenroro.xiaomei.x.R.id.rlSalary_Expectation).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					List<CategoryItemBean> categoryItemBeans = new ArrayList<CategoryItemBean>();
					categoryItemBeans.add(new CategoryItemBean(13, "0", "1000~2000元/月"));
					categoryItemBeans.add(new CategoryItemBean(13, "1", "2000~3000元/月"));
					categoryItemBeans.add(new CategoryItemBean(13, "2", "3000~4000元/月"));
					categoryItemBeans.add(new CategoryItemBean(13, "3", "4000~5000元/月"));
					categoryItemBeans.add(new CategoryItemBean(13, "4", "5000~6000元/月"));
					categoryItemBeans.add(new CategoryItemBean(13, "5", "6000~7000元/月"));
					categoryItemBeans.add(new CategoryItemBean(13, "6", "7000~8000元/月"));
					categoryItemBeans.add(new CategoryItemBean(13, "7", "8000~9000元/月"));
					categoryItemBeans.add(new CategoryItemBean(13, "8", "9000~10000元/月"));
					categoryItemBeans.add(new CategoryItemBean(13, "9", "10000~15000元/月"));
					categoryItemBeans.add(new CategoryItemBean(13, "10", "15000~20000元/月"));
					showDialog(categoryItemBeans, "期望待遇");
				}
			});

			// Start-time options use type 27, and the callback in showDialog copies the chosen
			// text into tvDutyTime.
			findViewById(com.zenroro.xiaomei.x.R.id.rlEntryTime).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					List<CategoryItemBean> categoryItemBeans = new ArrayList<CategoryItemBean>();
					categoryItemBeans.add(new CategoryItemBean(27, "0", "随时"));
					categoryItemBeans.add(new CategoryItemBean(27, "1", "三天内"));
					categoryItemBeans.add(new CategoryItemBean(27, "2", "一周内"));
					categoryItemBeans.add(new CategoryItemBean(27, "3", "15天内"));
					showDialog(categoryItemBeans, "到岗时间");
				}
			});

			// Opens the province-then-city chooser. Provinces appear only after handler has filled
			// addressItemBeans.
			findViewById(com.zenroro.xiaomei.x.R.id.rlJobCity).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					showDialogHomePlace();
				}
			});

			findViewById(com.zenroro.xiaomei.x.R.id.rlJobArea).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Areas depend on the city id set by a city click, so this shows a toast until
					// a city is chosen. An exception thrown while building the area dialog is
					// printed rather than propagated.
					if (!TextUtils.isEmpty(cityID)) {
						try {
							showDialogAreaPlace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						MentionUtil.showToast(PersonalIntensionActivity.this, "请先选择求职城市");
					}
				}
			});

			findViewById(com.zenroro.xiaomei.x.R.id.rlPositionDesired).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					List<CategoryItemBean> categoryItemBeans = new ArrayList<CategoryItemBean>();
					// Positions come only from a successful response that has a position list.
					// Otherwise the list is requested again, and the user must tap this row once
					// more after the reply arrives.
					if (waittingWorkResp != null && waittingWorkResp.success == 1 && waittingWorkResp.list != null
							&& waittingWorkResp.list.positionList != null) {
						// Each item carries its position's id and title in the same order as
						// positionList, so index i here matches index i there; the multi-select
						// confirm and MoreDataAdapter both rely on this.
						for (int i = 0; i < waittingWorkResp.list.positionList.size(); i++) {
							categoryItemBeans.add(new CategoryItemBean(30, waittingWorkResp.list.positionList
									.get(i).position_id, waittingWorkResp.list.positionList.get(i).title));
						}
						showSelectMoreDialog(categoryItemBeans, "期望职位");
					} else {
						MentionUtil.showToast(PersonalIntensionActivity.this, "网络错误，稍后重试");
						CommonController.getInstance().post("https://api.jobsite.example/User/getWaittingWork", map, PersonalIntensionActivity.this,
								handlerPosition, WaittingWorkResp.class);
					}
				}
			});

			findViewById(com.zenroro.xiaomei.x.R.id.btnConfirm).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checks run in the order duty time, city, area, and the first empty one shows
					// its own toast and stops the submit. Salary and position are not checked.
					String theDutyTimeString = tvDutyTime.getText().toString().trim();
					if (TextUtils.isEmpty(theDutyTimeString)) {
						MentionUtil.showToast(PersonalIntensionActivity.this, "请选择到岗时间");
						return;
					}
					String workPlaceString = tvCity.getText().toString().trim();
					if (TextUtils.isEmpty(workPlaceString)) {
						MentionUtil.showToast(PersonalIntensionActivity.this, "请选择求职城市");
						return;
					}
					String areaString = tvArea.getText().toString().trim();
					// tvArea is set to this placeholder text whenever a new city is chosen, so the
					// placeholder counts as no area selected.
					if (TextUtils.isEmpty(areaString) || areaString.equals("选择商圈")) {
						MentionUtil.showToast(PersonalIntensionActivity.this, "请选择求职商圈");
						return;
					}
					// Every value is put into the shared map and overwrites earlier values under
					// the same keys. handlerUpdate receives the reply.
					map.put("resume_id", resumeId);
					map.put("expected_job_place", workPlaceString);
					map.put("expected_job_area", areaString);
					map.put("expected_province", province_id);
					map.put("expected_city", cityID);
					map.put("expected_district", district_id);
					map.put("expected_area", areaID);
					map.put("expected_job_position", positionName);
					map.put("the_duty_time", theDutyTimeString);
					// Salary is always sent as type 1 with the current min and max strings, for
					// example 3000 and 5000 when nothing was picked and the resume had none.
					map.put("expected_treatment_type", "1");
					map.put("expected_treatment_min", expected_treatment_min);
					map.put("expected_treatment_max", expected_treatment_max);
					CommonController.getInstance().post("https://api.jobsite.example/User/updateResume", map, PersonalIntensionActivity.this,
							handlerUpdate, BaseBean.class);
				}
			});
		}
	}

	@Override
	public void loadViewLayout() {
		// Supplies the layout whose ids init looks up.
		setContentView(com.zenroro.xiaomei.x.R.layout.job_intension_activity);
	}

	/**
	 * Shows a full-size dialog that lists categoryItemBeans under title. Tapping an item routes on
	 * its type field to update the salary, start-time or position label, and then closes the
	 * dialog. The local dialog hides the field of the same name, so cancelling here never touches
	 * the city dialog.
	 */
	private void showDialog(List<CategoryItemBean> categoryItemBeans, String title) {
		View viewD = getLayoutInflater().inflate(com.zenroro.xiaomei.x.R.layout.recruit_choose_dialog, null);
		final Dialog dialog = new Dialog(PersonalIntensionActivity.this, com.zenroro.xiaomei.x.R.style.transparentFrameWindowStyle);
		ListView lvAllCategory = (ListView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.lvAllCategory);
		ImageView ivBack = (ImageView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.ivDialogBack);
		RelativeLayout rlDialogTop = (RelativeLayout) viewD.findViewById(com.zenroro.xiaomei.x.R.id.rlDialogTop);
		ivBack.setVisibility(View.VISIBLE);
		TextView tvTop = (TextView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.tvTop);
		tvTop.setText(title);
		// Tapping the header cancels the dialog, and so do the cancel button and a touch outside
		// it.
		rlDialogTop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		CategoryAdapter categoryAdapter = new CategoryAdapter(PersonalIntensionActivity.this, categoryItemBeans,
				new CategoryAdapter.ItemClickEvent() {
					@Override
					public void eventType(CategoryItemBean categoryBean) {
						int color;
						// An item named 不限 gets the tips colour and any other item gets the
						// highlight colour. Only the salary branch applies this colour.
						if (categoryBean.name.equals("不限")) {
							color = getResources().getColor(R.color.select_tips_font_color);
						} else {
							color = getResources().getColor(R.color.default_highlight_color);
						}
						if (categoryBean.type == 13) {
							// A range is split into min and max: 3000~4000元/月 loses its unit to
							// become 3000~4000, and splitting on the tilde gives 3000 and 4000. A
							// name containing 以上 maps to 15000 and 20000 instead.
							if (!categoryBean.name.contains("以上")) {
								String[] strings = categoryBean.name.replace("元/月", "").split("~");
								expected_treatment_min = strings[0];
								expected_treatment_max = strings[1];
							} else {
								expected_treatment_min = "15000";
								expected_treatment_max = "20000";
							}
							// The unit is stripped here and appended again by
							// changeTextViewStatus, so the label ends up showing the item's
							// original text.
							changeTextViewStatus(tvSalaryExpectation, categoryBean.name.replace("元/月", ""), color);
						} else if (categoryBean.type == 27) {
							tvDutyTime.setText(categoryBean.name);
						} else if (categoryBean.type == 30) {
							tvHopePosition.setText(categoryBean.name);
						}
						dialog.cancel();
					}
				});

		lvAllCategory.setAdapter(categoryAdapter);
		// Window setup shared by the dialogs here: no title bar, content and window both set to
		// fill the screen, and the menu animation style.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(com.zenroro.xiaomei.x.R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.FILL_PARENT;
		wl.height = WindowManager.LayoutParams.FILL_PARENT;
		viewD.findViewById(com.zenroro.xiaomei.x.R.id.btnCancel).setOnClickListener(new OnClickListener() {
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
	 * Sets the label to name with the per-month unit appended, recolours it and plays the fade
	 * loaded in onCreate, so aniout must already be set.
	 */
	private void changeTextViewStatus(TextView textView, String name, int color) {
		textView.setText(name + "元/月");
		textView.setTextColor(color);
		textView.startAnimation(aniout);
	}

	/**
	 * The first level lists provinces from addressItemBeans. A province click stores its id and
	 * name and requests that province's cities, and handlerCity then slides the city list in. This
	 * method rebinds the shared list fields, resets isSecond and replaces the dialog field.
	 */
	private void showDialogHomePlace() {
		View viewD = getLayoutInflater().inflate(com.zenroro.xiaomei.x.R.layout.home_place_choose_dialog, null);
		dialog = new Dialog(PersonalIntensionActivity.this, com.zenroro.xiaomei.x.R.style.transparentFrameWindowStyle);
		lvAllCategory = (ListView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.lvAllCategory);
		lvCategoryDetail = (ListView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.lvCategoryDetail);
		final ImageView ivDBack = (ImageView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.ivBack);
		RelativeLayout rlRoot = (RelativeLayout) viewD.findViewById(com.zenroro.xiaomei.x.R.id.rlRoot);
		ivDBack.setVisibility(View.VISIBLE);
		ivDBack.setImageResource(com.zenroro.xiaomei.x.R.drawable.icon_close);
		((TextView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.tvTop)).setText("城市");
		isSecond = false;
		// Tapping the root steps back from cities to provinces, or cancels the dialog when
		// provinces are already showing.
		rlRoot.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ivDBack.setImageResource(com.zenroro.xiaomei.x.R.drawable.icon_close);
				dealSecond(dialog, animationController, lvAllCategory, lvCategoryDetail);
			}
		});
		// When no provinces are loaded yet, the list gets no adapter and the dialog opens empty.
		if (addressItemBeans != null && addressItemBeans.size() > 0) {
			AddressAdapter addressAdapter = new AddressAdapter(PersonalIntensionActivity.this, addressItemBeans,
					new AddressAdapter.AddressItemClickEvent() {
						@Override
						public void eventType(AddressItemBean categoryBean) {
							province_id = categoryBean.province_id;
							provinceName = categoryBean.title;
							// Overwrites type and id in the shared map; handlerCity receives the
							// city reply.
							map.put("type", "city");
							map.put("id", categoryBean.province_id);
							CommonController.getInstance().post("https://api.jobsite.example/User/getAddress", map, PersonalIntensionActivity.this,
									handlerCity, AddressResp.class);
						}
					});
			lvAllCategory.setAdapter(addressAdapter);
		}
		// On back key-up this steps from the second list to the first with a 1000 ms slide, or
		// cancels when the first list is showing. Returning true consumes every key event, so the
		// dialog's default back handling never runs.
		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					if (isSecond) {
						animationController.slideRightOut(lvCategoryDetail, 1000L, 0L);
						animationController.slideLeftIn(lvAllCategory, 1000L, 0L);
						isSecond = false;
					} else {
						dialog.cancel();
					}
				}
				return true;
			}
		});
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(com.zenroro.xiaomei.x.R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.FILL_PARENT;
		wl.height = WindowManager.LayoutParams.FILL_PARENT;
		viewD.findViewById(com.zenroro.xiaomei.x.R.id.btnCancel).setOnClickListener(new OnClickListener() {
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
	 * Uses the same two-level layout as the city dialog but lists districts from
	 * addressAreaItemBeans. A district click stores its id and name and requests that district's
	 * areas, and handlerArea receives the reply.
	 */
	private void showDialogAreaPlace() {
		View viewD = getLayoutInflater().inflate(com.zenroro.xiaomei.x.R.layout.home_place_choose_dialog, null);
		dialogArea = new Dialog(PersonalIntensionActivity.this, com.zenroro.xiaomei.x.R.style.transparentFrameWindowStyle);
		lvAllCategory = (ListView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.lvAllCategory);
		lvCategoryDetail = (ListView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.lvCategoryDetail);
		final ImageView ivDBack = (ImageView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.ivBack);
		RelativeLayout rlRoot = (RelativeLayout) viewD.findViewById(com.zenroro.xiaomei.x.R.id.rlRoot);
		ivDBack.setVisibility(View.VISIBLE);
		ivDBack.setImageResource(com.zenroro.xiaomei.x.R.drawable.icon_close);
		((TextView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.tvTop)).setText("城市");
		isSecond = false;
		rlRoot.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ivDBack.setImageResource(com.zenroro.xiaomei.x.R.drawable.icon_close);
				dealSecond(dialogArea, animationController, lvAllCategory, lvCategoryDetail);
			}
		});

		// The district list is passed as it stands; handlerDistrict fills it after a city click.
		AddressAdapter addressAdapter = new AddressAdapter(PersonalIntensionActivity.this, addressAreaItemBeans,
				new AddressAdapter.AddressItemClickEvent() {
					@Override
					public void eventType(AddressItemBean categoryBean) {
						district_id = categoryBean.district_id;
						districtName = categoryBean.title;
						// An area request carries the district's city_id, its district_id as id,
						// and its is_list value, together with type.
						map.put("type", "area");
						map.put("city_id", categoryBean.city_id);
						map.put("id", categoryBean.district_id);
						map.put("is_list", categoryBean.is_list);
						CommonController.getInstance().post("https://api.jobsite.example/User/getAddress", map, PersonalIntensionActivity.this,
								handlerArea, AddressResp.class);
					}
				});
		lvAllCategory.setAdapter(addressAdapter);

		// Back key handling here matches the city dialog, except that cancelling on the first
		// level closes dialogArea.
		dialogArea.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					if (isSecond) {
						animationController.slideRightOut(lvCategoryDetail, 1000L, 0L);
						animationController.slideLeftIn(lvAllCategory, 1000L, 0L);
						isSecond = false;
					} else {
						dialogArea.cancel();
					}
				}
				return true;
			}
		});
		dialogArea.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogArea.setContentView(viewD, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		Window window = dialogArea.getWindow();
		window.setWindowAnimations(com.zenroro.xiaomei.x.R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.FILL_PARENT;
		wl.height = WindowManager.LayoutParams.FILL_PARENT;
		dialogArea.onWindowAttributesChanged(wl);
		dialogArea.setCanceledOnTouchOutside(true);
		dialogArea.show();
	}

	/**
	 * Root-tap handler for both place dialogs. From the second list it slides back with 500 ms
	 * animations and clears isSecond; from the first list it cancels the given dialog.
	 */
	public void dealSecond(Dialog dialog, AnimationController animationController, ListView lvAllCategory,
			ListView lvCategoryDetail) {
		if (isSecond) {
			animationController.slideRightOut(lvCategoryDetail, 500L, 0L);
			animationController.slideLeftIn(lvAllCategory, 500L, 0L);
			isSecond = false;
		} else {
			dialog.cancel();
		}
	}

	/**
	 * Multi-select dialog for positions. Tapping a row only toggles its flag through
	 * MoreDataAdapter. The confirm button reads the flags back from waittingWorkResp, joins the
	 * matching names and ids, updates the position label and closes the dialog.
	 */
	private void showSelectMoreDialog(final List<CategoryItemBean> categoryItemBeans, String title) {
		View viewD = getLayoutInflater().inflate(com.zenroro.xiaomei.x.R.layout.recruit_choose_more_dialog, null);
		final Dialog dialog = new Dialog(PersonalIntensionActivity.this, com.zenroro.xiaomei.x.R.style.transparentFrameWindowStyle);
		ListView lvAllCategory = (ListView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.lvAllCategory);
		ImageView ivBack = (ImageView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.ivDialogBack);
		RelativeLayout rlDialogTop = (RelativeLayout) viewD.findViewById(com.zenroro.xiaomei.x.R.id.rlDialogTop);
		ivBack.setVisibility(View.VISIBLE);
		TextView tvTop = (TextView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.tvTop);
		tvTop.setText(title);
		rlDialogTop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		viewD.findViewById(com.zenroro.xiaomei.x.R.id.btnConfirm).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Both results start empty on each confirm, so they are rebuilt only from the
				// current flags.
				positionName = "";
				positionIdIndex = "";
				if (categoryItemBeans != null) {
					int count = 0;
					// The loop runs over positionList but reads names and ids from
					// categoryItemBeans at the same index. This holds because the items were built
					// from that list in order. Example: flags set at indexes 0 and 2, with names A
					// and C, give positionName A,C and count 2.
					for (int i = 0; i < waittingWorkResp.list.positionList.size(); i++) {
						if (waittingWorkResp.list.positionList.get(i).is_check == 1) {
							if (TextUtils.isEmpty(positionIdIndex)) {
								positionName = categoryItemBeans.get(i).name;
								positionIdIndex = categoryItemBeans.get(i).id;
							} else {
								positionName = positionName + "," + categoryItemBeans.get(i).name;
								positionIdIndex = positionIdIndex + "," + categoryItemBeans.get(i).id;
							}
							count++;
						}
					}
					// This reads the first item's type only when the list holds at least one
					// entry.
					if (!categoryItemBeans.isEmpty() && categoryItemBeans.get(0).type == 30) {
						// When nothing is checked, positionIdIndex becomes -1 and the prompt text
						// returns in the border colour. More than three checked, for example four,
						// shows the multiple-positions text instead of the joined names.
						if (TextUtils.isEmpty(positionIdIndex)) {
							positionIdIndex = "-1";
							tvHopePosition.setText("请选择");
							tvHopePosition.setTextColor(getResources().getColor(R.color.table_inner_border_color));
						} else {
							if (count > 3) {
								tvHopePosition.setText("多岗位");
							} else {
								tvHopePosition.setText(positionName);
							}
							tvHopePosition.setTextColor(getResources().getColor(R.color.select_value_highlight_font_color));
						}
					}
					dialog.cancel();
				}
			}
		});
		// Row text comes from categoryItemBeans, but each row's selected state comes from
		// positionList at the same position.
		moreDataAdapter = new MoreDataAdapter(PersonalIntensionActivity.this, com.zenroro.xiaomei.x.R.layout.recuit_choose_more_list_item,
				categoryItemBeans);
		lvAllCategory.setAdapter(moreDataAdapter);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(com.zenroro.xiaomei.x.R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.FILL_PARENT;
		wl.height = WindowManager.LayoutParams.FILL_PARENT;

		viewD.findViewById(com.zenroro.xiaomei.x.R.id.btnCancel).setOnClickListener(new OnClickListener() {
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
	 * ArrayAdapter whose rows toggle the is_check flag of the matching position in
	 * waittingWorkResp. The flags outlive the dialog, so reopening it, even after a cancel, shows
	 * the last toggled state.
	 */
	class MoreDataAdapter extends ArrayAdapter<CategoryItemBean> {
		int resourceId;
		LayoutInflater inflater;

		public MoreDataAdapter(Context context, int resourceId, List<CategoryItemBean> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			// The context must be an Activity, because the inflater is taken from it by a cast.
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			CategoryItemBean bean = getItem(position);
			// Reuses a recycled row when one is given and inflates resourceId otherwise.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			final TextView tvCategory = ViewHolder.get(convertView, com.zenroro.xiaomei.x.R.id.tvCategory);
			final RelativeLayout rlTitle = ViewHolder.get(convertView, com.zenroro.xiaomei.x.R.id.rlTitle);
			tvCategory.setText(bean.name);
			// Colours are set from the flag on every bind, so a recycled row never keeps another
			// row's colours.
			if (waittingWorkResp.list.positionList.get(position).is_check == 1) {
				rlTitle.setBackgroundColor(getResources().getColor(R.color.multi_select_list_selected_background_color));
				tvCategory.setTextColor(getResources().getColor(R.color.multi_select_list_selected_font_color));
			} else {
				rlTitle.setBackgroundColor(getResources().getColor(R.color.multi_select_list_noraml_background_color));
				tvCategory.setTextColor(getResources().getColor(R.color.multi_select_list_noraml_font_color));
			}
			// A click flips the flag between 0 and 1 and recolours only this row, without
			// notifying the adapter.
			rlTitle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (waittingWorkResp.list.positionList.get(position).is_check == 1) {
						rlTitle.setBackgroundColor(getResources().getColor(
								R.color.multi_select_list_noraml_background_color));
						tvCategory.setTextColor(getResources().getColor(R.color.multi_select_list_noraml_font_color));
						waittingWorkResp.list.positionList.get(position).is_check = 0;
					} else {
						rlTitle.setBackgroundColor(getResources().getColor(
								R.color.multi_select_list_selected_background_color));
						tvCategory.setTextColor(getResources().getColor(R.color.multi_select_list_selected_font_color));
						waittingWorkResp.list.positionList.get(position).is_check = 1;
					}
				}
			});
			return convertView;
		}
	}

	/**
	 * Reply to the province request from onCreate. On success it rebuilds addressItemBeans,
	 * copying the province fields of each item; otherwise it shows the server's error text.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			addressProvinceResp = (AddressResp) msg.obj;
			if (addressProvinceResp.success == 1) {
				// An existing list is cleared and reused, so a repeated reply never duplicates
				// provinces.
				if (addressItemBeans == null)
					addressItemBeans = new ArrayList<AddressItemBean>();
				else
					addressItemBeans.clear();
				for (int i = 0; i < addressProvinceResp.list.size(); i++) {
					AddressItemBean addressItemBean = new AddressItemBean();
					addressItemBean.province_id = addressProvinceResp.list.get(i).province_id;
					addressItemBean.country_id = addressProvinceResp.list.get(i).country_id;
					addressItemBean.title = addressProvinceResp.list.get(i).title;
					addressItemBean.is_show = addressProvinceResp.list.get(i).is_show;
					addressItemBean.order_index = addressProvinceResp.list.get(i).order_index;
					addressItemBean.status = addressProvinceResp.list.get(i).status;
					addressItemBean.addtime = addressProvinceResp.list.get(i).addtime;
					addressItemBean.is_list = addressProvinceResp.list.get(i).is_list;
					addressItemBeans.add(addressItemBean);
				}
			} else {
				MentionUtil.showToast(PersonalIntensionActivity.this, addressProvinceResp.error);
			}
		}
	};

	/**
	 * Reply to the district request sent by a city click. On success it rebuilds
	 * addressAreaItemBeans with district fields. On failure it empties the list and shows the
	 * no-area text both in a toast and on the area label, replacing the placeholder.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlerDistrict = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			addressDistrictResp = (AddressResp) msg.obj;
			if (addressDistrictResp.success == 1) {
				if (addressAreaItemBeans == null) {
					addressAreaItemBeans = new ArrayList<AddressItemBean>();
				} else
					addressAreaItemBeans.clear();
				for (int i = 0; i < addressDistrictResp.list.size(); i++) {
					AddressItemBean addressItemBean = new AddressItemBean();
					addressItemBean.district_id = addressDistrictResp.list.get(i).district_id;
					addressItemBean.city_id = addressDistrictResp.list.get(i).city_id;
					addressItemBean.is_hot = addressDistrictResp.list.get(i).is_hot;
					addressItemBean.province_id = addressDistrictResp.list.get(i).province_id;
					addressItemBean.country_id = addressDistrictResp.list.get(i).country_id;
					addressItemBean.title = addressDistrictResp.list.get(i).title;
					addressItemBean.is_show = addressDistrictResp.list.get(i).is_show;
					addressItemBean.order_index = addressDistrictResp.list.get(i).order_index;
					addressItemBean.status = addressDistrictResp.list.get(i).status;
					addressItemBean.addtime = addressDistrictResp.list.get(i).addtime;
					addressItemBean.is_list = addressDistrictResp.list.get(i).is_list;
					addressAreaItemBeans.add(addressItemBean);
				}
			} else {
				if (addressAreaItemBeans == null)
					addressAreaItemBeans = new ArrayList<AddressItemBean>();
				else
					addressAreaItemBeans.clear();
				MentionUtil.showToast(PersonalIntensionActivity.this, "暂无商圈");
				tvArea.setText("暂无商圈");
			}
		}
	};

	/**
	 * Reply to a province click. On success it slides provinces out and cities in, sets isSecond,
	 * and binds a fresh city list to lvCategoryDetail.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlerCity = new Handler() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			final AddressResp addressCityResp = (AddressResp) msg.obj;
			if (addressCityResp.success == 1) {
				animationController.slideOut(lvAllCategory, 500L, 0L);
				animationController.slideIn(lvCategoryDetail, 500L, 0L);
				isSecond = true;
				List<AddressItemBean> addressCityItems = new ArrayList<AddressItemBean>();
				for (int i = 0; i < addressCityResp.list.size(); i++) {
					AddressItemBean addressItemBean = new AddressItemBean();
					addressItemBean.city_id = addressCityResp.list.get(i).city_id;
					addressItemBean.is_hot = addressCityResp.list.get(i).is_hot;
					addressItemBean.province_id = addressCityResp.list.get(i).province_id;
					addressItemBean.country_id = addressCityResp.list.get(i).country_id;
					addressItemBean.title = addressCityResp.list.get(i).title;
					addressItemBean.is_show = addressCityResp.list.get(i).is_show;
					addressItemBean.order_index = addressCityResp.list.get(i).order_index;
					addressItemBean.status = addressCityResp.list.get(i).status;
					addressItemBean.addtime = addressCityResp.list.get(i).addtime;
					addressItemBean.is_list = addressCityResp.list.get(i).is_list;
					addressCityItems.add(addressItemBean);
				}
				AddressAdapter addressCityAdapter = new AddressAdapter(PersonalIntensionActivity.this, addressCityItems,
						new AddressAdapter.AddressItemClickEvent() {
							@Override
							public void eventType(AddressItemBean categoryBean) {
								// A city click stores cityID, requests that city's districts and
								// labels the city as province name plus city name. It also resets
								// the area label to the placeholder, so an area chosen earlier no
								// longer passes the confirm check until an area is picked again.
								cityID = categoryBean.city_id;
								map.put("type", "district");
								map.put("id", cityID);
								CommonController.getInstance().post("https://api.jobsite.example/User/getAddress", map, PersonalIntensionActivity.this,
										handlerDistrict, AddressResp.class);
								tvCity.setText(provinceName + " " + categoryBean.title);
								tvCity.setTextColor(getResources().getColor(R.color.input_value_font_color));
								tvArea.setText("选择商圈");
								tvArea.setTextColor(getResources().getColor(R.color.default_highlight_color));
								dialog.cancel();
							}
						});
				lvCategoryDetail.setAdapter(addressCityAdapter);
			} else {
				MentionUtil.showToast(PersonalIntensionActivity.this, addressCityResp.error);
			}
		}
	};

	/**
	 * Reply to a district click. It slides the lists as handlerCity does but copies area fields,
	 * including area_id. An area click stores areaID, labels the area as district name plus area
	 * name, and closes the area dialog.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlerArea = new Handler() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			final AddressResp addressCityResp = (AddressResp) msg.obj;
			if (addressCityResp.success == 1) {
				animationController.slideOut(lvAllCategory, 500L, 0L);
				animationController.slideIn(lvCategoryDetail, 500L, 0L);
				isSecond = true;
				List<AddressItemBean> addressCityItems = new ArrayList<AddressItemBean>();
				for (int i = 0; i < addressCityResp.list.size(); i++) {
					AddressItemBean addressItemBean = new AddressItemBean();
					addressItemBean.area_id = addressCityResp.list.get(i).area_id;
					addressItemBean.district_id = addressCityResp.list.get(i).district_id;
					addressItemBean.city_id = addressCityResp.list.get(i).city_id;
					addressItemBean.is_hot = addressCityResp.list.get(i).is_hot;
					addressItemBean.province_id = addressCityResp.list.get(i).province_id;
					addressItemBean.country_id = addressCityResp.list.get(i).country_id;
					addressItemBean.title = addressCityResp.list.get(i).title;
					addressItemBean.is_show = addressCityResp.list.get(i).is_show;
					addressItemBean.order_index = addressCityResp.list.get(i).order_index;
					addressItemBean.status = addressCityResp.list.get(i).status;
					addressItemBean.addtime = addressCityResp.list.get(i).addtime;
					addressItemBean.is_list = addressCityResp.list.get(i).is_list;
					addressCityItems.add(addressItemBean);
				}
				AddressAdapter addressCityAdapter = new AddressAdapter(PersonalIntensionActivity.this, addressCityItems,
						new AddressAdapter.AddressItemClickEvent() {
							@Override
							public void eventType(AddressItemBean categoryBean) {
								areaID = categoryBean.area_id;
								tvArea.setText(districtName + " " + categoryBean.title);
								tvArea.setTextColor(getResources().getColor(R.color.select_value_font_color));
								dialogArea.cancel();
							}
						});
				lvCategoryDetail.setAdapter(addressCityAdapter);
			} else {
				MentionUtil.showToast(PersonalIntensionActivity.this, addressCityResp.error);
			}
		}
	};

	/**
	 * Reply to the update request. Success shows a toast and sets result code 103 before
	 * finishing; failure finishes with no result set and no message.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlerUpdate = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				MentionUtil.showToast(PersonalIntensionActivity.this, "更新成功");
				setResult(103);
				finish();
			} else {
				finish();
			}
		}
	};

	/**
	 * Reply to the position request, sent from onCreate or again from the position row. On success
	 * with a list, it joins the titles of items whose is_check is 1 into positionName and shows
	 * that text; for example, checked titles A and B give A,B, and no checked item gives an empty
	 * label.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlerPosition = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			waittingWorkResp = (WaittingWorkResp) msg.obj;
			if (waittingWorkResp.success == 1) {
				if (waittingWorkResp.list.positionList != null) {
					positionName = "";
					for (int i = 0; i < waittingWorkResp.list.positionList.size(); i++) {
						if (waittingWorkResp.list.positionList.get(i).is_check == 1) {
							if (TextUtils.isEmpty(positionName)) {
								positionName = waittingWorkResp.list.positionList.get(i).title;
							} else {
								positionName = positionName + "," + waittingWorkResp.list.positionList.get(i).title;
							}
						}
					}
					tvHopePosition.setText(positionName);
				}
			} else {
				MentionUtil.showToast(PersonalIntensionActivity.this, waittingWorkResp.error);
			}
		}
	};

	/**
	 * Static accessors that read or replace the province response of the given instance.
	 */
	public static AddressResp getAddressResp(PersonalIntensionActivity activity) {
		return activity.addressProvinceResp;
	}

	public static void setAddressResp(PersonalIntensionActivity activity, AddressResp resp) {
		activity.addressProvinceResp = resp;
	}

	/**
	 * Returns the province list that showDialogHomePlace binds.
	 */
	public static List<AddressItemBean> getAddressItems(PersonalIntensionActivity activity) {
		return activity.addressItemBeans;
	}

	/**
	 * Replacing the list changes what the next city dialog shows; a null or empty list makes it
	 * open without provinces.
	 */
	public static void setAddressItems(PersonalIntensionActivity activity, List<AddressItemBean> items) {
		activity.addressItemBeans = items;
	}
}
