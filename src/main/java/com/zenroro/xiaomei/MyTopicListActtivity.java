/*
 * Shows the signed-in user's own topics as a paged list, with a like toggle, photo thumbnails and
 * an empty-state panel. Each onResume resets to page 1 and calls getData, whose response reaches
 * handler, which shows either the list or the empty panel and passes non-empty pages to addData.
 * addData appends rows to allTopicListItems, the list behind DataAdapter, and ends it with an
 * item_id-less placeholder while more pages remain. Binding that placeholder in getView calls
 * getData for the next page, so scrolling drives paging. Like taps post to a like endpoint and
 * update the row through handlerZan, and static accessors expose the list, adapter and handlers to
 * outside code.
 */
package com.zenroro.xiaomei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.bean.TopicListResp;
import com.zenroro.xiaomei.bean.TopicPhoto;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.MyTopicListDeleteHandler;

public class MyTopicListActtivity extends BaseActivity {

	/**
	 * Content width in px; init sets it to the screen width minus 20dp, and the single-photo box
	 * side is 9/16 of it.
	 */
	private int width = 100;
	/**
	 * Side in px of each square thumbnail in the two-photo and three-or-more layouts, set in init.
	 */
	private int smallWidth = 100;
	/**
	 * Page number the next getData sends; onResume resets it to 1 and addData advances it only
	 * when it adds a placeholder.
	 */
	private int pageIndex=1;
	/**
	 * Total page count, taken from the first response whose pageInfo.num is nonzero and not reset
	 * later; while it is 0, addData appends no rows.
	 */
	private int pageSumNew=0;
	private TextView tvTop;
	private ImageView ivBack;
	private String courseId;
	private ListView lvMyTopic;
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	/**
	 * topicListItems holds only the latest page, while allTopicListItems backs the adapter and
	 * holds every loaded row plus at most one trailing placeholder.
	 */
	private List<TopicListItem> topicListItems;
	private List<TopicListItem> allTopicListItems;
	/**
	 * The like view and row position that handlerZan updates; the per-request like handler
	 * rewrites them before delegating, and removeTopic also sets the position.
	 */
	private TextView currentTextView;
	private int currentPosition;
	
	private DataAdapter dataAdapter;
	/**
	 * The placeholder whose page has already been requested.
	 */
	private TopicListItem requestedPlaceholder;
	/**
	 * The latest list response, kept for the load and delete handlers, which live in unnamed/.
	 */
	private TopicListResp lastResponse;
	/**
	 * Built with this activity and handed out through getHandler.
	 */
	private Handler handlerDel = new MyTopicListDeleteHandler(this);
	private DisplayImageOptions options;
	private DisplayImageOptions optionsPhoto;
	private DisplayImageOptions optionsLogoOne;
	
