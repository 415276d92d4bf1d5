/*
 * Lets the user tick personal traits for a resume and saves the selection. onCreate reads
 * personalTraitResp, so init() must already have taken it from the intent. The CustomListView
 * shows that response's characterList, and a tap flips an item's is_checked flag in place. Save
 * joins the checked character_ids and posts them with the resume id. On a success reply, handler
 * sends the same response object back with result code 102.
 */
package com.zenroro.xiaomei;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.zenroro.xiaomei.adapter.MainSexangleAdapter;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.PersonalTraitItem;
import com.zenroro.xiaomei.bean.PersonalTraitResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public class PersonalityTraitActivity extends BaseActivity {

	private TextView tvTop;
	private ImageView ivBack;
	private CustomListView lv;
	private MainSexangleAdapter adapter;
	private PersonalTraitResp personalTraitResp;
	private String resumeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumeId = getIntent().getStringExtra("resumeid");

		// When the response has no list or characterList, nothing is bound and only a retry toast
		// appears.
		if (personalTraitResp.list != null && personalTraitResp.list.characterList != null) {
			ShowSexangleListView(personalTraitResp.list.characterList);
		} else {
			MentionUtil.showToast(PersonalityTraitActivity.this, "暂无信息，请稍后重试");
		}

	}

	/**
	 * The list is passed by reference, so flags toggled here change personalTraitResp itself,
	 * which both the save button and the result intent read.
	 */
	private void ShowSexangleListView(final List<PersonalTraitItem> characterList) {

		adapter = new MainSexangleAdapter(this, characterList);
		lv.setDividerHeight(10);
		lv.setDividerWidth(10);
		lv.setAdapter(adapter);

		// 点击切换选中状态
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Any value other than 0 counts as checked and flips to 0, so an unexpected 2
				// becomes unchecked.
				if (characterList.get(position).is_checked == 0) {
					characterList.get(position).is_checked = 1;
				} else {
					characterList.get(position).is_checked = 0;
				}
				adapter.notifyCustomListView(lv);
				adapter.notifyDataSetChanged();// 更改了数据必须调用
			}
		});

		lv.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press so it triggers nothing further.
				return true;
			}
		});
	}

	@Override
	public void init() {
		personalTraitResp = (PersonalTraitResp) getIntent().getSerializableExtra("personalTraitResp");
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("个人特点");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		lv = (CustomListView) findViewById(R.id.sexangleView);
		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Joins checked ids in list order. With ids "3", "5", "8" and the first and last
				// checked, this gives "3,8". With none checked it stays empty and no request is
				// sent.
				String characterIndex = "";
				for (int i = 0; i < personalTraitResp.list.characterList.size(); i++) {
					if (personalTraitResp.list.characterList.get(i).is_checked == 1) {
						if (TextUtils.isEmpty(characterIndex)) {
							characterIndex = personalTraitResp.list.characterList.get(i).character_id;
						} else {
							characterIndex = characterIndex + "," + personalTraitResp.list.characterList.get(i).character_id;
						}
					}
				}

				if (TextUtils.isEmpty(characterIndex)) {
					MentionUtil.showToast(PersonalityTraitActivity.this, "请选择个人特点");
				} else {
					map.put("characterIndex", characterIndex);
					map.put("resume_id", resumeId);
					CommonController.getInstance().post("https://api.app.example/User/updateResume", map, PersonalityTraitActivity.this, handler,
							BaseBean.class);
				}
			}
		});

	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is cast to BaseBean, so anything posting to this handler must send that
			// type; only success 1 counts as saved.
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				Intent intent = new Intent();
				// Returns the object whose flags were edited in place, so the caller sees the new
				// selection.
				intent.putExtra("personalTraitResp", personalTraitResp);
				PersonalityTraitActivity.this.setResult(102, intent);
				PersonalityTraitActivity.this.finish();
			} else {
				MentionUtil.showToast(PersonalityTraitActivity.this, result.error);
				return;
			}
		};
	};

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.personality_trait_activity);
	}

}
