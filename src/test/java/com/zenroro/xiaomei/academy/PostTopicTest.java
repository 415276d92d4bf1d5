/*
 * Tests posting a topic from a course screen, then the confirm prompt raised when the back key is
 * pressed over a draft. The first test checks the minimum-length toast, then the picture grid that
 * starts the album screen. It then mimics the album's return by opening a new post screen with
 * picked pictures, sends the post and finds it first in "my topics". The photo helper writes real
 * JPEG files into the cache directory, so the posting code has image files to read.
 */
package com.zenroro.xiaomei.academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.MyTopicListActtivity;
import com.zenroro.xiaomei.PostTopicActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.TopicListActtivity;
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
import java.util.Random;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PostTopicTest {

	/** A photo on the phone, as the album lists it. */
	private static ImageItem photo(File dir, String name) throws Exception {
		// The 400×300 pixels are filled from a Random seeded with the name's hash. The same name
		// always gives the same picture, and "a.jpg" and "b.jpg" give different ones.
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Random random = new Random(name.hashCode());
		for (int x = 0; x < 400; x++) {
			for (int y = 0; y < 300; y++) {
				image.setRGB(x, y, random.nextInt());
			}
		}
		File file = new File(dir, name);
		ImageIO.write(image, "jpg", file);
		ImageItem item = new ImageItem();
		// The item is keyed by its file name and marked as selected, in the form the album hands
		// back.
		item.imageId = name;
		item.imagePath = file.getAbsolutePath();
		item.isSelected = true;
		return item;
	}

	@Test
	public void aTopicWithTwoPicturesIsPostedAndShowsFirstInMyTopics() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		// Ui.academy switches to the Academy tab and waits for its courses. tapRow then clicks the
		// course row as a list item.
		Screens.tapRow((ListView) Ui.academy(main).findViewById(R.id.lvAcademyContent), "餐厅服务技巧");
		TopicListActtivity course = Start.follow(main, TopicListActtivity.class);
		// the course's post button, which the screen keeps hidden
		course.findViewById(R.id.ivRight).performClick();
		PostTopicActivity post = Start.follow(course, PostTopicActivity.class);
		assertEquals("发布到 餐厅服务技巧", Ui.text(post, R.id.tPostWhere));

		EditText content = (EditText) post.findViewById(R.id.betContent);
		content.setText("第一天");
		post.findViewById(R.id.tvRight).performClick();
		// Three characters are fewer than the six the toast asks for, so the post is refused.
		Ui.awaitToast("亲，请输入至少6个文字哦！");

		String words = "今天去面试了一家川菜馆，店长很和气";
		content.setText(words);
		GridView grid = (GridView) post.findViewById(R.id.gvPic);
		// Clicking the grid's first cell while no picture is chosen starts the album screen
		// checked below.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Intent album = shadowOf(post).getNextStartedActivity();
		assertEquals(ChoosePicActivity.class.getName(), album.getComponent().getClassName());
		assertEquals("PostTopicActivity", album.getStringExtra("class_name"));
		// The album may return up to 9 pictures. The post screen finishes itself instead of
		// waiting for a result, which is why it is opened again below.
		assertEquals(9, album.getIntExtra("total_count", 0));
		assertTrue(post.isFinishing());

		// the album comes back with two pictures
		ArrayList<ImageItem> picked = new ArrayList<ImageItem>();
		picked.add(photo(post.getCacheDir(), "a.jpg"));
		picked.add(photo(post.getCacheDir(), "b.jpg"));
		// The album's return is mimicked by a new PostTopicActivity whose intent carries the
		// picked items under "picList".
		PostTopicActivity again = Start.open(PostTopicActivity.class,
				new Intent(post, PostTopicActivity.class).putExtra("picList", picked));
		// The new intent carries no text, yet the typed words are back, so the draft outlives the
		// first instance.
		assertEquals(words, ((EditText) again.findViewById(R.id.betContent)).getText().toString());
		// Two pictures plus one more cell give the grid 3 items.
		assertEquals(3, ((GridView) again.findViewById(R.id.gvPic)).getAdapter().getCount());
		TestApi.idle();
		again.findViewById(R.id.tvRight).performClick();
		Ui.awaitToast("发表成功");
		assertTrue(again.isFinishing());

		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.findViewById(R.id.llMyTopic).performClick();
		MyTopicListActtivity mine = Start.follow(main, MyTopicListActtivity.class);
		ListView list = (ListView) mine.findViewById(R.id.lvMyTopic);
		Screens.waitRow(list, words);
		// Position 0 is built through the adapter, so this checks that the new post comes first,
		// not just that it is listed.
		View first = Ui.row(list, 0);
		assertEquals(words, Ui.text(first, R.id.tvTopicContent));
		assertEquals("上海市黄浦区", Ui.text(first, R.id.tvAddress));
		// Two picture slots are shown and the third is gone, matching the two pictures sent.
		assertEquals(View.VISIBLE, first.findViewById(R.id.ivTopicContentSmallOne).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.ivTopicContentSmallTwo).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.ivTopicContentSmallThree).getVisibility());
	}

	@Test
	public void backWithADraftAsksBeforeLeaving() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		Screens.tapRow((ListView) Ui.academy(main).findViewById(R.id.lvAcademyContent), "餐厅服务技巧");
		TopicListActtivity course = Start.follow(main, TopicListActtivity.class);
		course.findViewById(R.id.ivRight).performClick();
		PostTopicActivity post = Start.follow(course, PostTopicActivity.class);
		((EditText) post.findViewById(R.id.betContent)).setText("今天去面试了一家川菜馆");

		// the phone's back key
		post.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A back press is sent as a down event followed by an up event, as a phone sends it. The
		// activity treats the pair as one press.
		post.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		TestApi.idle();
		// The prompt is looked for inside the latest dialog's window. Ui.tap then climbs from the
		// matching text up to the nearest view with a click listener and taps it.
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		Ui.await(dialog, "退出此次编辑？");
		assertFalse(post.isFinishing());
		Ui.tap(dialog, "确定");
		assertTrue(post.isFinishing());
	}
}