	/**
	 * Receives the TopicListResp from getData's post, for both the first and the later pages.
	 */
	private Handler	handler	= new Handler() {

		public void handleMessage(Message msg) {
			TopicListResp topicListResp = (TopicListResp) msg.obj;
			Log.i("aab", "topicListResp.success = "+topicListResp.success);
	
	
			if (topicListResp.success == 1) {
				lvMyTopic.setVisibility(View.VISIBLE);
				rlDefault.setVisibility(View.GONE);
				if (topicListResp.list != null
						&& topicListResp.list.size() > 0) {
					Log.i("aab", topicListResp.list.size() + "");
					lvMyTopic.setVisibility(View.VISIBLE);
					// On page 1 the accumulated rows are dropped first, so a reload from onResume
					// replaces the list instead of appending a second copy.
					if (pageIndex == 1 && allTopicListItems != null) {
						allTopicListItems.clear();
					}
					addData(topicListResp);
				} else {
					// A successful but empty page leaves the current rows and visibility as they
					// are and only shows a toast.
					Toast.makeText(MyTopicListActtivity.this, "加载不成功",
							Toast.LENGTH_SHORT).show();
					
				}
			} else {
				// Any non-success response hides the list and shows the empty-state panel.
				lvMyTopic.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}
		}
	};
	
	
	/**
	 * Appends one page to the adapter's list, swapping the previous placeholder for the new rows
	 * and adding a fresh placeholder if pages remain; it relies on pageIndex already naming the
	 * page just received.
	 */
	private void addData(TopicListResp result) {
		Log.i("aab", "addData");

		if (topicListItems == null) {
			topicListItems = new ArrayList<TopicListItem>();
		}
		if (allTopicListItems == null) {
			allTopicListItems = new ArrayList<TopicListItem>();
		}

		// For example, a first response with pageCount 3 and a nonzero num fixes pageSumNew at 3
		// for all later pages.
		if (pageSumNew == 0 && result.pageInfo.num != 0) {			
			pageSumNew = result.pageInfo.pageCount;
		}

		// The previous page's list is emptied before the field is pointed at the new page's list.
		topicListItems.clear();

		topicListItems = result.list;
		// The adapter is created once over allTopicListItems, so later additions and removals on
		// that list appear after notifyDataSetChanged.
		if (dataAdapter == null) {
			Log.i("aab", "加载adapter");
			dataAdapter = new DataAdapter(this, R.layout.new_course_list_item,
					allTopicListItems);
			lvMyTopic.setAdapter(dataAdapter);
		}
		if (pageSumNew != 0) {
			if (pageIndex != 1) {
				// When pageIndex is above 1 a placeholder was appended after the previous page;
				// removing the adapter's last item drops it before the new rows go in.
				dataAdapter.remove(dataAdapter
						.getItem(dataAdapter.getCount() - 1));
			}
			allTopicListItems.addAll(topicListItems);
			// A placeholder is added only while pageCount exceeds pageIndex. With pageCount 3:
			// after pages 1 and 2, pageIndex advances and a placeholder is added. After page 3,
			// 3 > 3 is false, so no placeholder is added.
			if (pageSumNew > pageIndex) {
				pageIndex++;
				// placeholder row without item_id: shows the loading footer and requests the next page
				TopicListItem p = new TopicListItem();
				p.item_id = null;
				allTopicListItems.add(p);
			}
			dataAdapter.notifyDataSetChanged();
		} 
	}
	
	/**
	 * Binds either a topic row or the loading placeholder into the new_course_list_item layout,
	 * reusing recycled views.
	 */
	class DataAdapter extends ArrayAdapter<TopicListItem> {
		int resourceId;

		LayoutInflater inflater;

