/*
 * Holds filter and paging inputs for task queries: organisation, task name and code, two flags,
 * and page number and size. The fields are package-private, so classes in the same package can
 * also set them directly, bypassing the setters.
 */
package com.ixvelor.smart.domain.query;

public class TaskBaseQuery {
    String orgId;
    String taskName;
    String taskCode;
    Boolean topDownFlag;
    Boolean detailFlag;
    
    Integer current;
    Integer size;
    
    public void setCurrent(Integer current) {
        this.current = current;
    }
    public void setSize(Integer size) {
        this.size = size;
    }
    public Integer getCurrent() {
        return current;
    }
    public Integer getSize() {
        return size;
    }
    public Boolean getDetailFlag() {
        return detailFlag;
    }
    public String getOrgId() {
        return orgId;
    }
    
    /**
     * Turns the Boolean into the string "1" for true and "0" for false, and keeps null as null so
     * an unset flag stays distinct from false; e.g. setTopDownFlag(true) makes this return "1".
     */
    public String getTopDownFlag() {
        if (topDownFlag == null) {
            return null;
        }
        if (topDownFlag) {
            return "1";
        } else    {
            return "0";
        }
    }
    
    public String getTaskCode() {
        return taskCode;
    }
    
    public String getTaskName() {
        return taskName;
    }
    public void setDetailFlag(Boolean detailFlag) {
        this.detailFlag = detailFlag;
    }
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
    
    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
    
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
    
    public void setTopDownFlag(Boolean topDownFlag) {
        this.topDownFlag = topDownFlag;
    }
    
}
