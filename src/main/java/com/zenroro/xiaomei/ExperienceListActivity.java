/*
 * Shows a resume's work-experience entries fetched from the server and lets the user add, open or
 * delete them. The resume id from the launching intent is posted to the list endpoint in onCreate.
 * The reply arrives in handler, which switches between the list and the empty-state layout and,
 * through addData, binds the entries to DataAdapter. Adding and editing happen in
 * ExperienceDetailActivity, and only a returned result code of 51 triggers a reload. A long press
 * asks for confirmation and posts a delete, whose reply passes through a per-request handler into
 * handlerDel; static accessors expose the activity's private state to other code.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.WorkExperienceListItem;
import com.zenroro.xiaomei.bean.WorkExperienceListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

import java.util.LinkedHashMap;
import java.util.List;

public class ExperienceListActivity extends BaseActivity {

    private ListView lvWorkExperience;
    private BootstrapButton btnadd;
    private ImageView ivBack;
    private RelativeLayout rlWorkExperienceBottom;
    private RelativeLayout rlDefault;
    private DataAdapter dataAdapter;
    private TextView tvDefaultMention;
    private BootstrapButton btnDefaultMention;
    private String resumeId;
    private TextView tvTop;
    private TextView tvRight;
    private String from;
    /**
     * Latest list reply; its list is the backing list of dataAdapter, so deletes edit it in place.
     */
    private WorkExperienceListResp workExperienceListResp;
    /**
     * Handles the list reply on the main thread. It reads views assigned in init, so init must
     * have run before a reply arrives. A reply whose success is not 1 shows the empty layout and
     * leaves the adapter untouched.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            workExperienceListResp = (WorkExperienceListResp)msg.obj;
            if (workExperienceListResp.success == 1){// 返回结果成功
                lvWorkExperience.setVisibility(View.VISIBLE);
                rlWorkExperienceBottom.setVisibility(View.GONE);
                rlDefault.setVisibility(View.GONE);
                // addData decides again between list and empty layout, because a successful reply
                // may still carry an empty or null list.
                addData();
            }else{// 返回结果失败
                lvWorkExperience.setVisibility(View.GONE);
                rlWorkExperienceBottom.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Index of the row being deleted. It is set by the matching per-request handler right before
     * handlerDel runs, so it only holds a meaningful value during that call.
     */
    private int currentPosition;
    /**
     * Applies a delete reply to the row at currentPosition. Rows call it directly, not through the
     * message queue, so currentPosition must be set first.
     */
    private Handler handlerDel = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseBean baseBean = (BaseBean)msg.obj;
            if (baseBean.success == 1){
                MentionUtil.showToast(ExperienceListActivity.this,"删除成功");
                // The adapter was built on this same list, so removing here and notifying is
                // enough to drop the row. Example: with three entries, deleting the second removes
                // index 1 and leaves two rows.
                workExperienceListResp.list.remove(currentPosition);
                dataAdapter.notifyDataSetChanged();

                // Once the last entry is deleted the list is empty, so the empty-state layout
                // replaces the list.
                if (workExperienceListResp.list.size() <= 0){
                    lvWorkExperience.setVisibility(View.GONE);
                    rlWorkExperienceBottom.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            }else {
                MentionUtil.showToast(ExperienceListActivity.this,"删除失败，请稍后重试");
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeId =  getIntent().getStringExtra("resumeid");
        // The resume id goes into the map inherited from the base activity, which serves as the
        // request body.
        map.put("resume_id", resumeId);
        // from is read from the same extra as resumeId, so both hold the same value.
        from =  getIntent().getStringExtra("resumeid");

        // 获取工作经历列表
        CommonController.getInstance().post("http://api.service.example/User/getWorkExperienceInfoList",map,this,handler, WorkExperienceListResp.class);
    }

    /**
     * Rebinds the list from workExperienceListResp, building a new adapter each time so a reload
     * replaces the old rows rather than adding to them. btnadd is hidden in both branches, leaving
     * tvRight as the visible way to add.
     */
    private void addData(){
        if (workExperienceListResp.list != null && workExperienceListResp.list.size() > 0){
            lvWorkExperience.setVisibility(View.VISIBLE);
            rlDefault.setVisibility(View.GONE);
            btnadd.setVisibility(View.GONE);
            dataAdapter = new DataAdapter(this,R.layout.work_experience_list_item, workExperienceListResp.list);
            lvWorkExperience.setAdapter(dataAdapter);
        }else {
            lvWorkExperience.setVisibility(View.GONE);
            rlDefault.setVisibility(View.VISIBLE);
            btnadd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes, 50 for add and 20 for edit, arrive here, but requestCode is not
        // checked. Only result code 51 causes a reload; any other result leaves the list as it is.
        if (51 != resultCode) return;{
            // 刷新数据
            map.put("resume_id", resumeId);
            // The reload reuses handler, so its reply rebuilds the adapter through addData.
            CommonController.getInstance().post("http://api.service.example/User/getWorkExperienceInfoList",map,ExperienceListActivity.this,handler, WorkExperienceListResp.class);
        }
    }

    @Override
    public void init() {
        tvTop = (TextView)findViewById(R.id.tvTop);
        tvTop.setText("工作经历");

        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvRight = (TextView)findViewById(R.id.tvRight);
        tvRight.setText("添加");
        tvRight.setTextSize(16);
        // Opens the detail screen in add mode, passing only the resume id, with request code 50.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExperienceListActivity.this, ExperienceDetailActivity.class);
                intent.putExtra("resumeid", resumeId);
                startActivityForResult(intent, 50);
            }
        });


        btnadd = (BootstrapButton) findViewById(R.id.btnadd);
        lvWorkExperience = (ListView) findViewById(R.id.lvWorkExperience);

        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExperienceListActivity.this, ExperienceDetailActivity.class);
                intent.putExtra("resumeid", resumeId);
                startActivityForResult(intent, 50);
            }
        });
        rlWorkExperienceBottom = (RelativeLayout) findViewById(R.id.rlWorkExperienceBottom);
        rlDefault = (RelativeLayout)findViewById(R.id.rlDefault);

        tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
        btnDefaultMention = (BootstrapButton)findViewById(R.id.btnDefaultMention);
        // The empty-state button is hidden, so on an empty list tvRight is the visible way to add.
        btnDefaultMention.setVisibility(View.GONE);
        tvDefaultMention.setText("还没有添加工作经历");
        btnDefaultMention.setText("添加");
        btnDefaultMention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExperienceListActivity.this, ExperienceDetailActivity.class);
                intent.putExtra("resumeid", resumeId);
                startActivityForResult(intent, 50);
            }
        });
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.work_experience_activity);
    }

    /**
     * Binds each WorkExperienceListItem to a row showing title, company and start date, and
     * attaches open and delete handlers to the row root.
     */
    class DataAdapter extends ArrayAdapter<WorkExperienceListItem> {

        int resourceId;
        LayoutInflater inflater;
        public DataAdapter(Context context, int textViewResourceId, List<WorkExperienceListItem> objects) {
            super(context, textViewResourceId, objects);
            this.resourceId = textViewResourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final WorkExperienceListItem bean = getItem(position);
            // Recycled rows are reused. A new row is inflated against parent without attaching,
            // because ListView adds it itself.
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
            TextView tvWorkplace = ViewHolder.get(convertView, R.id.tvWorkplace);
            TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
            final RelativeLayout rlExperienceListRoot = ViewHolder.get(convertView, R.id.rlExperienceListRoot);

            tvTitle.setText(bean.title);
            tvWorkplace.setText(bean.company_name);
            tvTime.setText(bean.in_company_date);

            // Listeners are set again on every bind, so a recycled row always acts on its current
            // entry. A tap serializes the whole entry into a nested Bundle under key bundle and
            // opens the detail screen with request code 20.
            rlExperienceListRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExperienceListActivity.this, ExperienceDetailActivity.class);
                    Bundle bundle = new Bundle();//单独建立一个Bundle对象，用来携带要传输的对象
                    WorkExperienceListItem workExperienceListItem = bean;
                    bundle.putSerializable("workExperienceListItem", workExperienceListItem);//传输一个对象，要求对象实现了java.io.Serializable接口
                    intent.putExtra("bundle", bundle);//用intent携带着Serializable对象
                    startActivityForResult(intent, 20);
                }

            });

            rlExperienceListRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String message = "确认删除？";
                    TextView textView = new TextView(ExperienceListActivity.this);
                    textView.setText(message);
                    textView.setTextColor(ExperienceListActivity.this.getResources().getColor(R.color.black));
                    myDialog = new MyDialog(ExperienceListActivity.this, "提示", message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each request gets its own handler, which looks up this entry's row
                            // when the response arrives and hands it to handlerDel to remove that row.
                            Handler handlerRow = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    // Looking up the entry when the reply arrives keeps the index
                                    // right even if other deletes finished first. When indexOf
                                    // finds nothing, the reply is ignored and no toast is shown,
                                    // even on failure.
                                    int index = workExperienceListResp.list.indexOf(bean);
                                    if (index >= 0) {
                                        currentPosition = index;
                                        handlerDel.handleMessage(msg);
                                    }
                                }
                            };
                            // A fresh map holds only work_id, so the activity's shared map is not
                            // changed.
                            LinkedHashMap<String,String> map = new LinkedHashMap<String, String>();
                            map.put("work_id",bean.work_id);
                            CommonController.getInstance().post("http://api.service.example/User/delWorkExperience",map,ExperienceListActivity.this,handlerRow, BaseBean.class);
                            // The dialog closes as soon as the request is sent, before any reply.
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                    // Returning true consumes the long press, so the tap listener does not also
                    // open the entry.
                    return true;
                }
            });
            return convertView;
        }
    }

    /**
     * These static accessors read or write private fields of the given activity. setResponse does
     * not redraw anything; refreshList runs addData to rebind the views.
     */
    public static WorkExperienceListResp getResponse(ExperienceListActivity activity) {
        return activity.workExperienceListResp;
    }

    public static void setResponse(ExperienceListActivity activity, WorkExperienceListResp resp) {
        activity.workExperienceListResp = resp;
    }

    public static int getDeletePosition(ExperienceListActivity activity) {
        return activity.currentPosition;
    }

    /**
     * Setting this position and then passing a reply to getItemHandler's handleMessage follows the
     * same delete path the rows use.
     */
    public static void setDeletePosition(ExperienceListActivity activity, int position) {
        activity.currentPosition = position;
    }

    public static ArrayAdapter<WorkExperienceListItem> getAdapter(ExperienceListActivity activity) {
        return activity.dataAdapter;
    }

    public static ListView getListView(ExperienceListActivity activity) {
        return activity.lvWorkExperience;
    }

    public static RelativeLayout getContentLayout(ExperienceListActivity activity) {
        // Returns rlWorkExperienceBottom, which both handlers hide.
        return activity.rlWorkExperienceBottom;
    }

    public static RelativeLayout getEmptyLayout(ExperienceListActivity activity) {
        return activity.rlDefault;
    }

    public static void refreshList(ExperienceListActivity activity) {
        activity.addData();
    }

    public static Handler getItemHandler(ExperienceListActivity activity) {
        return activity.handlerDel;
    }

    public static String getResumeId(ExperienceListActivity activity) {
        return activity.resumeId;
    }

    public static String getResumeIdForList(ExperienceListActivity activity) {
        // Returns from, which holds the same resumeid extra as getResumeId.
        return activity.from;
    }
}
