/*
 * Android fragment for a help screen. onCreate hides the host activity's title bar, onCreateView
 * inflates the layout and wires the title, back button and list view, and onActivityCreated posts
 * a help-category request whose reply goes to a HelpHandler that holds this fragment. Static
 * accessors give outside code access to the private list view, adapter, items and selected index.
 */
package com.zenroro.xiaomei.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.HelpResp;
import com.zenroro.xiaomei.bean.HelpSecondItem;
import com.zenroro.xiaomei.controller.CommonController;

import java.util.ArrayList;
import java.util.List;

import unnamed.HelpHandler;
import unnamed.HelpBackClickListener;
import unnamed.HelpListAdapter;

public class HelpFragment extends SuperFragment {

    private ImageView backImage;
    private TextView titleView;
    private HelpListAdapter adapter;
    /**
     * Starts empty and is never reassigned here, so getItems hands out this same list.
     */
    private List<HelpSecondItem> items = new ArrayList<HelpSecondItem>();
    /**
     * Built at field initialisation with a reference to this fragment, so the request reply can
     * reach its state.
     */
    private Handler netHandler = new HelpHandler(this);
    /**
     * Defaults to 0, the first row, until setSelectedIndex changes it.
     */
    private int selectedIndex = 0;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity.findViewById(R.id.title_bar).setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so listView is already set when the reply arrives; map and
        // context come from SuperFragment.
        CommonController.getInstance().post("http://api.jobs.example/company/getHelpCategory", map,
                context, netHandler, HelpResp.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_help, container, false);
        init();
        return view;
    }

    /**
     * Must run after view is inflated, because every lookup searches inside view.
     */
    public void init(){
        titleView = (TextView) view.findViewById(R.id.title_text_view);
        titleView.setText("使用帮助");
        backImage = (ImageView) view.findViewById(R.id.fragment_back_image);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(new HelpBackClickListener(this));
        listView = (ListView) view.findViewById(R.id.fragment_help_list_view);

    }

    public static ListView getListView(HelpFragment helpFragment) {
        return helpFragment.listView;
    }

    public static void setSelectedIndex(HelpFragment helpFragment, int selectedIndex) {
        helpFragment.selectedIndex = selectedIndex;
    }

    public static int getSelectedIndex(HelpFragment helpFragment) {
        return helpFragment.selectedIndex;
    }

    public static HelpListAdapter getAdapter(HelpFragment helpFragment) {
        return helpFragment.adapter;
    }

    public static void setAdapter(HelpFragment helpFragment, HelpListAdapter helpListAdapter) {
        helpFragment.adapter = helpListAdapter;
    }

    /**
     * Returns a raw List, so callers get no element type.
     */
    public static List getItems(HelpFragment helpFragment) {
        return helpFragment.items;
    }
}
