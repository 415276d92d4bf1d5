/*
 * Lets a user pick a work area, a job position, a minimum salary and a set of benefits, then posts
 * them to get matching jobs. On creation it fetches the city's recommended positions and benefits;
 * when that answer succeeds, handlerWhat chains a request for the city's districts, which
 * handlerDistrict stores for the workplace dialog. Each picker opens a full-screen Dialog and
 * writes its choice into a TextView and into fields such as district_id, position_id and
 * treatmentIdIndex. The confirm button checks every choice and posts them through the shared map.
 * handler then routes the answer to a preview screen, an error toast or a resume prompt.
 */
package com.zenroro.xiaomei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.litesuits.http.R;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.FastGetWorkRespV2;
import com.zenroro.xiaomei.bean.RecommendPositionResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.AnimationController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyDialogV2;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Uses map, openActivity and myDialogV2 from BaseActivity; every network answer arrives on one of
 * the Handler fields below, and each handler casts msg.obj to the response class passed with its
 * post.
 */
public class OneKeyJobSearchActivity extends BaseActivity {

	// 图标
	private ImageView ivBack;
	private ImageView ivOneKey;

	// 标题
	private TextView top;

	private Dialog dialogArea;

	// 右侧文字
	private TextView tvRight;

	// 工作地点
	private TextView tvWorkplace;

	// 求职行业
	private TextView tvProfession;

	// 最低薪水
	private TextView tvCompensation;

	// 期望待遇
	private TextView tvTreatment;
	/**
	 * True while the area dialog shows its second list, the areas of one district; the back key
	 * and root clicks read it to slide back instead of closing.
	 */
	private boolean isSecond;
	private ListView lvAllCategory;
	private ListView lvCategoryDetail;

	/**
	 * Created with this activity as context; drives the slides between the district list and the
	 * area list of the area dialog.
	 */
	private AnimationController animationController = new AnimationController(
			this);
	/**
	 * Latest recommended-position answer; its position and welfare lists feed the profession and
	 * benefit pickers, and MoreDataAdapter flips the is_check flags of its welfare items in place,
	 * so benefit picks survive closing and reopening the dialog until a new answer replaces this
	 * object.
	 */
	private RecommendPositionResp waittingWorkResp;
	/**
	 * Set in init from the intent extra, with a fixed default; sent as city_id and used as the
	 * parent id of the district lookup.
	 */
	private String cityID;
	/**
	 * District list for the first level of the area dialog; stays null until handlerDistrict runs,
	 * and the workplace row will not open the dialog while it is null or empty.
	 */
	private List<AddressItemBean> addressAreaItemBeans;
	/**
	 * Holds the last item built by handlerDistrict; each loop pass assigns a new object, so the
	 * list entries are distinct.
	 */
	private AddressItemBean addressItemBean;
	private AddressResp addressDistrictResp;
	private AddressResp addressProvinceResp;

	// 区域ID
	private String district_id;

	// 区域名称
	private String title;

	// 职业
	private String position_id;

	// 选中的职位名称
	private String positionName;

	// 社保等福利
	private String welfare;

	// 选中的福利ID
	private String treatmentIdIndex;

	// 判断是否填入了个人信息
	private String isResumeSaved;
	/**
	 * Kept as a field so the resume dialog's click listener can still read resume_id after
	 * handleMessage has returned.
	 */
	private FastGetWorkRespV2 resp;

	// 生效动画
	private Animation aniout;

