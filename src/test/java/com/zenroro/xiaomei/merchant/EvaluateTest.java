/*
 * Covers writing and reading job evaluations against seeded data. A store's job is reached through
 * its brand, and the evaluate button first asks for a login and opens the form only after it. The
 * form hands off to the album picker and is then reopened from an intent that carries the chosen
 * pictures. wudaokouWaiter is shared with StoreLocationTest and needs the brand page in front. The
 * list test checks the average, the row count after paging, and that a photo opens the pager at
 * that photo.
 */
package com.zenroro.xiaomei.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.EvaluateActivity;
import com.zenroro.xiaomei.EvaluateDetailBig;
import com.zenroro.xiaomei.EvaluateListActivity;
import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.MoreBrandMechantListActtivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.album.ChoosePicActivity;
import com.zenroro.xiaomei.album.ImageItem;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

	/** Jobs tab -> 味香园餐厅 -> its 服务员 at 五道口店: the job's detail. */
	static JobDetailActivityNewFrist wudaokouWaiter(MerchantActivityNew brand) throws Exception {
		// The tap, the store list and the row tap each start the next screen, and Start.follow
		// picks it up each time.
		Ui.tap(brand, "还有1家门店在招服务员");
		MoreBrandMechantListActtivity stores = Start.follow(brand, MoreBrandMechantListActtivity.class);
		Ui.tap(Ui.row((ListView) stores.findViewById(R.id.lvMerchant), "味香园餐厅(五道口店)"));
		return Start.follow(stores, JobDetailActivityNewFrist.class);
	}

	/** The job detail's 评价 button, logging in with the seeded account when it asks. */
	private static EvaluateActivity evaluate(JobDetailActivityNewFrist detail) throws Exception {
		Ui.await(detail, "味香园餐厅(五道口店)");
		// The first tap leads to the login screen because the visitor is not logged in yet.
		Ui.tap(detail.findViewById(R.id.ivRight));
		Start.logIn(Start.follow(detail, CheckCodeLoginActivity.class), Start.PHONE, Start.PASSWORD);
		// Goes back to the detail, where the same button now opens the form.
		Start.back(detail);
		Ui.tap(detail.findViewById(R.id.ivRight));
		EvaluateActivity evaluate = Start.follow(detail, EvaluateActivity.class);
		Ui.await(evaluate, "评价职位", "服务员", "(味香园餐厅)", "综合评分", "发表评价");
		return evaluate;
	}

	/**
	 * Rates the job, writes about it, adds a picture from the album and sends it; opened again, the
	 * job lists the evaluation with its picture.
	 */
	@Test
	public void writeAnEvaluationAndReadItOnTheJob() throws Exception {
		MainActivity main = Start.main();
		Ui.tap(main, "味香园餐厅");
		MerchantActivityNew brand = Start.follow(main, MerchantActivityNew.class);
		EvaluateActivity evaluate = evaluate(wudaokouWaiter(brand));
		// Each icon id ends in the star count tapped for its criterion, so the general score here
		// is 4 and the others are 5, 3 and 4.
		Ui.tap(evaluate.findViewById(R.id.iv_general_4));
		Ui.tap(evaluate.findViewById(R.id.iv_workenvironment_5));
		Ui.tap(evaluate.findViewById(R.id.iv_treatment_3));
		Ui.tap(evaluate.findViewById(R.id.iv_ontime_4));
		((EditText) evaluate.findViewById(R.id.et_comment)).setText("学生兼职排班灵活，店长很照顾新人。");
		// 4星 is the general score; the count of missing characters depends on the length of the
		// typed text, so changing that text changes this expected string.
		Ui.await(evaluate, "4星", "还差33个字即可领取奖励", "上传工作环境照片");
		Ui.tap(evaluate.findViewById(R.id.iv_photo1));
		Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAlbum));
		// Robolectric records the started intent instead of opening the picker, so the test reads
		// its extras and later builds the picker's answer itself.
		Intent album = shadowOf(evaluate).getNextStartedActivity();
		assertEquals(ChoosePicActivity.class.getName(), album.getComponent().getClassName());
		assertEquals("EvaluateActivity", album.getStringExtra("class_name"));
		assertEquals(4, album.getIntExtra("total_count", 0));
		// The form finishes when the picker starts, so the returned pictures have to arrive in a
		// newly opened form.
		assertTrue(evaluate.isFinishing());

		// the album comes back with a picture; the draft is still there
		ImageItem picked = new ImageItem();
		// A real JPEG is written with ImageIO into the app's cache directory, so a readable file
		// exists at the path the form gets.
		picked.imagePath = new File(evaluate.getCacheDir(), "kitchen.jpg").getAbsolutePath();
		ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", new File(picked.imagePath));
		ArrayList<ImageItem> photos = new ArrayList<ImageItem>();
		photos.add(picked);
		// The new form receives the picture list as eva_picList; the rating and the text typed
		// before the restart must still be there.
		evaluate = Start.open(EvaluateActivity.class, new Intent(evaluate, EvaluateActivity.class).putExtra("eva_picList", photos));
		Ui.await(evaluate, "4星", "学生兼职排班灵活，店长很照顾新人。");
		// With one picture added, the next slot, iv_photo2, is visible.
		assertEquals(View.VISIBLE, evaluate.findViewById(R.id.iv_photo2).getVisibility());
		Ui.tap(evaluate.findViewById(R.id.btnSave));
		Ui.awaitToast("发表成功");
		assertTrue(evaluate.isFinishing());

		// Goes back to the brand page to reach the job again, so its detail loads with the new
		// evaluation.
		Start.back(brand);
		JobDetailActivityNewFrist detail = wudaokouWaiter(brand);
		Ui.tap(detail, "共1条评论");
		EvaluateListActivity list = Start.follow(detail, EvaluateListActivity.class);
		// The 4.0 average follows from the general score of 4 given above.
		Ui.await(list, "职位评价", "服务员", "(味香园餐厅)", "4.0分", "李娜", "学生兼职排班灵活，店长很照顾新人。");
		// The posted picture shows in the first photo slot of the new row.
		assertEquals(View.VISIBLE, Ui.row((ListView) list.findViewById(R.id.lvMyTopic), "李娜")
				.findViewById(R.id.iv_photo1).getVisibility());
	}

	/** Without stars the replacement refuses the evaluation; without text the screen stops it. */
	@Test
	public void evaluationNeedsTextAndStars() throws Exception {
		MainActivity main = Start.main();
		Ui.tap(main, "味香园餐厅");
		EvaluateActivity evaluate = evaluate(wudaokouWaiter(Start.follow(main, MerchantActivityNew.class)));
		EditText text = (EditText) evaluate.findViewById(R.id.et_comment);
		text.setText("还不错");
		// With text but no stars, the star check refuses the evaluation.
		Ui.tap(evaluate.findViewById(R.id.btnSave));
		Ui.awaitToast("请给职位打个综合评分");

		text.setText("");
		Ui.tap(evaluate.findViewById(R.id.iv_general_5));
		// With stars but empty text, the text check refuses it instead.
		Ui.tap(evaluate.findViewById(R.id.btnSave));
		Ui.awaitToast("评论内容不能为空");
		// Neither refusal closes the form.
		assertFalse(evaluate.isFinishing());
	}

	/**
	 * A job's evaluations: the average, ten a page and the next page once the list is scrolled to
	 * its end; a photo opens the full-screen pager at that photo.
	 */
	@Test
	public void evaluationListPagesAndOpensPhotos() throws Exception {
		MainActivity main = Start.main();
		Ui.tap(main, "味香园餐厅");
		MerchantActivityNew brand = Start.follow(main, MerchantActivityNew.class);
		// The head count 6名 picks this store's job from the rows that share the title.
		Ui.tap(Ui.row((ListView) brand.findViewById(R.id.lvJob), "服务员", "6名"));
		JobDetailActivityNewFrist detail = Start.follow(brand, JobDetailActivityNewFrist.class);
		Ui.tap(detail, "共12条评论");
		EvaluateListActivity list = Start.follow(detail, EvaluateListActivity.class);
		Ui.await(list, "职位评价", "4.1分", "何涛", "整体不错，就是排班经常临时调整。");
		ListView rows = (ListView) list.findViewById(R.id.lvMyTopic);
		Ui.row(rows, "张晓雨", "店长人很好，排班也合理，包吃的饭菜不错。");
		// The count equals the twelve the link announced, so rows beyond the first page have been
		// loaded.
		assertEquals(12, rows.getCount());

		// Back to the top of the list before the row is looked up by name.
		rows.setSelection(0);
		// The row's second photo is tapped, so the pager has to open at index 1 of its two
		// pictures.
		Ui.tap(Ui.row(rows, "孙丽").findViewById(R.id.iv_photo2));
		EvaluateDetailBig photos = Start.follow(list, EvaluateDetailBig.class);
		ViewPager pager = (ViewPager) photos.findViewById(R.id.vp_topic_detailbig);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
	}
}
