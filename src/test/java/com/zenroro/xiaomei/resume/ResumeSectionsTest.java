/*
 * Exercises the resume preview and each section screen it opens, through Robolectric and a test
 * server whose data persists between cases. Each case logs in and waits until the preview's scroll
 * view is visible. It then taps into a list or editor, fills it through dialogs, saves, hands the
 * result back with Start.result and returns with Start.back. Loading and refreshing are
 * asynchronous, so checks are built as Callables (rows, shows, toast) that TestApi.idleUntil
 * polls. The dialog helpers act on the latest dialog, and date maps a year to wheel item year
 * minus 1989.
 */
package com.zenroro.xiaomei.resume;

import static com.zenroro.xiaomei.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.ChangeResumeTitleActivity;
import com.zenroro.xiaomei.ChangeSelfActivity;
import com.zenroro.xiaomei.EducationDetailActivity;
import com.zenroro.xiaomei.EducationListActivity;
import com.zenroro.xiaomei.ExperienceDetailActivity;
import com.zenroro.xiaomei.ExperienceListActivity;
import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.PersonalIntensionActivity;
import com.zenroro.xiaomei.PreviewResumeActivity;
import com.zenroro.xiaomei.ResumeUploadPicActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.WorkExperienceListActivity;
import com.zenroro.xiaomei.album.ChoosePicActivity;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.concurrent.Callable;

import kankan.wheel.widget.WheelView;

