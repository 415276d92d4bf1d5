/*
 * Applies an item picked in a category dialog: the item's type number picks which field of the
 * activity's resume info to set and which view to redraw with the item's name, and then the dialog
 * is cancelled. The name "不限" is drawn in the tips color and any other name in the highlight
 * color. Type 2 also stores work-experience bounds derived from the name. Types other than 0, 3,
 * 8, 6, 2 and 10 change nothing but still close the dialog.
 */
package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

public final class CategoryItemSelectListener implements CategoryAdapter.ItemClickEvent {
	
	/**
	 * Views and resume info are reached through static accessors on the activity, which take this
	 * instance as their argument.
	 */
	final InputPersonalInfoFromHomeActivity activity;
	/**
	 * The dialog that offered the choice; it is closed once the pick has been applied.
	 */
	private final Dialog dialog;
	
	public CategoryItemSelectListener(InputPersonalInfoFromHomeActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void eventType(CategoryItemBean category)
    {
      // Holds the text color for the chosen name and is shared by every branch below.
      int i;
      if (category.name.equals("不限"))
        i = activity.getResources().getColor(R.color.select_tips_font_color);
      else
        i = activity.getResources().getColor(R.color.default_highlight_color);
      if (category.type == 0)
      {
        InputPersonalInfoFromHomeActivity.setTextWithColor(activity, InputPersonalInfoFromHomeActivity.getGenderView(activity), category.name, i);
        InputPersonalInfoFromHomeActivity.getResumeInfo(activity).gender = category.name;
      }
      else if (category.type == 3)
      {
        InputPersonalInfoFromHomeActivity.setTextWithColor(activity, InputPersonalInfoFromHomeActivity.getMaritalStatusView(activity), category.name, i);
        InputPersonalInfoFromHomeActivity.getResumeInfo(activity).marital_status = category.name;
      }
      else if (category.type == 8)
      {
        InputPersonalInfoFromHomeActivity.setTextWithColor(activity, InputPersonalInfoFromHomeActivity.getDegreeView(activity), category.name, i);
        InputPersonalInfoFromHomeActivity.getResumeInfo(activity).highest_degree = category.name;
      }
      else if (category.type == 6)
      {
        InputPersonalInfoFromHomeActivity.setTextWithColor(activity, InputPersonalInfoFromHomeActivity.getCityView(activity), category.name, i);
        InputPersonalInfoFromHomeActivity.getResumeInfo(activity).city = category.name;
      }
      else if (category.type == 2)
      {
        InputPersonalInfoFromHomeActivity.setTextWithColor(activity, InputPersonalInfoFromHomeActivity.getWorkExperienceView(activity), category.name, i);
        // Set to "1" for every type-2 pick, whichever bounds follow.
        InputPersonalInfoFromHomeActivity.getResumeInfo(activity).work_experience_type = "1";
        // The name is tested for "无" before "以上", so a name containing both takes the zero branch.
        if (category.name.contains("无"))
        {
          InputPersonalInfoFromHomeActivity.getResumeInfo(activity).work_experience_max = "0";
          InputPersonalInfoFromHomeActivity.getResumeInfo(activity).work_experience_min = "0";
        }
        else if (category.name.contains("以上"))
        {
          // The open-ended choice stores min 10 and max 0, no upper bound, and not its id "11".
          InputPersonalInfoFromHomeActivity.getResumeInfo(activity).work_experience_max = "0";
          InputPersonalInfoFromHomeActivity.getResumeInfo(activity).work_experience_min = "10";
        }
        else
        {
          // Any other name uses its id for both bounds, so id "5" stores a range of 5 to 5.
          InputPersonalInfoFromHomeActivity.getResumeInfo(activity).work_experience_max = category.id;
          InputPersonalInfoFromHomeActivity.getResumeInfo(activity).work_experience_min = category.id;
        }
      }
      else if (category.type == 10)
      {
        InputPersonalInfoFromHomeActivity.setTextWithColor(activity, InputPersonalInfoFromHomeActivity.getLanguageView(activity), category.name, i);
        InputPersonalInfoFromHomeActivity.getResumeInfo(activity).language = category.name;
      }

      // Runs after every branch, including types that match none of the cases.
      this.dialog.cancel();
    }
}
