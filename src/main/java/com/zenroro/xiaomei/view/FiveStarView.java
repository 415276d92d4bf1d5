/*
 * Shows a rating as five star images inside this LinearLayout. The three-argument constructor,
 * which the two-argument one calls, inflates the star layout into the view and then has initView
 * look up the five ImageViews. After that, switchGeneralSet repaints all five at once for a given
 * rating. The context and view fields are set only on that constructor path, so the one-argument
 * constructor leaves them and the star fields null.
 */
package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.x.R;

public class FiveStarView extends LinearLayout {

	/**
	 * Holds the value inflate returns; with this as root, that is this LinearLayout itself.
	 */
	private View view;
	/**
	 * Used only by setStarSize to convert dp to pixels; null after the one-argument constructor.
	 */
	private Context context;

	/**
	 * Stars numbered 1 to 5, the order in which switchGeneralSet fills them; null until initView
	 * runs.
	 */
	private ImageView iv_person_general_1;
	private ImageView iv_person_general_2;
	private ImageView iv_person_general_3;
	private ImageView iv_person_general_4;
	private ImageView iv_person_general_5;

	/**
	 * This constructor, and the one that XML inflation uses, inflate the layout and bind the star
	 * images. The context must be an Activity.
	 */
	public FiveStarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		// The cast throws ClassCastException for a non-Activity context. Inflating with this as
		// root attaches the layout's children here.
		view = ((Activity) context).getLayoutInflater().inflate(R.layout.five_star_view, this);
		// Must follow inflation, because findViewById finds the star ids only once the children
		// are attached.
		initView();
	}

	public FiveStarView(Context context) {
		// Does no inflation and never calls initView, so the view has no children.
		super(context);
	}

	public FiveStarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initView() {
		// A lookup returns null if the id is absent from the layout, which would only fail later
		// inside switchGeneralSet.
		iv_person_general_1 = (ImageView) view.findViewById(R.id.iv_person_general_1);
		iv_person_general_2 = (ImageView) view.findViewById(R.id.iv_person_general_2);
		iv_person_general_3 = (ImageView) view.findViewById(R.id.iv_person_general_3);
		iv_person_general_4 = (ImageView) view.findViewById(R.id.iv_person_general_4);
		iv_person_general_5 = (ImageView) view.findViewById(R.id.iv_person_general_5);
	}
	
	public void setStarSize(int size) {
		// Reads the context field, so this needs the attribute constructors.
		int px = Common.dip2px(context, size);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(px, px);
	}

	/**
	 * Stars 1 to iId use the filled drawable and the rest the empty one, e.g. 3 gives three filled
	 * and two empty. Values outside 1..5 leave the images unchanged. Needs a constructor with
	 * attributes, since the one-argument one leaves the star fields null.
	 */
	public void switchGeneralSet(int iId) {
		// Each case sets all five images, so a call fully replaces whatever rating was shown
		// before.
		switch (iId) {
		case 1:
			iv_person_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_2.setImageResource(R.drawable.evaluate_star_notyet);
			iv_person_general_3.setImageResource(R.drawable.evaluate_star_notyet);
			iv_person_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_person_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;

		case 2:
			iv_person_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_3.setImageResource(R.drawable.evaluate_star_notyet);
			iv_person_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_person_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;

		case 3:
			iv_person_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_person_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;

		case 4:
			iv_person_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_4.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;

		case 5:
			iv_person_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_4.setImageResource(R.drawable.evaluate_star_did);
			iv_person_general_5.setImageResource(R.drawable.evaluate_star_did);
			break;

		// A rating of 0 lands here too, so it does not clear the stars; they keep what an earlier
		// call set.
		default:
			break;
		}
	}

}
