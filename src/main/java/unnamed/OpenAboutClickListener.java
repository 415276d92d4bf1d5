/*
 * Hides the fragment tagged "HelpFragment" and adds a UrlFragment to the main page container, in
 * one back-stack transaction. The UrlFragment carries a fixed url and title in its arguments.
 * Popping the "UrlFragment" entry reverses the whole change.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.fragment.UrlFragment;

final class OpenAboutClickListener implements View.OnClickListener
{
	HelpListAdapter adapter;

    OpenAboutClickListener(HelpListAdapter helplistadapter2)
    {
    	adapter = helplistadapter2;
    }

    public final void onClick(View view)
    {
    	FragmentTransaction ft = adapter.fragment.frgm.beginTransaction();
		  ft.hide(adapter.fragment.frgm.findFragmentByTag("HelpFragment"));
		  UrlFragment urlFragment = new UrlFragment();
		  // The arguments are attached before the transaction commits, as the framework requires
		  // before a fragment is added.
		  Bundle arguments_one = new Bundle();
		  arguments_one.putString("url_string",
				  "http://www.baidu.com");
		  arguments_one.putString("title",
				  "关于小美");
		  urlFragment.setArguments(arguments_one);
		  ft.add(R.id.mainpage_container, urlFragment, "UrlFragment");
		  ft.addToBackStack("UrlFragment");
		  ft.commit();
    }
}