/**
 * The resume preview (Me → 我的简历) and its sections. Seeded accounts (password 123456), each
 * with a resume: 13800138004 (only read here), 13800138005 (texts, job intention, and work
 * experience added on the list that nothing opens) and 13800138006 (education, work experience,
 * life photos).
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeSectionsTest {

	@Test
	public void previewShowsEverySectionWithItsEditEntry() throws Exception {
		PreviewResumeActivity preview = openPreview("13800138004");
		assertEquals("陈静", text(preview, R.id.tvUserName));
		// The expected age is computed from the seeded birth date with Period, so the check holds
		// whatever today's date is.
		assertEquals(String.valueOf(Period.between(LocalDate.of(1996, 3, 15), LocalDate.now()).getYears()),
				text(preview, R.id.tvUserAge));
		assertEquals("1.65", text(preview, R.id.tvUserHeight));
		assertEquals("50", text(preview, R.id.tvUserWeight));
		assertEquals("开朗 细心 守时", text(preview, R.id.tvAword));
		assertEquals("专科 | 2年工作经验 | 现居上海 上海", text(preview, R.id.tvBaseInfo));
		assertEquals("服务员 | 3000~4000元/月 | 上海 上海 浦东新区 陆家嘴 | 一周内到岗", text(preview, R.id.tvExpectInfo));
		assertEquals("两年西餐厅服务经验，性格开朗", text(preview, R.id.tv_self_introduce));
		// Each education or work entry is laid out as TextViews in order: the title line at index
		// 0, then the start month with its duration at index 1.
		assertEquals("南京旅游职业学院(专科)", child(preview, R.id.llEducationRoot, 0));
		assertEquals("2011年9月(2年9个月)", child(preview, R.id.llEducationRoot, 1));
		assertEquals("星光西餐厅(服务员)", child(preview, R.id.llWorkExperienceRoot, 0));
		assertEquals("2014年7月(2年)", child(preview, R.id.llWorkExperienceRoot, 1));
		// The first row of the life-photo area is checked by child position: second child visible,
		// third invisible, with the add hint hidden.
		ViewGroup photoRow = (ViewGroup) ((ViewGroup) preview.findViewById(R.id.llRoot)).getChildAt(0);
		assertEquals(View.VISIBLE, photoRow.getChildAt(1).getVisibility());
		assertEquals(View.INVISIBLE, photoRow.getChildAt(2).getVisibility());
		assertEquals(View.GONE, preview.findViewById(R.id.tvSelectLifePic).getVisibility());

		// tap consumes each started intent, so every call sees only the activity that its own tap
		// started.
		assertEquals("94", tap(preview, R.id.llEducation, EducationListActivity.class).getStringExtra("resumeid"));
		assertEquals("94", tap(preview, R.id.llWorkExperience, ExperienceListActivity.class).getStringExtra("resumeid"));
		tap(preview, R.id.llLifePic, ResumeUploadPicActivity.class);
		tap(preview, R.id.rlExpectInfo, PersonalIntensionActivity.class);
		assertEquals("两年西餐厅服务经验，性格开朗",
				tap(preview, R.id.rl_self_introduce, ChangeSelfActivity.class).getStringExtra("selfIntroduce"));
		tap(preview, R.id.rlBaseInfo, InputPersonalInfoActivity.class);
		// The finish button closes the preview with result code 21, which is checked as it stands.
		preview.findViewById(R.id.btnFinish).performClick();
		assertTrue(preview.isFinishing());
		assertEquals(21, shadowOf(preview).getResultCode());
	}

	@Test
	public void selfIntroductionAndNameAreEditedAndShown() throws Exception {
		PreviewResumeActivity preview = openPreview("13800138005");
		preview.findViewById(R.id.rl_self_introduce).performClick();
		// The editor opens with the saved text already filled in.
		ChangeSelfActivity self = Start.follow(preview, ChangeSelfActivity.class);
		assertEquals("会做川菜", text(self, R.id.etName));
		((EditText) self.findViewById(R.id.etName)).setText("会做川菜和湘菜，能吃苦");
		save(self, R.id.btnSave);
		// After returning, the new text is polled for rather than asserted at once, since it may
		// appear only after some idle cycles.
		Start.back(preview);
		TestApi.idleUntil(shows(preview, R.id.tv_self_introduce, "会做川菜和湘菜，能吃苦"));

		preview.findViewById(R.id.rlBaseInfo).performClick();
		InputPersonalInfoActivity basic = Start.follow(preview, InputPersonalInfoActivity.class);
		basic.findViewById(R.id.basicFullNameShowLayout).performClick();
		ChangeResumeTitleActivity name = Start.follow(basic, ChangeResumeTitleActivity.class);
		assertEquals("刘涛", text(name, R.id.etName));
		((EditText) name.findViewById(R.id.etName)).setText("刘海涛");
		save(name, R.id.btnSave);
		// The name editor's result goes to the basic-info screen. Backing out of that screen, with
		// no submit, is then expected to be enough for the preview to show the new name.
		Start.result(basic, name);
		basic.onBackPressed();
		Start.back(preview);
		TestApi.idleUntil(shows(preview, R.id.tvUserName, "刘海涛"));
	}

	@Test
	public void educationIsAddedEditedAndDeleted() throws Exception {
		PreviewResumeActivity preview = openPreview("13800138006");
		preview.findViewById(R.id.llEducation).performClick();
		EducationListActivity list = Start.follow(preview, EducationListActivity.class);
		// The seeded account has one education entry, so one row must show before add is tapped.
		TestApi.idleUntil(rows(list, R.id.lvEducation, 1));

		list.findViewById(R.id.tvRight).performClick();
		EducationDetailActivity add = Start.follow(list, EducationDetailActivity.class);
		assertEquals("添加教育信息", text(add, R.id.tvTop));
		((EditText) add.findViewById(R.id.etSchoolName)).setText("上海旅游高等专科学校");
		add.findViewById(R.id.rlEducation).performClick();
		pick(R.id.lvAllCategory, "专科");
		// September 2016 to June 2018 is 21 months, shown as 1年9个月.
		date(add, R.id.rlStartTime, 2016, 9);
		date(add, R.id.rlStopTime, 2018, 6);
		assertEquals("1年9个月", text(add, R.id.tvDuration));
		save(add, R.id.btnAchieve);
		Start.result(list, add);
		TestApi.idleUntil(rows(list, R.id.lvEducation, 2));
		// The new entry is appended as the second row.
		assertEquals("上海旅游高等专科学校", text(row(list, R.id.lvEducation, 1), R.id.tvSchoolName));

		row(list, R.id.lvEducation, 1).performClick();
		EducationDetailActivity edit = Start.follow(list, EducationDetailActivity.class);
		assertEquals("编辑教育信息", text(edit, R.id.tvTop));
		// The edit screen opens with the saved start date shown as year and month.
		assertEquals("2016年9月", text(edit, R.id.tvStartTime));
		((EditText) edit.findViewById(R.id.etSchoolName)).setText("上海旅游专科学校");
		save(edit, R.id.btnAchieve);
		Start.result(list, edit);
		TestApi.idleUntil(shows(list, R.id.lvEducation, "上海旅游专科学校"));

		// Rows are deleted from the highest index down, so each index still exists after the row
		// after it is removed.
		for (int left = 1; left >= 0; left--) {
			row(list, R.id.lvEducation, left).performLongClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
			TestApi.idleUntil(toast("删除成功"));
			// Reset so that the next pass waits for a fresh success toast instead of matching the
			// one just shown.
			ShadowToast.reset();
		}
		// With no entries left, the list is hidden and the empty-state block with its hint
		// appears.
		assertEquals(View.GONE, list.findViewById(R.id.lvEducation).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.rlDefault).getVisibility());
		assertEquals("还没有添加教育经历", text(list, R.id.tvDefaultMention));
		// The list is finished by hand before going back. The preview should then show the add
		// prompt in its education area.
		list.finish();
		Start.back(preview);
		TestApi.idleUntil(shows(preview, R.id.llEducationRoot, "添加教育经历"));
	}

	@Test
	public void workExperienceIsAddedEditedAndDeleted() throws Exception {
		PreviewResumeActivity preview = openPreview("13800138006");
		preview.findViewById(R.id.llWorkExperience).performClick();
		ExperienceListActivity list = Start.follow(preview, ExperienceListActivity.class);
		TestApi.idleUntil(rows(list, R.id.lvWorkExperience, 1));

		list.findViewById(R.id.tvRight).performClick();
		ExperienceDetailActivity add = Start.follow(list, ExperienceDetailActivity.class);
		((EditText) add.findViewById(R.id.etCompanyName)).setText("海上咖啡馆");
		((EditText) add.findViewById(R.id.etPositionName)).setText("咖啡师");
		add.findViewById(R.id.rlMonthly_pay).performClick();
		pick(R.id.lvAllCategory, "4000~6000");
		// August 2017 to August 2018 is exactly 12 months, shown as 1年 in the editor and again on
		// the row.
		date(add, R.id.rlStartTime, 2017, 8);
		date(add, R.id.rlStopTime, 2018, 8);
		assertEquals("1年", text(add, R.id.tvDuration));
		save(add, R.id.btnAchieve);
		Start.result(list, add);
		TestApi.idleUntil(rows(list, R.id.lvWorkExperience, 2));
		View added = row(list, R.id.lvWorkExperience, 1);
		assertEquals("海上咖啡馆", text(added, R.id.tvWorkplace));
		assertEquals("咖啡师", text(added, R.id.tvTitle));
		assertEquals("1年", text(added, R.id.tvTime));

		added.performClick();
		ExperienceDetailActivity edit = Start.follow(list, ExperienceDetailActivity.class);
		assertEquals("4000~6000", text(edit, R.id.tvMonthly_pay));
		((EditText) edit.findViewById(R.id.etPositionName)).setText("店长");
		save(edit, R.id.btnAchieve);
		Start.result(list, edit);
		TestApi.idleUntil(shows(list, R.id.lvWorkExperience, "店长"));

		// Deleting the seeded first row leaves only the added and edited entry. The preview then
		// shows it as company with the position in brackets.
		row(list, R.id.lvWorkExperience, 0).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
		TestApi.idleUntil(toast("删除成功"));
		TestApi.idleUntil(rows(list, R.id.lvWorkExperience, 1));
		list.finish();
		Start.back(preview);
		TestApi.idleUntil(shows(preview, R.id.llWorkExperienceRoot, "海上咖啡馆(店长)"));
	}

	@Test
	public void aWorkPeriodEndingBeforeItStartsIsRefused() throws Exception {
		PreviewResumeActivity preview = openPreview("13800138006");
		preview.findViewById(R.id.llWorkExperience).performClick();
		ExperienceListActivity list = Start.follow(preview, ExperienceListActivity.class);
		list.findViewById(R.id.tvRight).performClick();
		ExperienceDetailActivity add = Start.follow(list, ExperienceDetailActivity.class);
		((EditText) add.findViewById(R.id.etCompanyName)).setText("绿洲茶餐厅");
		((EditText) add.findViewById(R.id.etPositionName)).setText("服务员");
		add.findViewById(R.id.rlMonthly_pay).performClick();
		pick(R.id.lvAllCategory, "2000~4000");
		date(add, R.id.rlStartTime, 2012, 5);
		// A stop date before the start date is rejected at once with a toast, and the duration
		// keeps its placeholder.
		date(add, R.id.rlStopTime, 2010, 3);
		assertEquals("开始时间必须大于等于当前时间", ShadowToast.getTextOfLatestToast());
		assertEquals("自动生成", text(add, R.id.tvDuration));
		// Saving with the rejected dates shows a second toast, keeps the editor open and sends
		// nothing, so the server log never gets the company name.
		add.findViewById(R.id.btnAchieve).performClick();
		TestApi.idle();
		assertEquals("请选择好时间", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertFalse(TestApi.serverLog().contains("company_name=绿洲茶餐厅"));
	}

	@Test
	public void aJobOrSchoolAfter2018CanBeDated() throws Exception {
		PreviewResumeActivity preview = openPreview("13800138005");
		preview.findViewById(R.id.llWorkExperience).performClick();
		ExperienceListActivity works = Start.follow(preview, ExperienceListActivity.class);
		works.findViewById(R.id.tvRight).performClick();
		ExperienceDetailActivity job = Start.follow(works, ExperienceDetailActivity.class);
		// March 2020 maps to year item 31 and month item 2. From there to June 2023 is 39 months,
		// shown as 3年3个月.
		date(job, R.id.rlStartTime, 2020, 3);
		date(job, R.id.rlStopTime, 2023, 6);
		assertEquals("2020年3月", text(job, R.id.tvStartTime));
		assertEquals("3年3个月", text(job, R.id.tvDuration));

		preview.findViewById(R.id.llEducation).performClick();
		EducationListActivity schools = Start.follow(preview, EducationListActivity.class);
		schools.findViewById(R.id.tvRight).performClick();
		EducationDetailActivity school = Start.follow(schools, EducationDetailActivity.class);
		// September 2019 to June 2022 is 33 months, shown as 2年9个月.
		date(school, R.id.rlStartTime, 2019, 9);
		date(school, R.id.rlStopTime, 2022, 6);
		assertEquals("2019年9月", text(school, R.id.tvStartTime));
		assertEquals("2年9个月", text(school, R.id.tvDuration));
	}

	@Test
	public void changingOneDateOfASavedEntryKeepsItsOtherDate() throws Exception {
		PreviewResumeActivity preview = openPreview("13800138004");
		preview.findViewById(R.id.llEducation).performClick();
		EducationListActivity schools = Start.follow(preview, EducationListActivity.class);
		TestApi.idleUntil(rows(schools, R.id.lvEducation, 1));
		// The seeded entry starts in September 2011 and lasts 2年9个月, so it ends in June 2014.
		// Moving only the start to September 2012 gives 21 months, 1年9个月, which shows the stop
		// date was kept.
		row(schools, R.id.lvEducation, 0).performClick();
		EducationDetailActivity school = Start.follow(schools, EducationDetailActivity.class);
		date(school, R.id.rlStartTime, 2012, 9);
		assertEquals("1年9个月", text(school, R.id.tvDuration));

		preview.findViewById(R.id.llWorkExperience).performClick();
		ExperienceListActivity works = Start.follow(preview, ExperienceListActivity.class);
		TestApi.idleUntil(rows(works, R.id.lvWorkExperience, 1));
		row(works, R.id.lvWorkExperience, 0).performClick();
		ExperienceDetailActivity job = Start.follow(works, ExperienceDetailActivity.class);
		// The seeded job starts in July 2014. Moving only the stop to July 2018 gives 48 months,
		// shown as 4年, so the start was kept.
		date(job, R.id.rlStopTime, 2018, 7);
		assertEquals("4年", text(job, R.id.tvDuration));
	}

	/** WorkExperienceListActivity: nothing in the program starts it, so it is opened as `am start` would. */
	@Test
	public void anEntryAddedOnTheWorkListIsShownThere() throws Exception {
		MainActivity main = Start.mainLoggedIn("13800138005", Start.PASSWORD);
		// The list is opened directly, with the resumeid extra supplied on the intent as a start
		// command would give it.
		WorkExperienceListActivity list = Start.open(WorkExperienceListActivity.class,
				new Intent(main, WorkExperienceListActivity.class).putExtra("resumeid", "95"));
		list.findViewById(R.id.btnadd).performClick();
		ExperienceDetailActivity add = Start.follow(list, ExperienceDetailActivity.class);
		((EditText) add.findViewById(R.id.etCompanyName)).setText("蜀香川菜馆");
		((EditText) add.findViewById(R.id.etPositionName)).setText("厨师");
		add.findViewById(R.id.rlMonthly_pay).performClick();
		pick(R.id.lvAllCategory, "4000~6000");
		date(add, R.id.rlStartTime, 2013, 3);
		date(add, R.id.rlStopTime, 2016, 3);
		save(add, R.id.btnAchieve);
		Start.result(list, add);
		TestApi.idleUntil(shows(list, R.id.lvWorkExperience, "蜀香川菜馆"));
	}

	@Test
	public void jobIntentionIsPickedAndShownInThePreview() throws Exception {
		PreviewResumeActivity preview = openPreview("13800138005");
		preview.findViewById(R.id.rlExpectInfo).performClick();
		final PersonalIntensionActivity intention = Start.follow(preview, PersonalIntensionActivity.class);
		// The editor opens with the saved salary filled in.
		assertEquals("5000~6000元/月", text(intention, R.id.tvSalaryExpectation));
		// the position list comes from the server: until it has, a tap only asks for it again
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Each poll first checks whether the position dialog is up with its list. Only if
				// it is not does it tap again, so a tap never opens a second dialog over a loaded
				// one.
				Dialog dialog = ShadowDialog.getLatestDialog();
				if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.lvAllCategory) != null) {
					return true;
				}
				intention.findViewById(R.id.rlPositionDesired).performClick();
				return false;
			}
		});
		// Picks on this list add up, and confirm joins them with a comma in the order picked.
		pick(R.id.lvAllCategory, "厨师");
		pick(R.id.lvAllCategory, "店长");
		ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
		assertEquals("厨师,店长", text(intention, R.id.tvHopePosition));
		intention.findViewById(R.id.rlSalary_Expectation).performClick();
		pick(R.id.lvAllCategory, "6000~7000元/月");
		assertEquals("6000~7000元/月", text(intention, R.id.tvSalaryExpectation));
		intention.findViewById(R.id.rlEntryTime).performClick();
		pick(R.id.lvAllCategory, "三天内");
		// The city and area dialogs have two levels: a pick on the first list fills the detail
		// list, and the detail pick completes the choice.
		openFilled(intention, R.id.rlJobCity);
		pick(R.id.lvAllCategory, "上海");
		pick(R.id.lvCategoryDetail, "上海");
		assertEquals("上海 上海", text(intention, R.id.tvCity));
		openFilled(intention, R.id.rlJobArea);
		pick(R.id.lvAllCategory, "浦东新区");
		pick(R.id.lvCategoryDetail, "张江");
		assertEquals("浦东新区 张江", text(intention, R.id.tvArea));
		save(intention, R.id.btnConfirm);
		// The editor closes with result code 103, which is checked as it stands.
		assertEquals(103, shadowOf(intention).getResultCode());
		Start.back(preview);
		// The preview joins position, salary, city with area, and start time with a vertical-bar
		// separator.
		TestApi.idleUntil(shows(preview, R.id.tvExpectInfo, "厨师,店长 | 6000~7000元/月 | 上海 上海 浦东新区 张江 | 三天内到岗"));
	}

	@Test
	public void jobIntentionKeepsTheSavedSalaryWhenItIsNotPickedAgain() throws Exception {
		final PreviewResumeActivity preview = openPreview("13800138005");
		preview.findViewById(R.id.rlExpectInfo).performClick();
		PersonalIntensionActivity intention = Start.follow(preview, PersonalIntensionActivity.class);
		// The salary is read, not assumed, because other cases on this account may have saved a
		// different one.
		String salary = text(intention, R.id.tvSalaryExpectation); // 5000~6000元/月, or what another case saved
		openFilled(intention, R.id.rlJobCity);
		pick(R.id.lvAllCategory, "上海");
		pick(R.id.lvCategoryDetail, "上海");
		openFilled(intention, R.id.rlJobArea);
		pick(R.id.lvAllCategory, "浦东新区");
		pick(R.id.lvCategoryDetail, "陆家嘴");
		save(intention, R.id.btnConfirm);
		Start.back(preview);
		TestApi.idleUntil(() -> text(preview, R.id.tvExpectInfo).contains("浦东新区 陆家嘴"));
		// Wrapping the salary in the separators ties it to a whole field. The message argument
		// prints the full line if the check fails.
		assertTrue(text(preview, R.id.tvExpectInfo), text(preview, R.id.tvExpectInfo).contains(" | " + salary + " | "));
	}

	@Test
	public void lifePhotosAreListedDeletedAndAddedFromTheAlbum() throws Exception {
		final PreviewResumeActivity preview = openPreview("13800138006");
		preview.findViewById(R.id.llLifePic).performClick();
		ResumeUploadPicActivity photos = Start.follow(preview, ResumeUploadPicActivity.class);
		final GridView grid = (GridView) photos.findViewById(R.id.gvPic);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getChildCount() == 3; // two photos and the add cell
			}
		});
		// Outside edit mode the delete markers are hidden.
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.isSelected).getVisibility());
		// The right button switches edit mode on and changes its label.
		photos.findViewById(R.id.tvRight).performClick();
		assertEquals("完成", text(photos, R.id.tvRight));
		TestApi.idle();
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.isSelected).getVisibility());
		// The add cell gets no delete marker.
		assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.isSelected).getVisibility());
		// Tapping a photo's marker asks for confirmation before deleting.
		grid.getChildAt(0).findViewById(R.id.isSelected).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
		TestApi.idleUntil(toast("删除成功"));
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getChildCount() == 2;
			}
		});
		photos.findViewById(R.id.tvRight).performClick();
		assertEquals("编辑", text(photos, R.id.tvRight));
		// After the deletion the add cell sits at index 1. Tapping it opens the album picker with
		// the extras checked below.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent album = Start.follow(photos, ChoosePicActivity.class).getIntent();
		assertEquals("resumeuploadpic", album.getStringExtra("from"));
		assertEquals(1, album.getIntExtra("pic_count", 0));

		photos.finish();
		Start.back(preview);
		// The preview's first photo row is polled until it has three children and its second child
		// is invisible.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				ViewGroup row = (ViewGroup) ((ViewGroup) preview.findViewById(R.id.llRoot)).getChildAt(0);
				return row != null && row.getChildCount() == 3 && row.getChildAt(1).getVisibility() == View.INVISIBLE;
			}
		});
	}

	/** From the start, logs in with the account on the Me tab, taps 我的简历 and waits for the preview. */
	private static PreviewResumeActivity openPreview(String phone) throws Exception {
		// After login, the resume tap is retried until it starts an activity, because the Me tab
		// ignores it until its data has come.
		final MainActivity main = Start.mainLoggedIn(phone, Start.PASSWORD);
		// the tap does nothing until the Me tab's data has come
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				main.findViewById(R.id.llMyResume).performClick();
				return shadowOf(main).peekNextStartedActivity() != null;
			}
		});
		final PreviewResumeActivity preview = Start.follow(main, PreviewResumeActivity.class);
		// The preview is returned only once its scroll view is visible, so callers read loaded
		// content.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return preview.findViewById(R.id.sv).getVisibility() == View.VISIBLE;
			}
		});
		return preview;
	}

	/** Taps the section and returns the intent of the screen it starts, checking its class. */
	private static Intent tap(Activity screen, int id, Class<? extends Activity> type) {
		screen.findViewById(id).performClick();
		// getNextStartedActivity removes the intent from the queue, so the next tap's check starts
		// fresh.
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Taps the save button and waits until the screen has closed. */
	private static void save(final Activity screen, int button) throws Exception {
		screen.findViewById(button).performClick();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
	}

	/** Opens the date picker of the row, turns its wheels to the year and month and confirms. */
	private static void date(Activity screen, int row, int year, int month) {
		screen.findViewById(row).performClick();
		// The wheels are set directly, without animation or idling, then confirmed. The year
		// wheel's item is the year minus 1989 and the month wheel's item is the month minus one,
		// so September 2016 gives items 27 and 8.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.hour)).setCurrentItem(year - 1989);
		((WheelView) dialog.findViewById(R.id.mins)).setCurrentItem(month - 1);
		dialog.findViewById(R.id.btnConfirm).performClick();
	}

	/**
	 * Taps the row that opens a place dialog. Its list comes from the server: until it has, the
	 * dialog's list is empty and the user closes it and tries again.
	 */
	private static void openFilled(final Activity screen, final int row) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Each attempt taps the row, which opens a new dialog that becomes the latest one.
				screen.findViewById(row).performClick();
				Dialog dialog = ShadowDialog.getLatestDialog();
				ListView list = (ListView) dialog.findViewById(R.id.lvAllCategory);
				// A null or empty adapter means the data has not arrived. The dialog is then
				// cancelled so the next tap opens a fresh one.
				if (list.getAdapter() != null && list.getAdapter().getCount() > 0) {
					return true;
				}
				dialog.cancel();
				return false;
			}
		});
	}

	/** Taps the row that shows the text in the list of the dialog on top. */
	private static void pick(int listId, final String text) throws Exception {
		// Waits for the text to appear in the list on screen, then clicks its nearest ancestor
		// that has a click listener.
		final ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(listId);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.isShown() && find(list, text) != null;
			}
		});
		View view = find(list, text);
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		TestApi.idle();
	}

	/**
	 * Depth-first search for the first TextView whose text equals the string exactly, or null when
	 * there is none.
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

	/**
	 * Polled condition: the list is on screen and has exactly count child views. getChildCount
	 * counts laid-out rows, not adapter items.
	 */
	private static Callable<Boolean> rows(final Activity screen, final int listId, final int count) {
		return new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) screen.findViewById(listId);
				return list.isShown() && list.getChildCount() == count;
			}
		};
	}

	/**
	 * Returns the laid-out row view at the position, or null when the index is past the children.
	 */
	private static View row(Activity screen, int listId, int index) {
		return ((ListView) screen.findViewById(listId)).getChildAt(index);
	}

	/**
	 * Searches from the window's decor view, so ids anywhere on the screen are found.
	 */
	private static Callable<Boolean> shows(final Activity screen, final int id, final String expected) {
		return shows(screen.getWindow().getDecorView(), id, expected);
	}

	/** True once the view (a TextView, or a group holding one) shows the text. */
	private static Callable<Boolean> shows(final View root, final int id, final String expected) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// The view found by id may itself be the matching TextView or hold one; find
				// checks both.
				return find(root.findViewById(id), expected) != null;
			}
		};
	}

	/**
	 * Only the latest toast is compared, so an earlier toast with the same text still passes
	 * unless ShadowToast is reset.
	 */
	private static Callable<Boolean> toast(final String message) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return message.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}

	/**
	 * The child at the index must be a TextView, and its text is returned.
	 */
	private static String child(Activity screen, int groupId, int index) {
		return ((TextView) ((ViewGroup) screen.findViewById(groupId)).getChildAt(index)).getText().toString();
	}
}
