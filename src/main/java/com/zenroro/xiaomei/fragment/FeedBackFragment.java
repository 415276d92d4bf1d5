/*
 * Builds the feedback page: inflates feed_back_fragment, sets the title, and keeps the feedback
 * EditText in etFeedInfo. It wires three clicks: the btn_back view goes to FeedBackSubmitListener,
 * the ivBack arrow goes to FeedBackBackClickListener, and btnAdd opens a fixed web address with an
 * ACTION_VIEW intent. Both listeners receive this fragment.
 */
package com.zenroro.xiaomei.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenroro.xiaomei.x.R;

import unnamed.FeedBackBackClickListener;
import unnamed.FeedBackSubmitListener;

/**
 * Feedback page shown inside the main screen (fragment form of FeedBackActivity).
 */
public class FeedBackFragment extends SuperFragment {

	private EditText etFeedInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Stores the root in SuperFragment's view field. attachToRoot is false because the
		// fragment manager adds the returned view to container itself.
		view = inflater.inflate(R.layout.feed_back_fragment, container, false);
		((TextView) view.findViewById(R.id.tvTop)).setText("用户反馈");
		etFeedInfo = (EditText) view.findViewById(R.id.etFeedInfo);
		view.findViewById(R.id.btn_back).setOnClickListener(new FeedBackSubmitListener(this));
		view.findViewById(R.id.ivBack).setVisibility(View.VISIBLE);
		view.findViewById(R.id.ivBack).setOnClickListener(new FeedBackBackClickListener(this));
		view.findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://jq.qq.com/?_wv=1027&k=GROUP_KEY")));
			}
		});
		return view;
	}

	/**
	 * Static accessor for the private input. It returns null until onCreateView has run for that
	 * fragment.
	 */
	public static EditText getFeedInfoInput(FeedBackFragment fragment) {
		return fragment.etFeedInfo;
	}
}