	// 最后的value
	private TextView tvMax;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The first request is sent at once with whatever map holds; city_id is only put into map
		// by init, so init must have run for it to be included.
		super.onCreate(savedInstanceState);
		aniout = AnimationUtils.loadAnimation(this,
				com.zenroro.xiaomei.x.R.anim.fade_out_five_s);
		CommonController.getInstance()
				.post(
						"http://api.recruit.example/User/GetCityRecommendPositionV2",
						map, this, handlerWhat, RecommendPositionResp.class);
	}

	/**
	 * Handles the recommended-position answer; only on success does it start the district lookup,
	 * so the workplace list depends on this request succeeding. On failure it shows the server's
	 * error text and makes no further request.
	 */
	private Handler handlerWhat = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			waittingWorkResp = (RecommendPositionResp) msg.obj;

			if (waittingWorkResp.success == 1) {
				if (waittingWorkResp.list != null) {
					// Joins the titles of positions with is_check == 1 by commas; e.g. A and C
					// checked out of A, B, C give "A,C", and none checked leaves "".
					positionName = "";
					for (int i = 0; i < waittingWorkResp.list.position.size(); i++) {
						if (waittingWorkResp.list.position.get(i).is_check == 1) {
							if (TextUtils.isEmpty(positionName)) {
								positionName = waittingWorkResp.list.position
										.get(i).title;
							} else {
								positionName += ","
										+ waittingWorkResp.list.position
												.get(i).title;
							}
						}
					}
				}
				// Reuses the shared map, so city_id from init stays in it next to type and id;
				// each later request also sees the keys left by earlier ones.
				map.put("type", "district");
				map.put("id", cityID);
				CommonController.getInstance().post(
						"http://api.recruit.example/User/getAddress", map,
						OneKeyJobSearchActivity.this, handlerDistrict,
						AddressResp.class);

			} else {
				MentionUtil.showToast(OneKeyJobSearchActivity.this,
						waittingWorkResp.error);
			}
		}
	};

	/**
	 * Binds views and click handlers with findViewById, so the layout from loadViewLayout must
	 * already be set when this runs.
	 */
	@Override
	public void init() {

		cityID = getIntent().getStringExtra("city_id");

		// An absent or empty city_id extra falls back to the fixed default, so every request still
		// carries a city.
		if (TextUtils.isEmpty(cityID)) {
			cityID = "10000";
		}

		map.put("city_id", cityID);

		ivBack = (ImageView) findViewById(com.zenroro.xiaomei.x.R.id.ivBack);
		ivOneKey = (ImageView) findViewById(com.zenroro.xiaomei.x.R.id.ivOneKey);

		ivBack.setVisibility(View.VISIBLE);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 头部的栏

		tvRight = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvRight);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("历史记录");
		tvRight.setTextSize(16);
		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 最近搜索记录

				Intent intent = new Intent(OneKeyJobSearchActivity.this,
						HistoryActivity.class);
				startActivity(intent);
			}
		});
		top = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvTop);
		top.setText("一键找工作");

		// 选择条目

		tvWorkplace = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvWorkplace);
		tvProfession = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvProfession);
		tvCompensation = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvCompensation);
		tvTreatment = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvTreatment);
		// Banner height is one third of the screen width, e.g. 1080 px wide gives 360 px;
		// multiplying by 1.0 makes the division floating-point before the cast truncates.
		int picHeight = (int) (ScreenInfo.getScreenInfo(this).widthPixels * 1.0 / 3);
		ivOneKey.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				 picHeight));
		ivOneKey.setImageResource(com.zenroro.xiaomei.x.R.drawable.onekey_ivtitle);

		// 跳转至选择地点
		findViewById(com.zenroro.xiaomei.x.R.id.rlWorkplace).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The district list only comes from handlerDistrict; until it arrives, or
						// when that request failed and left the list empty, a toast shows instead
						// of the dialog.
						if (addressAreaItemBeans != null && addressAreaItemBeans.size() > 0) {
							showDialogAreaPlace();
						} else {
							MentionUtil.showToast(OneKeyJobSearchActivity.this,
									"网络异常，请稍后重试");
						}
					}
				});

		// 求职行业

		findViewById(com.zenroro.xiaomei.x.R.id.rlProfession).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Wraps each recommended position as a type-30 item keyed by position_id,
						// in the answer's order.
						List<CategoryItemBean> categoryItemBeans = new ArrayList<CategoryItemBean>();

						if (waittingWorkResp != null
								&& waittingWorkResp.list != null) {
							for (int i = 0; i < waittingWorkResp.list.position
									.size(); i++) {
								categoryItemBeans
										.add(new CategoryItemBean(
												30,
												waittingWorkResp.list.position
														.get(i).position_id,
												waittingWorkResp.list.position
														.get(i).title));
							}
							showSelectOneDialog(categoryItemBeans, "做什么");
						} else {
							MentionUtil.showToast(OneKeyJobSearchActivity.this,
									"网络错误，稍后重试");
							// With no answer yet, re-sends the first request; on success its
							// handler also re-runs the district lookup.
							CommonController
									.getInstance()
									.post(
											"http://api.recruit.example/User/GetCityRecommendPositionV2",
											map, OneKeyJobSearchActivity.this,
											handlerWhat,
											RecommendPositionResp.class);
						}
					}
				});

		// 最低薪水

		findViewById(com.zenroro.xiaomei.x.R.id.rlCompensation).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The wheel opens at the index kept in tvMax's tag from the last dialog,
						// or at 18 (shown as 1800) the first time; 15 selects the unit label, 50
						// is the top index and 10 is the initial text.
						int start;
						if (tvMax != null) {
							String fullAttendence = (String) tvMax
									.getTag();
							// Integer.parseInt needs digits here; the tag is only ever written by
							// the wheel code as an index.
							if (!fullAttendence.equals("")) {
								start = Integer.parseInt(fullAttendence);
							} else {
								start = 18;
							}
						} else {
							start = 18;
						}
						showDialogMultSeletion(15, start, 50, 10,
								"最低薪水");
					}
				});

		// 期望待遇
		findViewById(com.zenroro.xiaomei.x.R.id.rlTreatment).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Welfare items use their key as id and keep the answer's order, which
						// must match waittingWorkResp.list.welfare because MoreDataAdapter and the
						// confirm code index both lists by the same position.
						List<CategoryItemBean> categoryItemBeans = new ArrayList<CategoryItemBean>();

						if (waittingWorkResp != null
								&& waittingWorkResp.list != null) {
							for (int i = 0; i < waittingWorkResp.list.welfare
									.size(); i++) {
									categoryItemBeans
											.add(new CategoryItemBean(
													30,
													waittingWorkResp.list.welfare
															.get(i).key,
													waittingWorkResp.list.welfare
															.get(i).title));
							}
							showSelectMoreDialog(categoryItemBeans, "期望待遇");
						} else {
							MentionUtil.showToast(OneKeyJobSearchActivity.this,
									"网络错误，稍后重试");
							CommonController
									.getInstance()
									.post(
											"http://api.recruit.example/User/GetCityRecommendPositionV2",
											map, OneKeyJobSearchActivity.this,
											handlerWhat,
											RecommendPositionResp.class);
						}
					}
				});

		// 确认推荐
		findViewById(com.zenroro.xiaomei.x.R.id.btnAffirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A logged-out user is sent to the code-login screen and nothing is validated.
				if (SharedPreferenceUtil
						.isLogin(OneKeyJobSearchActivity.this)) {
					// 判断前面条件
					if (TextUtils.isEmpty(tvWorkplace.getText().toString()
							.trim())) {
						MentionUtil.showToast(OneKeyJobSearchActivity.this,
								"请选择工作地点");
					} else if (TextUtils.isEmpty(tvProfession.getText()
							.toString().trim())) {
						MentionUtil.showToast(OneKeyJobSearchActivity.this,
								"请选择求职行业");
					} else if (TextUtils.isEmpty(tvCompensation.getText()
							.toString().trim())) {
						MentionUtil.showToast(OneKeyJobSearchActivity.this,
								"请选择最低薪水");
					} else if ((TextUtils.isEmpty(treatmentIdIndex))
							|| treatmentIdIndex == "-1") {
						MentionUtil.showToast(OneKeyJobSearchActivity.this,
								"请选择福利待遇");
					} else {
						// Welfare goes as the comma-joined keys and min_salary as the label text,
						// e.g. "1800".
						map.put("city_id", cityID);
						map.put("district_id", district_id);
						map.put("position_id", position_id);
						map.put("welfare", treatmentIdIndex);
						map.put("min_salary", tvCompensation.getText()
								.toString().trim());
						CommonController.getInstance().post(
								"http://api.recruit.example/User/FastGetWorkV2", map,
								OneKeyJobSearchActivity.this, handler,
								FastGetWorkRespV2.class);
					}
				} else {
					openActivity(CheckCodeLoginActivity.class);
				}
			}
		});
	}

	/**
	 * Copies each district field by field into a fresh AddressItemBean and refills the existing
	 * list in place, so an adapter already holding the list sees the new items. On failure the
	 * list is emptied and the workplace label shows the no-area text.
	 */
	private Handler handlerDistrict = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			addressDistrictResp = (AddressResp) msg.obj;
			if (addressDistrictResp.success == 1) {
				if (addressAreaItemBeans == null) {
					addressAreaItemBeans = new ArrayList<AddressItemBean>();
				} else {
					addressAreaItemBeans.clear();
				}
				for (int i = 0; i < addressDistrictResp.list.size(); i++) {
					addressItemBean = new AddressItemBean();
					addressItemBean.district_id = addressDistrictResp.list
							.get(i).district_id;
					addressItemBean.city_id = addressDistrictResp.list.get(i).city_id;
					addressItemBean.is_hot = addressDistrictResp.list.get(i).is_hot;
					addressItemBean.province_id = addressDistrictResp.list
							.get(i).province_id;
					addressItemBean.country_id = addressDistrictResp.list
							.get(i).country_id;
					addressItemBean.title = addressDistrictResp.list.get(i).title;
					addressItemBean.is_show = addressDistrictResp.list
							.get(i).is_show;
					addressItemBean.order_index = addressDistrictResp.list
							.get(i).order_index;
					addressItemBean.status = addressDistrictResp.list.get(i).status;
					addressItemBean.addtime = addressDistrictResp.list.get(i).addtime;
					addressItemBean.is_list = addressDistrictResp.list.get(i).is_list;
					addressAreaItemBeans.add(addressItemBean);
				}
			} else {
				// Emptying instead of leaving it null keeps the list usable, while the workplace
				// row still refuses the dialog because its size is 0.
				if (addressAreaItemBeans == null) {
					addressAreaItemBeans = new ArrayList<AddressItemBean>();
				} else {
					addressAreaItemBeans.clear();
				}
				MentionUtil.showToast(OneKeyJobSearchActivity.this, "暂无商圈");
				tvWorkplace.setText("暂无商圈");
			}
		}
	};
	/**
	 * Handles the areas of a tapped district: on success it slides the district list out and the
	 * area list in, sets isSecond and binds the areas to lvCategoryDetail. It works on the lists
	 * and dialog stored by showDialogAreaPlace, so it acts on the dialog last opened.
	 */
	private Handler handlerArea = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			AddressResp addressCityResp = (AddressResp) msg.obj;
			if (addressCityResp.success == 1) {
				// show data
				animationController.slideOut(lvAllCategory, 500, 0);
				animationController.slideIn(lvCategoryDetail, 500, 0);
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
				AddressAdapter addressCityAdapter = new AddressAdapter(
						OneKeyJobSearchActivity.this, addressCityItems,
						new AddressAdapter.AddressItemClickEvent() {
							@Override
							public void eventType(AddressItemBean categoryBean) {
								// An area titled "不限" shows the parent district's title, e.g.
								// district X with area "不限" displays X; any other area shows its
								// own title.
								if (!TextUtils.isEmpty(title)
										&& "不限".equals(categoryBean.title)) {
									tvWorkplace.setText(title);
								} else {
									tvWorkplace.setText(categoryBean.title);
								}
								tvWorkplace.setTextColor(getResources()
										.getColor(
												R.color.default_highlight_color));
								// Picking an area closes the whole dialog; district_id already
								// holds the district chosen in the first list.
								dialogArea.cancel();
							}
						});
				lvCategoryDetail.setAdapter(addressCityAdapter);
			} else {
				// A failed answer without a list shows the fixed no-area toast; one with a list
				// shows the server's error text.
				if (addressCityResp.list == null) {
					MentionUtil.showToast(OneKeyJobSearchActivity.this, "暂无此商圈");
				} else {
					MentionUtil.showToast(OneKeyJobSearchActivity.this,
							addressCityResp.error);
				}
			}
		}
	};

	/**
	 * Steps back once in the two-level area dialog: from the area list it slides back to the
	 * districts and clears isSecond, from the district list it closes the dialog. Root clicks use
	 * 500 ms slides; the back-key listener uses 1000 ms.
	 */
	public void dealSecond(Dialog dialog,
			AnimationController animationController, ListView lvAllCategory,
			ListView lvCategoryDetail) {
		if (isSecond) {
			animationController.slideRightOut(lvCategoryDetail, 500, 0);
			animationController.slideLeftIn(lvAllCategory, 500, 0);
			isSecond = false;
		} else {
			dialog.cancel();
		}
	};

	/**
	 * Builds a new full-screen area dialog on each call and stores the dialog and its two lists in
	 * fields that handlerArea and dealSecond use. isSecond is reset because a new dialog starts at
	 * the district list.
	 */
	private void showDialogAreaPlace() {
		View viewD = getLayoutInflater().inflate(
				com.zenroro.xiaomei.x.R.layout.home_place_choose_dialog, null);
		dialogArea = new Dialog(this, com.zenroro.xiaomei.x.R.style.transparentFrameWindowStyle);
		lvAllCategory = (ListView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.lvAllCategory);
		lvCategoryDetail = (ListView) viewD
				.findViewById(com.zenroro.xiaomei.x.R.id.lvCategoryDetail);

		ImageView ivDBack = (ImageView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.ivBack);
		ivDBack.setVisibility(View.VISIBLE);
		ivDBack.setImageResource(com.zenroro.xiaomei.x.R.drawable.icon_close);
		TextView tvTop = (TextView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.tvTop);
		tvTop.setText("工作地点");
		isSecond = false;
		RelativeLayout rlRoot = (RelativeLayout) viewD.findViewById(com.zenroro.xiaomei.x.R.id.rlRoot);
		rlRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dealSecond(dialogArea, animationController, lvAllCategory,
						lvCategoryDetail);
			}
		});
		AddressAdapter addressAdapter = new AddressAdapter(this,
				addressAreaItemBeans, new AddressAdapter.AddressItemClickEvent() {
					@Override
					public void eventType(AddressItemBean categoryBean) {
						// The district is recorded before its areas are fetched, so it stays
						// chosen even if the area request fails.
						district_id = categoryBean.district_id;
						title = categoryBean.title;
						// Overwrites type and id in the map the district lookup used, and adds
						// is_list for the area request.
						map.put("type", "area");
						map.put("city_id", cityID);
						map.put("id", categoryBean.district_id);
						map.put("is_list", categoryBean.is_list);
						CommonController.getInstance().post(
								"http://api.recruit.example/User/getAddress", map,
								OneKeyJobSearchActivity.this, handlerArea,
								AddressResp.class);
					}
				});
		lvAllCategory.setAdapter(addressAdapter);
		dialogArea.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Acts only when the back key is released, so one press steps back once; returning
				// true consumes every key, so the dialog's default back handling never runs.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					if (isSecond) {
						animationController.slideRightOut(lvCategoryDetail,
								1000, 0);
						animationController.slideLeftIn(lvAllCategory, 1000, 0);
						isSecond = false;
					} else {
						dialogArea.cancel();
					}
				}
				return true;
			}
		});

		dialogArea.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogArea.setContentView(viewD, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Window window = dialogArea.getWindow();
		window.setWindowAnimations(com.zenroro.xiaomei.x.R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
		// Pushes the edited full-screen width and height back into the window.
		dialogArea.onWindowAttributesChanged(wl);
		dialogArea.setCanceledOnTouchOutside(true);
		dialogArea.show();
	}

	/**
	 * Routes the job-search answer by success: 1 opens the preview screen with the whole answer as
	 * a Serializable extra, 2 shows the server's error, and any other value asks the user to
	 * complete the resume.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			resp = (FastGetWorkRespV2) msg.obj;
			Log.i("aab", "" + resp.success);
			if (resp.success == 1) {
				// 跳转到一键找工作预览
				Intent intent = new Intent(OneKeyJobSearchActivity.this,
						OneKeyJobPreviewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("one_key_findjob_resp", resp);
				intent.putExtras(bundle);
				startActivity(intent);
			} else if (resp.success == 2) {
				MentionUtil.showToast(OneKeyJobSearchActivity.this, resp.error);
			} else {
				String message = "您的简历尚未完善，请先完善简历";
				myDialogV2 = new MyDialogV2(OneKeyJobSearchActivity.this, "提示",
						message, new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								isResumeSaved = SharedPreferenceUtil
										.getInfoString(
												OneKeyJobSearchActivity.this,
												"isResumeSaved");
								Log.i("TAG", "-==============" + isResumeSaved);
								// isResumeSaved "0" opens the fresh personal-info form; any other
								// value opens the form for the existing resume, passing
								// resp.resume_id.
								if (isResumeSaved.equals("0")) {
									openActivity(InputPersonalInfoActivity.class);
								} else {
									Intent intent = new Intent(
											OneKeyJobSearchActivity.this,
											InputPersonalInfoFromHomeActivity.class);
									intent.putExtra("resumeid", resp.resume_id);
									startActivity(intent);
								}
								myDialogV2.dismiss();
							}
						}, new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								myDialogV2.dismiss();
							}
						});
				myDialogV2.show();
			}
		};
	};

	private boolean timeChanged = false;

	/**
	 * Set while the user drags the wheel; the change listener skips label updates then, and
	 * onScrollingFinished writes the final value once.
	 */
	private boolean timeScrolled = false;

	/**
	 * Multi-select benefit picker: rows toggle is_check on the answer's welfare items through
	 * MoreDataAdapter, and only the confirm button turns those flags into welfare text and
	 * treatmentIdIndex. Cancel, the top bar and outside touches close it without changing those
	 * fields, though toggled flags remain.
	 */
	private void showSelectMoreDialog(final List<CategoryItemBean> categoryItemBeans,
			String title) {
		View viewD = getLayoutInflater().inflate(
				com.zenroro.xiaomei.x.R.layout.recruit_choose_more_dialog, null);
		final Dialog dialog = new Dialog(this,
				com.zenroro.xiaomei.x.R.style.transparentFrameWindowStyle);
		ListView lvAllCategory = (ListView) viewD
				.findViewById(com.zenroro.xiaomei.x.R.id.lvAllCategory);
		BootstrapButton btnConfirm = (BootstrapButton) viewD
				.findViewById(com.zenroro.xiaomei.x.R.id.btnConfirm);

		ImageView ivBack = (ImageView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.ivDialogBack);
		RelativeLayout rlDialogTop = (RelativeLayout) viewD
				.findViewById(com.zenroro.xiaomei.x.R.id.rlDialogTop);
		ivBack.setVisibility(View.VISIBLE);
		TextView tvTop = (TextView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.tvTop);
		tvTop.setText(title);
		rlDialogTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		MoreDataAdapter moreDataAdapter = new MoreDataAdapter(this,
				com.zenroro.xiaomei.x.R.layout.recuit_choose_more_list_item, categoryItemBeans);
		lvAllCategory.setAdapter(moreDataAdapter);
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both strings are rebuilt from scratch on each confirm by walking the welfare
				// list in order; e.g. keys a, b, c with a and c checked give "a,c" and count 2.
				welfare = "";
				treatmentIdIndex = "";
				int count = 0;
				if (categoryItemBeans != null) {
					for (int i = 0; i < waittingWorkResp.list.welfare.size(); i++) {
						if (waittingWorkResp.list.welfare.get(i).is_check == 1) {
							if (TextUtils.isEmpty(treatmentIdIndex)) {
								welfare = categoryItemBeans.get(i).name;
								treatmentIdIndex = categoryItemBeans.get(i).id;
							} else {
								welfare += "," + categoryItemBeans.get(i).name;
								treatmentIdIndex += ","
										+ categoryItemBeans.get(i).id;
							}
							count++;
						}
					}
					// Every item built by the treatment row is type 30, so this branch runs
					// whenever the list is not empty.
					if (!categoryItemBeans.isEmpty() && categoryItemBeans.get(0).type == 30) {
						if (TextUtils.isEmpty(treatmentIdIndex)) {
							treatmentIdIndex = "-1";
							tvTreatment.setText("选择福利待遇");
							tvTreatment.setTextColor(getResources().getColor(
									com.zenroro.xiaomei.x.R.color.recommend_hint));
						} else {
							// More than three picks show a short summary instead of the full list,
							// e.g. four checked benefits show "多福利".
							if (count > 3) {
								tvTreatment.setText("多福利");
							} else {
								tvTreatment.setText(welfare);
							}
							tvTreatment.setTextColor(getResources().getColor(
									R.color.select_value_highlight_font_color));
						}
					}
					dialog.cancel();
				}
			}
		});

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Window window = dialog.getWindow();
		window.setWindowAnimations(com.zenroro.xiaomei.x.R.style.main_menu_animstyle);
		android.view.WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

		viewD.findViewById(com.zenroro.xiaomei.x.R.id.btnCancel).setOnClickListener(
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
	 * Single-select picker: tapping a row stores its id in position_id, shows its name in
	 * tvProfession with the highlight color and fade animation, and closes the dialog.
	 */
	private void showSelectOneDialog(List<CategoryItemBean> categoryItemBeans,
			String title) {
		View viewD = getLayoutInflater().inflate(com.zenroro.xiaomei.x.R.layout.recruit_choose_dialog,
				null);
		final Dialog dialog = new Dialog(this,
				com.zenroro.xiaomei.x.R.style.transparentFrameWindowStyle);
		ListView lvAllCategory = (ListView) viewD
				.findViewById(com.zenroro.xiaomei.x.R.id.lvAllCategory);

		ImageView ivBack = (ImageView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.ivDialogBack);
		RelativeLayout rlDialogTop = (RelativeLayout) viewD
				.findViewById(com.zenroro.xiaomei.x.R.id.rlDialogTop);
		ivBack.setVisibility(View.VISIBLE);
		TextView tvTop = (TextView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.tvTop);
		tvTop.setText(title);
		rlDialogTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		CategoryAdapter categoryAdapter = new CategoryAdapter(this,
				categoryItemBeans, new CategoryAdapter.ItemClickEvent() {
					@Override
					public void eventType(CategoryItemBean categoryBean) {
						position_id = categoryBean.id;
						int color = getResources().getColor(
								R.color.default_highlight_color);
						changeTextViewStatus(tvProfession, categoryBean.name,
								color);
						dialog.cancel();
					}
				});
		lvAllCategory.setAdapter(categoryAdapter);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Window window = dialog.getWindow();
		window.setWindowAnimations(com.zenroro.xiaomei.x.R.style.main_menu_animstyle);
		android.view.WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

		viewD.findViewById(com.zenroro.xiaomei.x.R.id.btnCancel).setOnClickListener(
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
	 * Salary wheel dialog: the wheel has indexes 0 to end and shows index times 100, so end 50
	 * spans 0 to 5000. The chosen value is kept in tvMax as text with its index as the tag, and
	 * confirm copies the text into tvCompensation.
	 */
	private void showDialogMultSeletion(int categoreyType, int start, int end,
			int initData, String title) {
		View viewD = getLayoutInflater().inflate(com.zenroro.xiaomei.x.R.layout.full_attendent_layout,
				null);
		final Dialog dialog = new Dialog(this,
				com.zenroro.xiaomei.x.R.style.transparentFrameWindowStyle);

		RelativeLayout rlDialogTop = (RelativeLayout) viewD
				.findViewById(com.zenroro.xiaomei.x.R.id.rlDialogTop);
		rlDialogTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView tvTop = (TextView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.tvTop);
		tvTop.setText(title);

		TextView tvMaxUnit = (TextView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.tvMaxUnit);
		// Only type 15 sets the unit text; other types keep the layout's text.
		if (categoreyType == 15) {
			tvMaxUnit.setText("元");
		}

		tvMax = (TextView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.tvMax);

		tvTop.setText(title);
		Typeface face = Common.getTypeFace(this);
		tvMax.setTypeface(face);
		// initData is only shown until the start value written below replaces it.
		tvMax.setText(initData + "");

		viewD.findViewById(com.zenroro.xiaomei.x.R.id.btnConfirm).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String dataString = tvMax.getText().toString()
								.trim();
						// Confirm refuses an empty label; otherwise the label text becomes the
						// minimum salary.
						if (TextUtils.isEmpty(dataString)) {
							MentionUtil.showToast(OneKeyJobSearchActivity.this,
									"信息为空");
							return;
						}

						int color = getResources().getColor(
								R.color.default_highlight_color);
						
						changeTextViewStatus(
								tvCompensation,
								tvMax.getText().toString()
										.trim(), color);
						dialog.cancel();
					}
				});

		final WheelView mins = (WheelView) viewD.findViewById(com.zenroro.xiaomei.x.R.id.mins);
		// Step 100 turns each index into a value, e.g. index 18 shows 1800.
		SpeedAdapter speedAdapter = new SpeedAdapter(this, end, 100);
		mins.setViewAdapter(speedAdapter);
		mins.setCurrentItem(start);
//初始化
		int startNum=start * 100;
		String startNumText=String.valueOf(startNum);
		String startNumString=new StringBuilder(startNumText).toString();
		tvMax.setText(startNumString);
		String startText=String.valueOf(start);
		String startString=new StringBuilder(startText).toString();
		tvMax.setTag(startString);
		addChangingListener(mins, "min");
		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Taps and programmatic moves update the label here; during a drag the update
				// waits for onScrollingFinished.
				if (!timeScrolled) {
					timeChanged = true;
					
					timeChanged = false;
					int currentMins = mins.getCurrentItem()*100;
					String max=currentMins + "";
					tvMax.setText(max);
					
					tvMax.setTag((mins.getCurrentItem()) + "");
				}
			}
		};
		mins.addChangingListener(wheelListener);


		OnWheelClickedListener click = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// Tapping an item scrolls the wheel to it with animation.
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		mins.addClickingListener(click);
		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				timeScrolled = true;
			}

			// Writes the final value after a drag in the same form as the change listener: value
			// as label, index as tag.
			public void onScrollingFinished(WheelView wheel) {
				timeScrolled = false;
				timeChanged = true;
				
				timeChanged = false;
				
				int currentMins = mins.getCurrentItem()*100;
				String min=currentMins + "";
				tvMax.setText(min);
				tvMax.setTag((mins.getCurrentItem()) + "");
			}
		};
		mins.addScrollingListener(scrollListener);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(com.zenroro.xiaomei.x.R.style.main_menu_animstyle);
		android.view.WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private void addChangingListener(final WheelView wheel, final String label) {
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
	}

	/**
	 * Adapter for numeric wheels whose items are index times step.
	 */
	private class SpeedAdapter extends NumericWheelAdapter {
		/**
		 * Multiplier from index to shown value, fixed per adapter.
		 */
		private int step;

		public SpeedAdapter(Context context, int maxValue, int step) {
			// The range 0..maxValue gives maxValue + 1 items, e.g. 51 for 50.
			super(context, 0, maxValue);
			this.step = step;
			setItemResource(com.zenroro.xiaomei.x.R.layout.wheel_text_item);
			setItemTextResource(com.zenroro.xiaomei.x.R.id.text);
		}

		public void setUnits(String units) {

		}

		@Override
		public CharSequence getItemText(int index) {
			// Out-of-range indexes yield null; valid ones yield index times step as text.
			if (index >= 0 && index < getItemsCount()) {
				int value = index * step;
				String text = Integer.toString(value);
				return text;
			}
			return null;
		}
	}

	// 改变查询信息
	private void changeTextViewStatus(TextView textView, String name, int color) {
		// aniout must already be loaded by onCreate before any value is applied here.
		textView.setText(name);
		textView.setTextColor(color);
		textView.startAnimation(aniout);
	}

	/**
	 * Shows benefit rows whose checked state is read from and written to
	 * waittingWorkResp.list.welfare at the same position, not to the CategoryItemBean, so the two
	 * lists must line up one to one.
	 */
	class MoreDataAdapter extends ArrayAdapter<CategoryItemBean> {

		int resourceId;
		LayoutInflater inflater;

		public MoreDataAdapter(Context context, int resourceId,
				List<CategoryItemBean> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final CategoryItemBean bean = getItem(position);
			// Inflates only when no recycled row is offered; the state below is applied on every
			// bind because a recycled row may have shown another item.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			final TextView tvCategory = (TextView) ViewHolder.get(convertView,
					com.zenroro.xiaomei.x.R.id.tvCategory);
			final RelativeLayout rlTitle = (RelativeLayout) ViewHolder.get(convertView,
					com.zenroro.xiaomei.x.R.id.rlTitle);
			
			final ImageView ivFlag = (ImageView) ViewHolder.get(convertView,
					com.zenroro.xiaomei.x.R.id.ivFlag);

			tvCategory.setText(bean.name);
			
			if (waittingWorkResp.list.welfare.get(position).is_check == 1) {
				rlTitle.setBackgroundColor(getResources().getColor(
						R.color.multi_select_list_selected_background_color));
				tvCategory.setTextColor(getResources().getColor(
						R.color.multi_select_list_selected_font_color));
				ivFlag.setVisibility(View.VISIBLE);
			} else {
				rlTitle.setBackgroundColor(getResources().getColor(
						R.color.multi_select_list_selected_background_color));
				tvCategory.setTextColor(getResources().getColor(
						R.color.multi_select_list_noraml_font_color));
				ivFlag.setVisibility(View.GONE);
			}

			// The listener is replaced on each bind so it captures the current position; each tap
			// flips is_check along with the row's text color and check mark.
			rlTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (waittingWorkResp.list.welfare.get(position).is_check == 1) {
						rlTitle.setBackgroundColor(getResources().getColor(
								R.color.multi_select_list_selected_background_color));
						tvCategory.setTextColor(getResources().getColor(
								R.color.multi_select_list_noraml_font_color));
						waittingWorkResp.list.welfare.get(position).is_check = 0;
						ivFlag.setVisibility(View.GONE);
					} else {
						rlTitle.setBackgroundColor(getResources().getColor(
								R.color.multi_select_list_selected_background_color));
						tvCategory.setTextColor(getResources().getColor(
								R.color.multi_select_list_selected_font_color));
						waittingWorkResp.list.welfare.get(position).is_check = 1;
						ivFlag.setVisibility(View.VISIBLE);
					}
				}
			});
			return convertView;
		}
	}

	@Override
	public void loadViewLayout() {
		setContentView(com.zenroro.xiaomei.x.R.layout.ghost_job_search_activity);
	}
}
