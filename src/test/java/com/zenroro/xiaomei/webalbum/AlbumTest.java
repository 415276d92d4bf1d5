/*
 * Exercises the picture album, reached from three places: a new academy topic, a job evaluation
 * and the résumé's life photos. Before each test a fresh media store is installed with two albums
 * of five photos each. Each flow opens the album list, picks an album through album(), ticks grid
 * cells through tick() and confirms. Start.result() then hands the result back along the chain of
 * screens that opened the album. The tests check what comes back: picture paths and their order,
 * the add-picture cell, each screen's limit and the upload request.
 */
package com.zenroro.xiaomei.webalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.zenroro.xiaomei.EvaluateActivity;
import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.PostTopicActivity;
import com.zenroro.xiaomei.PreviewResumeActivity;
import com.zenroro.xiaomei.ResumeUploadPicActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.TopicListActtivity;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.album.ChoosePicActivity;
import com.zenroro.xiaomei.album.ImageGridActivity;
import com.zenroro.xiaomei.album.ImageItem;
import com.zenroro.xiaomei.x.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The album: its albums from the phone's media store, ticking pictures, and where they go. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

	/**
	 * The Camera album's five files, IMG_1 to IMG_5 in the order taken; the WeiXin files are
	 * numbered on from 6.
	 */
	private List<File> camera;

	@Before
	public void takePhotos() throws Exception {
		Gallery gallery = Gallery.install();
		camera = gallery.take("Camera", 5);
		gallery.take("WeiXin", 5);
	}

	/** The album list shows each album with its count; tapping one opens its pictures. */
	private static ImageGridActivity album(ChoosePicActivity albums, String name) throws Exception {
		Ui.await(albums, "相册", "Camera", "5", "WeiXin", "5");
		Web.tapItem((GridView) albums.findViewById(R.id.gridview), name);
		final ImageGridActivity grid = Start.follow(albums, ImageGridActivity.class);
		// All five cells must be laid out before tick() reads children by position.
		TestApi.idleUntil(() -> ((GridView) grid.findViewById(R.id.gridview)).getChildCount() == 5);
		return grid;
	}

	/** Ticks the pictures at these places of the grid. */
	private static void tick(ImageGridActivity grid, int... places) {
		for (int place : places) {
			// Tapping a ticked thumbnail again unticks it, which the evaluation test relies on.
			Ui.tap(((GridView) grid.findViewById(R.id.gridview)).getChildAt(place).findViewById(R.id.thumbnail));
		}
	}

	/** From the start to a new topic with this text, then its add-picture cell: the album. */
	private static ChoosePicActivity albumOfNewTopic(String text) throws Exception {
		MainActivity main = Start.mainLoggedIn();
		Web.tapItem((ListView) Ui.academy(main).findViewById(R.id.lvAcademyContent), "餐厅服务技巧");
		TopicListActtivity course = Start.follow(main, TopicListActtivity.class);
		course.findViewById(R.id.ivRight).performClick(); // the course's post button, which the screen keeps hidden
		PostTopicActivity post = Start.follow(course, PostTopicActivity.class);
		((EditText) post.findViewById(R.id.betContent)).setText(text);
		GridView pictures = (GridView) post.findViewById(R.id.gvPic);
		// Cell 0 of a picture grid with no pictures is the add cell, which opens the album list.
		pictures.performItemClick(pictures.getChildAt(0), 0, 0);
		return Start.follow(post, ChoosePicActivity.class);
	}

	@Test
	public void picturesTickedInAnAlbumGoToTheNewTopic() throws Exception {
		ChoosePicActivity albums = albumOfNewTopic("第一天上班，店里很干净");
		ImageGridActivity grid = album(albums, "Camera");
		tick(grid, 0, 3);
		assertEquals("确认上传(2)", Ui.text(grid, R.id.btnConfirm));
		Ui.tap(grid.findViewById(R.id.btnConfirm));
		assertTrue(grid.isFinishing());

		// Delivers the grid's result to the album list, which then opens the topic screen again
		// with the ticked pictures in its intent.
		Start.result(albums, grid);
		PostTopicActivity back = Start.follow(albums, PostTopicActivity.class);
		List<String> picked = new ArrayList<String>();
		for (Object item : (List<?>) back.getIntent().getSerializableExtra("picList")) {
			picked.add(((ImageItem) item).imagePath);
		}
		// the grid shows the album newest first
		assertEquals(camera.get(4).getAbsolutePath() + "," + camera.get(1).getAbsolutePath(), String.join(",", picked));
		assertEquals("第一天上班，店里很干净", ((EditText) back.findViewById(R.id.betContent)).getText().toString());
		// Two pictures plus the add cell.
		assertEquals(3, ((GridView) back.findViewById(R.id.gvPic)).getAdapter().getCount());
	}

	@Test
	public void leavingTheAlbumGoesBackToTheTopicBeingWritten() throws Exception {
		ChoosePicActivity albums = albumOfNewTopic("想问问大家第一天要带什么");
		Ui.tap(albums.findViewById(R.id.ivBack));
		assertTrue(albums.isFinishing());
		PostTopicActivity back = Start.follow(albums, PostTopicActivity.class);
		assertEquals("想问问大家第一天要带什么", ((EditText) back.findViewById(R.id.betContent)).getText().toString());
		// Only the add cell is there, so no picture came back.
		assertEquals(1, ((GridView) back.findViewById(R.id.gvPic)).getAdapter().getCount());
	}

	@Test
	public void anEvaluationTakesAtMostFourPictures() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		main.findViewById(R.id.bottomItemCurrentBg1).performClick();
		Ui.tap(main, "味香园餐厅");
		MerchantActivityNew brand = Start.follow(main, MerchantActivityNew.class);
		Web.tapItem((ListView) brand.findViewById(R.id.lvJob), "服务员", "6名");
		JobDetailActivityNewFrist detail = Start.follow(brand, JobDetailActivityNewFrist.class);
		Ui.await(detail, "味香园餐厅");
		Ui.tap(detail.findViewById(R.id.ivRight));
		EvaluateActivity evaluate = Start.follow(detail, EvaluateActivity.class);
		Ui.tap(evaluate.findViewById(R.id.iv_photo1));
		// The photo slot asks where the picture should come from, and its album button opens the
		// album list.
		Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAlbum));

		ChoosePicActivity albums = Start.follow(evaluate, ChoosePicActivity.class);
		ImageGridActivity grid = album(albums, "Camera");
		tick(grid, 0, 1, 2, 3);
		// The fifth tick is refused with a toast that reports no earlier uploads and a limit of
		// four.
		tick(grid, 4);
		Ui.awaitToast("您已上传0张,最多上传4张图片");
		assertEquals("确认上传(4)", Ui.text(grid, R.id.btnConfirm));
		// at the limit a ticked picture can still be let go, and another taken
		tick(grid, 1);
		assertEquals("确认上传(3)", Ui.text(grid, R.id.btnConfirm));
		tick(grid, 4);
		// Place 4 now fits because one slot is free, so four pictures go back.
		Ui.tap(grid.findViewById(R.id.btnConfirm));

		Start.result(albums, grid);
		EvaluateActivity back = Start.follow(albums, EvaluateActivity.class);
		assertEquals(4, ((List<?>) back.getIntent().getSerializableExtra("eva_picList")).size());
		// All four slots are filled and the empty hint is hidden.
		for (int id : new int[] {R.id.iv_photo1, R.id.iv_photo2, R.id.iv_photo3, R.id.iv_photo4}) {
			assertEquals(View.VISIBLE, back.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, back.findViewById(R.id.tv_photo_hint).getVisibility());
	}

	@Test
	public void lifePhotosAreUploadedFromTheAlbum() throws Exception {
		// Uses the account whose user id is 140, which the upload line below is checked for.
		final MainActivity main = Ui.jobsTab(Start.mainLoggedIn("13600136140", Start.PASSWORD));
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		// the tap does nothing until the Me tab's data has come
		TestApi.idleUntil(() -> {
			main.findViewById(R.id.llMyResume).performClick();
			return shadowOf(main).peekNextStartedActivity() != null;
		});
		PreviewResumeActivity preview = Start.follow(main, PreviewResumeActivity.class);
		// The preview's scroll view becomes visible once the résumé data has loaded.
		TestApi.idleUntil(() -> preview.findViewById(R.id.sv).getVisibility() == View.VISIBLE);
		preview.findViewById(R.id.llLifePic).performClick();
		ResumeUploadPicActivity photos = Start.follow(preview, ResumeUploadPicActivity.class);
		final GridView pictures = (GridView) photos.findViewById(R.id.gvPic);
		TestApi.idleUntil(() -> pictures.getChildCount() == 1); // the add cell
		pictures.performItemClick(pictures.getChildAt(0), 0, 0);

		ChoosePicActivity albums = Start.follow(photos, ChoosePicActivity.class);
		ImageGridActivity grid = album(albums, "Camera");
		tick(grid, 0, 2, 4, 1, 3);
		// Counting the upload lines before and after the confirm shows that one confirm sends a
		// single request for all five pictures.
		int uploads = TestApi.logged("POST /User/uploadUserResumePhoto");
		Ui.tap(grid.findViewById(R.id.btnConfirm));
		Ui.awaitToast("上传成功");
		assertEquals(uploads + 1, TestApi.logged("POST /User/uploadUserResumePhoto"));
		String upload = Web.lastLogged("POST /User/uploadUserResumePhoto");
		// Place 0 is IMG_5 and place 4 is IMG_1, so the newest and the oldest Camera file both
		// appear in the one request.
		assertTrue(upload, upload.contains(" uid=140 ") && upload.contains("<IMG_5.jpg") && upload.contains("<IMG_1.jpg"));
		assertTrue(grid.isFinishing());

		// Results go back one screen at a time. The grid's result goes to the album list, which
		// then finishes. The album list's result goes to the photo screen, whose grid grows to
		// five photos plus the add cell.
		Start.result(albums, grid);
		assertTrue(albums.isFinishing());
		Start.result(photos, albums);
		TestApi.idleUntil(() -> pictures.getChildCount() == 6);

		// with five photos on the resume, four more of its nine can be ticked (from an album not used yet)
		pictures.performItemClick(pictures.getChildAt(5), 5, 5);
		// The tap above hit cell 5, the add cell, which comes after the five photos.
		grid = album(Start.follow(photos, ChoosePicActivity.class), "WeiXin");
		tick(grid, 0, 1, 2, 3, 4);
		Ui.awaitToast("您已上传5张,最多上传9张图片");
		// The fifth tick is refused because 5 uploaded plus 4 ticked already reaches the limit of
		// 9.
		assertEquals("确认上传(4)", Ui.text(grid, R.id.btnConfirm));
	}
}
