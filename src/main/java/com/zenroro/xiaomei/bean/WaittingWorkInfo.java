package com.zenroro.xiaomei.bean;

import java.util.List;

//expected_treatment_min 预期待遇-最小值
//working_mode 工作模式：0意向待工，1直接面试
//is_waitting 是否开通
//current_state 当前状态-单选：0待分配，1申请中，2面试中，3待入职，4复工后
//the_duty_time 以几天为单位
//expected_treatment_max 预期待遇-最大值

public class WaittingWorkInfo {
    /**
     * Treatment bounds are strings. Parse both before comparing, since as text "900" sorts after
     * "1000".
     */
    public String expected_treatment_max;
    public String expected_treatment_min;
    public String working_mode;
    public String the_duty_time;
    public String current_state;
    public String is_waitting;
    public List<PositionListItem> positionList;
}