		public DataAdapter(Context context, int resourceId,
				List<TopicListItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			TopicListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvUserName = ViewHolder.get(convertView, R.id.tvUserName);
			TextView tvPostTime = ViewHolder.get(convertView, R.id.tvPostTime);
			TextView tvTopicContent = ViewHolder.get(convertView, R.id.tvTopicContent);
			RelativeLayout rl_new_toplist_image = ViewHolder.get(convertView, R.id.rl_new_toplist_image);
			final TextView tvZan = ViewHolder.get(convertView, R.id.tvZan);
			TextView tvReview = ViewHolder.get(convertView, R.id.tvReview);
			TextView tvAddress = ViewHolder.get(convertView, R.id.tvAddress);
			ImageView ivUserHeadIcon = ViewHolder.get(convertView, R.id.ivUserHeadIcon);		
			ImageView ivTopicContentSmallOne = ViewHolder.get(convertView, R.id.ivTopicContentSmallOne);
			ImageView ivTopicContentSmallTwo = ViewHolder.get(convertView, R.id.ivTopicContentSmallTwo);
			ImageView ivTopicContentSmallThree = ViewHolder.get(convertView, R.id.ivTopicContentSmallThree);
			TextView ivTopicContentSmallNumber = ViewHolder.get(convertView, R.id.ivTopicContentSmallNumber);
			
			// Each thumbnail opens TopicDetailBig with a copy of all the row's photos and its own
			// start index: 0, 1 or 2.
			ivTopicContentSmallOne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(MyTopicListActtivity.this, TopicDetailBig.class);
					ArrayList<TopicPhoto> photos = new ArrayList<TopicPhoto>();
					for (int i=0; i<bean.photos.size(); i++){
						photos.add(bean.photos.get(i));
					}									
					intent.putExtra("topiclist_photos", photos);
					intent.putExtra("topiclist_photo_position", 0);
					startActivity(intent);		
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out_item);
				}
			});
			ivTopicContentSmallTwo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(MyTopicListActtivity.this, TopicDetailBig.class);
					ArrayList<TopicPhoto> photos = new ArrayList<TopicPhoto>();
					for (int i=0; i<bean.photos.size(); i++){
						photos.add(bean.photos.get(i));
					}									
					intent.putExtra("topiclist_photos", photos);
					intent.putExtra("topiclist_photo_position", 1);
					startActivity(intent);	
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out_item);
				}
			});
			ivTopicContentSmallThree.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(MyTopicListActtivity.this, TopicDetailBig.class);
					ArrayList<TopicPhoto> photos = new ArrayList<TopicPhoto>();
					for (int i=0; i<bean.photos.size(); i++){
						photos.add(bean.photos.get(i));
					}									
					intent.putExtra("topiclist_photos", photos);
					intent.putExtra("topiclist_photo_position", 2);
					startActivity(intent);	
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out_item);
				}
			});
			
			// A recycled view may still show another row's thumbnails, so they are hidden before
			// the branches below turn on the ones this row needs.
			ivTopicContentSmallOne.setVisibility(View.GONE);			
			ivTopicContentSmallTwo.setVisibility(View.GONE);
			ivTopicContentSmallNumber.setVisibility(View.GONE);
		
			// Binding the placeholder requests the next page, once for each placeholder.
			if (bean.item_id ==null) {
				if (bean != requestedPlaceholder) {
					requestedPlaceholder = bean;
					getData();
				}
				// The placeholder shows only the loading footer and clears any click listener left
				// from a recycled topic row.
				convertView.setOnClickListener(null);
				convertView.findViewById(R.id.llShowContent_home).setVisibility(View.GONE);
				convertView.findViewById(R.id.llBottomloading_home).setVisibility(View.VISIBLE);
			} else {
			
			convertView.findViewById(R.id.llShowContent_home).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.llBottomloading_home).setVisibility(View.GONE);
			
			tvUserName.setText(bean.user_name);
			tvPostTime.setText(bean.add_time_show + "前");
			if (!TextUtils.isEmpty(bean.address)) {
				tvAddress.setText(bean.address);
				tvAddress.setVisibility(View.VISIBLE);
			} else {
				tvAddress.setVisibility(View.GONE);
			}
			tvTopicContent.setText(bean.description);
			// An empty or zero count_good shows the fixed label instead of a number;
			// Integer.valueOf throws NumberFormatException on non-numeric text.
			if (TextUtils.isEmpty(bean.count_good) || (Integer.valueOf(bean.count_good)==0)) {
				tvZan.setText("赞");
			} else {
				tvZan.setText("" + bean.count_good);
			}
			tvZan.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Without a login the tap only opens CheckCodeLoginActivity and sends no
					// request.
					if (!SharedPreferenceUtil.isLogin(MyTopicListActtivity.this)) {
						Intent intent = new Intent(
								MyTopicListActtivity.this,
								CheckCodeLoginActivity.class);
						startActivity(intent);
					} else {
						// The shared map gets item_id and status, where status "2" sends an unlike
						// for a row already liked and "1" sends a like.
						currentPosition = position;
						currentTextView = tvZan;
						map.put("item_id", bean.item_id);
						if (bean.good_for_me == 1) {
							map.put("status", "2");
						} else {
							map.put("status", "1");
						}	
						// The view stays disabled until handlerZan re-enables it, which blocks a
						// second tap while the request is pending.
						currentTextView.setEnabled(false);
						// These finals keep this tap's position and status, because another tap
						// can overwrite currentPosition, currentTextView and the map's status
						// before the response arrives.
						final int zanPosition = position;
						final String zanStatus = bean.good_for_me == 1 ? "2" : "1";
						CommonController.getInstance().postNoProgressDialog(
								"http://api.service.example/User/setCircleGoodStatus", map, MyTopicListActtivity.this,
								new Handler() {
									@Override
									public void handleMessage(Message msg) {
										// Restores this request's row, view and status for handlerZan.
										currentPosition = zanPosition;
										currentTextView = tvZan;
										map.put("status", zanStatus);
										handlerZan.handleMessage(msg);
									}
								}, BaseBean.class);
					}
				}
			});
			// The icon follows good_for_me: 1 shows the liked icon, any other value the unliked
			// one.
			if (bean.good_for_me == 1) {
				tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_yes, 0, 0,0);
			} else {
				tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_no, 0, 0,0);
			}
			
			if (!TextUtils.isEmpty(bean.count_review)){
				tvReview.setText(""+bean.count_review);
			} else {
				tvReview.setText("");
			}
			
			// The avatar loads with options; on failure default_bg_400 replaces the failure image
			// set in options.
			imageLoader.displayImage(bean.logo, ivUserHeadIcon, options, new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View arg1) {
					
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View arg1, FailReason arg2) {
					ivUserHeadIcon.setImageResource(R.drawable.default_bg_400);
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View arg1, Bitmap arg2) {
					
				}
				
				@Override
				public void onLoadingCancelled(String arg0, View arg1) {
					
				}
			});
			
			// Layout depends on the photo count: none hides the block, one shows a single scaled
			// image, two show two squares, and three or more show three squares plus a count
			// label.
			if (bean.photos == null || bean.photos.size() <= 0) {
				rl_new_toplist_image.setVisibility(View.GONE);		
			} else {
				rl_new_toplist_image.setVisibility(View.VISIBLE);
			
			// A single photo loads with optionsLogoOne and is sized to keep the photo's aspect
			// ratio inside a square box of width*9/16.
			if (bean.photos == null || bean.photos.size() == 1) {
				
				ivTopicContentSmallTwo.setVisibility(View.GONE);
				ivTopicContentSmallTwo.setImageResource(R.drawable.user_logo_default_big);
				ivTopicContentSmallThree.setVisibility(View.GONE);
				ivTopicContentSmallThree.setImageResource(R.drawable.user_logo_default_big);
				ivTopicContentSmallNumber.setVisibility(View.GONE);
				ivTopicContentSmallOne.setVisibility(View.VISIBLE);
				ivTopicContentSmallOne.setImageResource(R.drawable.user_logo_default_big);
				imageLoader.displayImage(bean.photos.get(0).small_url, ivTopicContentSmallOne, optionsLogoOne, new ImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String arg0, View arg1) {
						// With width 1040 the box side is 585; a photo with height 800 and weight
						// 600 gets height 585 and width 600*585/800 = 438, while height 600 and
						// weight 800 gives width 585 and height 438.
						RelativeLayout.LayoutParams sp_params;
						if (bean.photos.get(0).height > bean.photos.get(0).weight) {
							int height = (int) (width * 9 * 1.0 / 16);
							int bigwidth = (int) (bean.photos.get(0).weight * height * 1.0/bean.photos.get(0).height);
							sp_params = new RelativeLayout.LayoutParams(
									bigwidth,
									height);
						} else {
							int bigwidth = (int) (width * 9 * 1.0 / 16);
							int height = (int) (bean.photos.get(0).height * bigwidth * 1.0/bean.photos.get(0).weight);
							sp_params = new RelativeLayout.LayoutParams(
									bigwidth,
									height);
						}
						
						ivTopicContentSmallOne
								.setLayoutParams(sp_params);
						ivTopicContentSmallOne.setScaleType(ImageView.ScaleType.FIT_XY);
						
					}
					
					@Override
					public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
						// A failed load hides the single image instead of leaving the fallback
						// image.
						ivTopicContentSmallOne.setVisibility(View.GONE);
						
					}
					
					@Override
					public void onLoadingComplete(String arg0, View arg1, Bitmap loadedImage) {
						// The size is applied again once the bitmap arrives, using the same
						// formula as onLoadingStarted.
						if (loadedImage != null) {
							RelativeLayout.LayoutParams sp_params;
							if (bean.photos.get(0).height > bean.photos.get(0).weight) {
								int height = (int) (width * 9 * 1.0 / 16);
								int bigwidth = (int) (bean.photos.get(0).weight * height * 1.0/bean.photos.get(0).height);
								sp_params = new RelativeLayout.LayoutParams(
										bigwidth,
										height);
							} else {
								int bigwidth = (int) (width * 9 * 1.0 / 16);
								int height = (int) (bean.photos.get(0).height * bigwidth * 1.0/bean.photos.get(0).weight);
								sp_params = new RelativeLayout.LayoutParams(
										bigwidth,
										height);
							}
							
							ivTopicContentSmallOne
									.setLayoutParams(sp_params);
							ivTopicContentSmallOne.setScaleType(ImageView.ScaleType.FIT_XY);
						}
					}
					
					@Override
					public void onLoadingCancelled(String arg0, View arg1) {
						
					}
				});

			} else if (bean.photos.size() == 2) {
				// Both squares share one LayoutParams of smallWidth by smallWidth with an 8dp
				// right margin.
				RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
						smallWidth,
						smallWidth);
				sp_params.rightMargin = Common.dip2px(MyTopicListActtivity.this, 8);
				ivTopicContentSmallOne.setLayoutParams(sp_params);
				ivTopicContentSmallOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ivTopicContentSmallOne.setVisibility(View.VISIBLE);
				ivTopicContentSmallOne.setImageResource(R.drawable.user_logo_default_big);
				ivTopicContentSmallTwo.setLayoutParams(sp_params);	
				ivTopicContentSmallTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ivTopicContentSmallTwo.setVisibility(View.VISIBLE);
				ivTopicContentSmallTwo.setImageResource(R.drawable.user_logo_default_big);
				ivTopicContentSmallThree.setVisibility(View.GONE);
				ivTopicContentSmallNumber.setVisibility(View.GONE);
				imageLoader.displayImage(bean.photos.get(0).small_url, ivTopicContentSmallOne, optionsPhoto);
				imageLoader.displayImage(bean.photos.get(1).small_url, ivTopicContentSmallTwo, optionsPhoto);
			} else {
				RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
						smallWidth,
						smallWidth);
				sp_params.rightMargin = Common.dip2px(MyTopicListActtivity.this, 8);
				ivTopicContentSmallOne.setLayoutParams(sp_params);
				ivTopicContentSmallOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ivTopicContentSmallOne.setVisibility(View.VISIBLE);
				ivTopicContentSmallOne.setImageResource(R.drawable.user_logo_default_big);
				ivTopicContentSmallTwo.setLayoutParams(sp_params);
				ivTopicContentSmallTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ivTopicContentSmallTwo.setVisibility(View.VISIBLE);
				ivTopicContentSmallTwo.setImageResource(R.drawable.user_logo_default_big);
				ivTopicContentSmallThree.setLayoutParams(sp_params);
				ivTopicContentSmallThree.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ivTopicContentSmallThree.setVisibility(View.VISIBLE);
				ivTopicContentSmallThree.setImageResource(R.drawable.user_logo_default_big);
				
				imageLoader.displayImage(bean.photos.get(0).small_url, ivTopicContentSmallOne, optionsPhoto);
				imageLoader.displayImage(bean.photos.get(1).small_url, ivTopicContentSmallTwo, optionsPhoto);
				imageLoader.displayImage(bean.photos.get(2).small_url, ivTopicContentSmallThree, optionsPhoto);
				
				// Only the first three photos are shown; five photos, for example, add the label
				// "共5张".
				if (bean.photos.size() > 3) {
					ivTopicContentSmallNumber.setText("共" + bean.photos.size() + "张");
					ivTopicContentSmallNumber.setVisibility(View.VISIBLE);
				}
			}
			}
			// Tapping a topic row opens TopicNewDetailActivity for result with request code 20,
			// passing the item id and this row's position.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(
							MyTopicListActtivity.this,
							TopicNewDetailActivity.class);
					intent.putExtra("topicId", bean.item_id);
					intent.putExtra("from", "topic_new");
					intent.putExtra("currentPosition", position);
					startActivityForResult(intent, 20);
				}
			});
			}
			return convertView;
		}

	}
	
	/**
	 * Applies a like response to the row at currentPosition and to currentTextView, re-enabling
	 * the view whether or not the request succeeded.
	 */
	private Handler	handlerZan	= new Handler() {

        @Override
        public void handleMessage(Message msg) {
                BaseBean result = (BaseBean) msg.obj;
                currentTextView.setEnabled(true);
                if (result.success == 1) {
              
                        // Status "1" marks the row liked and adds one to count_good, treating an
                        // empty count as 0; for example "5" becomes "6".
                        if (map.get("status").equals("1")) {
                        	allTopicListItems.get(currentPosition).good_for_me = 1;
                        	if (TextUtils.isEmpty(allTopicListItems.get(currentPosition).count_good)) {
                        		allTopicListItems.get(currentPosition).count_good = "1";
                        	} else {
                        		int zanCount = Integer.parseInt(allTopicListItems.get(currentPosition).count_good) + 1;
                        		allTopicListItems.get(currentPosition).count_good = zanCount+"";

                        	}
                        	currentTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_yes, 0, 0,0);
                        	currentTextView.setText(allTopicListItems.get(currentPosition).count_good);
                        } else {
                        	// Any other status marks good_for_me 2 and subtracts one; "5" becomes
                        	// "4", and "1" drops to 0 and is stored as an empty string, so the
                        	// view shows no number.
                        	allTopicListItems.get(currentPosition).good_for_me = 2;
                        	int zanCount = Integer.parseInt(allTopicListItems.get(currentPosition).count_good) - 1;
                        	if (zanCount > 0) {
                        		allTopicListItems.get(currentPosition).count_good = zanCount+"";
                        	} else {
                        		allTopicListItems.get(currentPosition).count_good = "";
                        	}
                        	currentTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_no, 0, 0,0);
                        	currentTextView.setText(allTopicListItems.get(currentPosition).count_good);
                        }
                       
                } else {
                        MentionUtil.showToast(MyTopicListActtivity.this, result.error);
                }

        }
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// options and optionsPhoto share the same fallback image, memory and disk caching and EXIF
		// handling; options serves avatars and optionsPhoto the square thumbnails.
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.user_logo_default_big)
			.showImageForEmptyUri(R.drawable.user_logo_default_big)
			.showImageOnFail(R.drawable.user_logo_default_big).cacheInMemory(true)
			.cacheOnDisc(true).considerExifParams(true).build();
		optionsPhoto = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.user_logo_default_big)
			.showImageForEmptyUri(R.drawable.user_logo_default_big)
			.showImageOnFail(R.drawable.user_logo_default_big).cacheInMemory(true)
			.cacheOnDisc(true).considerExifParams(true).build();
		// Serves only the single-photo layout, with circle_default_icon as its fallback image.
		optionsLogoOne = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.circle_default_icon)
			.showImageForEmptyUri(R.drawable.circle_default_icon)
			.showImageOnFail(R.drawable.circle_default_icon).cacheInMemory(true)
			.cacheOnDisc(true).considerExifParams(true).build();
			
	}
	
	@Override
	protected void onResume() {
		// Runs on every resume and reloads from page 1, so the handler resets the accumulated
		// rows.
		pageIndex = 1;
		getData();
		super.onResume();
	}
	
	@Override
	public void init() {
		courseId = "10015";
		// For example, a 1080 px screen where 20dp is 40 px gives width 1040.
		width = ScreenInfo.getScreenInfo(this).widthPixels
				- Common.dip2px(this, 20);
		// Three thumbnails share the screen width minus a 90dp offset; a 1080 px screen with a 270
		// px offset gives 270 px each.
		smallWidth = (int) ((ScreenInfo.getScreenInfo(this).widthPixels - Common
				.dip2px(this, 90)) * 1.0 / 3);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("我的话题");
		lvMyTopic = (ListView)findViewById(R.id.lvMyTopic);
		rlDefault = (RelativeLayout)findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView)findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton)findViewById(R.id.btnDefaultMention);
		tvDefaultMention.setText("暂无话题");
		btnDefaultMention.setVisibility(View.GONE);
	}
	
	/**
	 * Requests page pageIndex of the user's items with fixed review_num and select_type values;
	 * the post's response goes to handler, so the caller must set pageIndex first.
	 */
	private void getData() {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();		
		map.put("course_id", courseId);
		map.put("page_id", pageIndex + "");
		map.put("review_num", "3");
		map.put("select_type", "new");
		CommonController.getInstance().post("http://api.service.example/User/getMyCircleItemList", map, this, handler, TopicListResp.class);
	}
	
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.my_topic_list_activity);
	}

	/**
	 * These static accessors give code outside this class read and write access to its private
	 * list state, views, handlers and image options.
	 */
	public static TopicListResp getLastResponse(MyTopicListActtivity activity) {
		return activity.lastResponse;
	}

	public static void setLastResponse(MyTopicListActtivity activity, TopicListResp resp) {
		activity.lastResponse = resp;
	}

	public static ListView getListView(MyTopicListActtivity activity) {
		return activity.lvMyTopic;
	}

	public static RelativeLayout getEmptyLayout(MyTopicListActtivity activity) {
		return activity.rlDefault;
	}

	/**
	 * Runs addData, so the same placeholder and pageIndex rules apply to pages appended from
	 * outside.
	 */
	public static void appendPage(MyTopicListActtivity activity, TopicListResp resp) {
		activity.addData(resp);
	}

	/**
	 * Returns the position last set by a like tap, its response handler or removeTopic.
	 */
	public static int getSelectedIndex(MyTopicListActtivity activity) {
		return activity.currentPosition;
	}

	public static ArrayAdapter<TopicListItem> getAdapter(MyTopicListActtivity activity) {
		return activity.dataAdapter;
	}

	public static Handler getHandler(MyTopicListActtivity activity) {
		return activity.handlerDel;
	}

	public static DisplayImageOptions getImageOptions(MyTopicListActtivity activity) {
		return activity.options;
	}

	/**
	 * Returns optionsPhoto, the thumbnail options.
	 */
	public static DisplayImageOptions getImageOptionsWithExif(MyTopicListActtivity activity) {
		return activity.optionsPhoto;
	}

	/**
	 * Calls getData with pageIndex as it stands, so it requests the next page, not page 1, unless
	 * pageIndex was reset.
	 */
	public static void reloadTopics(MyTopicListActtivity activity) {
		activity.getData();
	}

	/**
	 * Removes the row at position from the shown list.
	 */
	public static void removeTopic(MyTopicListActtivity activity, int position) {
		// Later rows move down one index; notifyDataSetChanged rebinds the visible rows, so their
		// listeners capture the new positions.
		activity.currentPosition = position;
		activity.allTopicListItems.remove(position);
		activity.dataAdapter.notifyDataSetChanged();
	}

}
