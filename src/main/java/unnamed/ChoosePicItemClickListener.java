/*
 * On a click in the album list, opens ImageGridActivity for a result with the tapped album's image
 * list. It forwards the caller's origin and picture count only when an origin was given.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenroro.xiaomei.album.ChoosePicActivity;
import com.zenroro.xiaomei.album.ImageGridActivity;

import java.io.Serializable;

public final class ChoosePicItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public ChoosePicItemClickListener(ChoosePicActivity choosepicactivity)
    {
        activity = choosepicactivity;
    }

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        String s = activity.getIntent().getStringExtra("from");
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // Both extras are forwarded only when "from" is non-empty; otherwise ImageGridActivity
        // gets neither. When pic_count is absent from the incoming intent, 0 is read.
        if(!TextUtils.isEmpty(s))
        {
            int j = activity.getIntent().getIntExtra("pic_count", 0);
            intent.putExtra("from", s);
            intent.putExtra("pic_count", j);
        }
        intent.putExtra("extra_image_list", (Serializable)activity.dataList.get(i).imageList);
        // Request code 20 identifies this launch when its result comes back to the activity.
        activity.startActivityForResult(intent, 20);
    }

    final ChoosePicActivity activity;
}
