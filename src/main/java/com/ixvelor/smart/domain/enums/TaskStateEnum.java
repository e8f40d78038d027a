/*
 * Task states, each with a string code, a description and an Integer val equal to the code read as
 * a number, from 0 to 99; no lookup by code is provided.
 */
package com.ixvelor.smart.domain.enums;

/**
 * 任务状态
 */
public enum TaskStateEnum {
    CREATED("0", "已创建/草稿", 0),
    PUBLISH_REJECT("10", "发布驳回", 10),
    PUBLISH_REVIEW("20", "待审核", 20),
    WAIT_SIGN("30", "待签收", 30),
    HANDING("40", "办理中", 40),
    HAND_REJECT("50", "办结审批驳回", 50),
    HAND_REVIEW("60", "办结审批", 60),
    FINISH("99", "完结", 99);
    
    public String state;
    public String description;
    public Integer val;
    
    TaskStateEnum(String state, String desc, Integer val) {
        this.state = state;
        this.description = desc;
        this.val = val;
    }
    
}
