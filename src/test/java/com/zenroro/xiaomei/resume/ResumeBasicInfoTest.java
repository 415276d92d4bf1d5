/*
 * Robolectric tests that fill in, save and reopen a resume's basic information through its dialogs
 * and one-field editors. openMyResume() and editBasicInfo() repeat a tap until it starts an
 * activity, then hand that screen to the test. edit(), pick() and turn() act on one-field editors,
 * list dialogs and wheel dialogs. choosePhoto() and upload() stand in for the album app and return
 * the path the server logged. The tests then check the saved values on a reopened editor and in
 * the "resumeInfo" extra passed to it.
 */
package com.zenroro.xiaomei.resume;

import static com.zenroro.xiaomei.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.ChangePhoneActivity;
import com.zenroro.xiaomei.ChangeResumeTitleActivity;
import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.PreviewResumeActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.bean.PreviewResumeInfo;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kankan.wheel.widget.WheelView;

/**
 * The resume's basic information: created from Me → 我的简历 (InputPersonalInfoFromHomeActivity)
 * and edited from the resume preview (InputPersonalInfoActivity). Seeded accounts (password
 * 123456): 13800138001 and 13800138002 have no resume and no name, 13800138003 has a resume.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeBasicInfoTest {

	@Test
	public void firstResumeIsFilledInAndSaved() throws Exception {
		// This account has no resume, so 我的简历 leads to the create screen rather than to the
		// preview.
		InputPersonalInfoFromHomeActivity home = openMyResume("13800138002", InputPersonalInfoFromHomeActivity.class);
		assertEquals("基本资料", text(home, R.id.tvTop));
		home.findViewById(R.id.rlResumeHeadPhoto).performClick();
		String photo = choosePhoto(home); // before the resume exists

		home.findViewById(R.id.rlName).performClick();
		edit(home, ChangeResumeTitleActivity.class, "王芳");
		assertEquals("王芳", text(home, R.id.tvName));
		home.findViewById(R.id.rlPhone).performClick();
		edit(home, ChangePhoneActivity.class, "13812345678");
		assertEquals("13812345678", text(home, R.id.tvPhone));

		home.findViewById(R.id.rlSex).performClick();
		pick(R.id.lvAllCategory, "女");
		home.findViewById(R.id.rlBirthday).performClick();
		// The birthday dialog opens at 1990-06-15, and only the year wheel is turned below.
		assertEquals("1990-06-15", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvTimeBirthday));
		turn(0, 55); // 1995
		assertEquals("1995-06-15", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvTimeBirthday));
		ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
		assertEquals("1995-06-15", text(home, R.id.tvBirthday));
		assertTrue(text(home, R.id.tvAge).endsWith("岁"));
		home.findViewById(R.id.rlBodyHeight).performClick();
		turn(0, 15);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
		// Item 15 of the height wheel reads as 165cm.
		assertEquals("165cm", text(home, R.id.tvBodyHeight));
		home.findViewById(R.id.rlBodyWeight).performClick();
		turn(0, 20);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
		// Weights start at 30 (see the 30 + 40 below), so item 20 gives 50公斤.
		assertEquals("50公斤", text(home, R.id.tvBodyWeight));
		home.findViewById(R.id.rlMarriage).performClick();
		pick(R.id.lvAllCategory, "未婚");
		home.findViewById(R.id.rlKoseki).performClick();
		pick(R.id.listView_province, "广东");
		pick(R.id.listView_city, "广州");
		assertEquals("广东 广州", text(home, R.id.tvKoseki));
		home.findViewById(R.id.rlNowPlace).performClick();
		pick(R.id.listView_province, "上海");
		pick(R.id.listView_city, "上海");
		assertEquals("上海 上海", text(home, R.id.tvNowPlace));
		home.findViewById(R.id.rlExperience).performClick();
		pick(R.id.lvAllCategory, "2年");
		home.findViewById(R.id.rlEducationLevel).performClick();
		pick(R.id.lvAllCategory, "高中");
		home.findViewById(R.id.rlLanguage).performClick();
		pick(R.id.lvAllCategory, "普通话");
		// The language list takes several picks, and confirm joins them in the order picked with a
		// comma.
		pick(R.id.lvAllCategory, "粤语");
		ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
		assertEquals("普通话,粤语", text(home, R.id.tvLanguage));

		home.findViewById(R.id.rlEntryTime).performClick();
		pick(R.id.lvAllCategory, "一周内");
		home.findViewById(R.id.rlJobSite).performClick();
		edit(home, ChangeResumeTitleActivity.class, "浦东新区");
		home.findViewById(R.id.rlHopePosition).performClick();
		edit(home, ChangeResumeTitleActivity.class, "服务员");
		home.findViewById(R.id.rlSalary_Expectation).performClick();
		pick(R.id.lvAllCategory, "4000~5000元/月");
		assertEquals("4000~5000元/月", text(home, R.id.tvSalaryExpectation));

		home.findViewById(R.id.btnFinish).performClick();
		// Finishing opens the preview and closes the create screen, so the resume exists from here
		// on.
		PreviewResumeActivity preview = Start.follow(home, PreviewResumeActivity.class);
		assertTrue(home.isFinishing());

		InputPersonalInfoActivity reopened = editBasicInfo(preview);
		assertEquals("王芳", text(reopened, R.id.basicFullNameShow));
		assertEquals("165cm", text(reopened, R.id.basicHeightShow));
		assertEquals("广东 广州", text(reopened, R.id.basicHouseholdShow));
		assertEquals("普通话,粤语", text(reopened, R.id.basicLanguageShow));
		PreviewResumeInfo shown = (PreviewResumeInfo) reopened.getIntent().getSerializableExtra("resumeInfo");
		// logo_1 is the image host followed by the path the server logged in upload(), so this
		// checks that the photo chosen before the resume existed was kept.
		assertEquals("http://img.jobs.example" + photo, shown.logo_1);
		// The lower bound of "4000~5000元/月" is stored as the minimum.
		assertEquals("4000", shown.expected_treatment_min);
	}

	@Test
	public void savingWithoutANameIsRefused() throws Exception {
		InputPersonalInfoFromHomeActivity home = openMyResume("13800138001", InputPersonalInfoFromHomeActivity.class);
		assertEquals("", text(home, R.id.tvName));
		home.findViewById(R.id.btnFinish).performClick();
		// The toast is posted on the main looper, so it is read only after the looper idles.
		TestApi.idle();
		assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
		assertTrue(!home.isFinishing());
	}

	@Test
	public void existingResumeIsEditedFromThePreview() throws Exception {
		// This account already has a resume, so 我的简历 opens the preview directly.
		PreviewResumeActivity preview = openMyResume("13800138003", PreviewResumeActivity.class);
		InputPersonalInfoActivity edit = editBasicInfo(preview);
		assertEquals("张伟", text(edit, R.id.basicFullNameShow));
		assertEquals("175cm", text(edit, R.id.basicHeightShow));
		assertEquals("65kg", text(edit, R.id.basicWeightShow));
		assertEquals("四川 成都", text(edit, R.id.basicHouseholdShow));
		assertEquals("3年", text(edit, R.id.basicWorkExperienceShow));

		edit.findViewById(R.id.basicPhoneShowLayout).performClick();
		edit(edit, ChangePhoneActivity.class, "13800138003");
		edit.findViewById(R.id.basicWeightShowLayout).performClick();
		turn(0, 40); // 30 + 40
		ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
		edit.findViewById(R.id.basicPreAddressShowLayout).performClick();
		pick(R.id.listView_province, "北京");
		pick(R.id.listView_city, "北京");
		edit.findViewById(R.id.basicMaritalStatusShowLayout).performClick();
		// On this screen the marital and the work-years choices are listed in listView_province,
		// not lvAllCategory as on the create screen.
		pick(R.id.listView_province, "已婚");
		edit.findViewById(R.id.basicWorkExperienceShowLayout).performClick();
		ListView years = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView_province);
		years.setSelection(years.getAdapter().getCount() - 1); // the last row is below the fold
		pick(R.id.listView_province, "10年以上");
		edit.findViewById(R.id.basicLanguageShowLayout).performClick();
		pick(R.id.listView_province, "普通话");
		pick(R.id.listView_province, "英语");
		ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
		edit.findViewById(R.id.logoLayout).performClick();
		String photo = choosePhoto(edit);
		edit.findViewById(R.id.basicSubmitResumeLayout).performClick();

		PreviewResumeActivity again = Start.follow(edit, PreviewResumeActivity.class);
		assertTrue(edit.isFinishing());
		InputPersonalInfoActivity reopened = editBasicInfo(again);
		assertTrue(text(again, R.id.tvBaseInfo).contains("10年以上工作经验")); // at least ten years
		// 30 + 40 is shown as 70kg, in the kg unit this screen uses rather than 公斤.
		assertEquals("70kg", text(reopened, R.id.basicWeightShow));
		assertEquals("北京 北京", text(reopened, R.id.basicPreAddressShow));
		assertEquals("已婚", text(reopened, R.id.basicMaritalStatusShow));
		assertEquals("普通话,英语", text(reopened, R.id.basicLanguageShow));
		PreviewResumeInfo shown = (PreviewResumeInfo) reopened.getIntent().getSerializableExtra("resumeInfo");
		assertEquals("http://img.jobs.example" + photo, shown.logo_1);
	}

	/** From the start, logs in with the account on the Me tab and taps 我的简历. */
	private static <T extends Activity> T openMyResume(String phone, Class<T> expected) throws Exception {
		final MainActivity main = Start.mainLoggedIn(phone, Start.PASSWORD);
		// the tap does nothing until the Me tab's data has come
		TestApi.idleUntil(new Callable<Boolean>() {
			// The tap is repeated on each poll, because early taps are ignored until the data
			// comes; peek leaves the intent in place for Start.follow.
			public Boolean call() {
				main.findViewById(R.id.llMyResume).performClick();
				return shadowOf(main).peekNextStartedActivity() != null;
			}
		});
		// The returned type depends on whether the account already has a resume.
		T screen = Start.follow(main, expected);
		TestApi.idle();
		return screen;
	}

	/** Taps 基本资料 once the preview has loaded. */
	private static InputPersonalInfoActivity editBasicInfo(final PreviewResumeActivity preview) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				preview.findViewById(R.id.rlBaseInfo).performClick();
				return shadowOf(preview).peekNextStartedActivity() != null;
			}
		});
		InputPersonalInfoActivity edit = Start.follow(preview, InputPersonalInfoActivity.class);
		TestApi.idle();
		return edit;
	}

	/** The one-field editor that the tap opened: types the value, saves, and hands the result back. */
	private static void edit(Activity from, Class<? extends Activity> editor, String value) throws Exception {
		final Activity screen = Start.follow(from, editor);
		((EditText) screen.findViewById(R.id.etName)).setText(value);
		screen.findViewById(R.id.btnSave).performClick();
		// The result is handed back only after the editor has finished, so it is the result that
		// saving set.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
		// The editor's result is delivered to the calling screen, which then updates its row.
		Start.result(from, screen);
		TestApi.idle();
	}

	/** Taps the row that shows the text in the list of the dialog on top. */
	private static void pick(int listId, final String text) throws Exception {
		// The list is taken from the dialog on top when pick() is called, so the dialog must
		// already be open.
		final ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(listId);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Rows are filled in asynchronously, so the row's text has to be shown before it
				// can be tapped.
				return list.isShown() && find(list, text) != null;
			}
		});
		View view = find(list, text);
		// The text view usually has no listener itself; the climb stops at the first ancestor that
		// has one, such as the row.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		TestApi.idle();
	}

	/**
	 * A depth-first search that returns the first text view whose whole text equals the given
	 * text, or null when none does.
	 */
	private static TextView find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Turns the wheel (the n-th of the dialog on top) to the item, as a tap on it does. */
	private static void turn(int n, int item) throws Exception {
		// The one-element array is a counter that the recursive search shares and decrements.
		final WheelView wheel = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new int[] {n});
		wheel.setCurrentItem(item, true);
		// The move is animated, so the main looper runs one second ahead before the position is
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the wheel settles
		assertEquals(item, wheel.getCurrentItem());
	}

	private static WheelView wheels(View view, int[] n) {
		// Because of &&, the counter drops only at wheel views: with n = 1 the first wheel turns 1
		// into 0 and misses, and the second wheel matches 0.
		if (view instanceof WheelView && n[0]-- == 0) {
			return (WheelView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				WheelView found = wheels(((ViewGroup) view).getChildAt(i), n);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** 从相册选择: the album app leaves the cropped picture where the screen asked. */
	private static String choosePhoto(Activity screen) throws Exception {
		ShadowDialog.getLatestDialog().findViewById(R.id.chooseFromAlbum).performClick();
		// Taking the next started activity consumes the album intent, so later checks do not see
		// it again.
		Intent album = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
		return upload(screen, album);
	}

	/** Leaves a picture at the place the intent names and returns; waits until the server stored it. */
	private static String upload(Activity screen, Intent album) throws Exception {
		// The screen names in EXTRA_OUTPUT where the cropped picture should be left.
		Uri output = album.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 40×50 PNG is encoded and registered on the shadow resolver, so reading the output Uri
		// returns these bytes.
		Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(screen.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(png.toByteArray()));
		// Only log text written after this point is searched, so an earlier upload cannot match.
		final int before = TestApi.serverLog().length();
		// A one-element array lets the callable below hand the path back out.
		final String[] stored = new String[1];
		// The screen receives RESULT_OK with no data intent and reads the picture from the output
		// Uri.
		shadowOf(screen).receiveResult(album, Activity.RESULT_OK, null);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// The group captures the stored path under /img/main/resume/ up to the next
				// whitespace.
				Matcher m = Pattern.compile("image (/img/main/resume/\\S+) stored").matcher(TestApi.serverLog().substring(before));
				stored[0] = m.find() ? m.group(1) : null;
				return stored[0] != null;
			}
		});
		TestApi.idle();
		return stored[0];
	}
}
