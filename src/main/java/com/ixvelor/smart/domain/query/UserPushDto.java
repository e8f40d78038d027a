/*
 * Carries a task pushed to a user: the task's text, dates, urgency, organisation, a PC address and
 * a dd address each with an access type, and the target organisations and users. The urgency
 * setter keeps only the EmergencyDegreeEnum key, and each address setter fills that address's
 * access type key and description from the same AccessTypeEnum, so an address and its type are set
 * together. Dates are written as yyyy-MM-dd when fastjson serializes the object.
 */
package com.ixvelor.smart.domain.query;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixvelor.smart.domain.enums.AccessTypeEnum;
import com.ixvelor.smart.domain.enums.EmergencyDegreeEnum;

import java.util.Date;
import java.util.List;

public class UserPushDto {
    private String userCode;
    private String zzdId;
    String taskPid;
    
    String taskName;
    
    String content;
    
    String workingMechanism;
    
    String taskGoal;
    /**
     * fastjson writes and reads startTime and endTime in yyyy-MM-dd form, so any time of day is
     * dropped on output.
     */
    @JSONField(format = "yyyy-MM-dd")
    Date startTime;
    @JSONField(format = "yyyy-MM-dd")
    Date endTime;
    
    /**
     * A plain String, unlike the two Date fields, so no date format is applied to it.
     */
    String freedBackTime;
    
    String emergencyDegree; //紧急度  1平急 2加急 3特急
    
    String orgCode;    //组织code
    String pcAppUrl; //应用的PC地址
    String pcAccessType;
    String pcAccessTypeName;
    String ddAppUrl; //应用的钉钉地址
    String ddAccessType;
    String ddAccessTypeName;
    List<TaskOrgDto> targetInfo;
    
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    
    public String getUserCode() {
        return userCode;
    }
    
    public String getZzdId() {
        return zzdId;
    }
    
    public void setZzdId(String zzdId) {
        this.zzdId = zzdId;
    }
    
    public String getTaskPid() {
        return taskPid;
    }
    
    public void setTaskPid(String taskPid) {
        this.taskPid = taskPid;
    }
    
    public String getTaskName() {
        return taskName;
    }
    
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
    
    public String getContent() {
        return content;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public String getWorkingMechanism() {
        return workingMechanism;
    }
    
    public void setWorkingMechanism(String workingMechanism) {
        this.workingMechanism = workingMechanism;
    }
    
    public String getTaskGoal() {
        return taskGoal;
    }
    
    public void setTaskGoal(String taskGoal) {
        this.taskGoal = taskGoal;
    }
    
    public Date getStartTime() {
        return startTime;
    }
    
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
    
    public Date getEndTime() {
        return endTime;
    }
    
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
    
    public String getFreedBackTime() {
        return freedBackTime;
    }
    
    public void setFreedBackTime(String freedBackTime) {
        this.freedBackTime = freedBackTime;
    }
    
    public String getEmergencyDegree() {
        return emergencyDegree;
    }
    
    /**
     * Stores only the key, e.g. LEVEL_2 gives "2"; a null argument throws NullPointerException.
     */
    public void setEmergencyDegree(EmergencyDegreeEnum emergencyDegree) {
        this.emergencyDegree = emergencyDegree.getKey();
    }
    
    public String getOrgCode() {
        return orgCode;
    }
    
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
    
    public String getPcAppUrl() {
        return pcAppUrl;
    }
    
    /**
     * Sets the URL, type key and description in one call, e.g. openNewTab gives pcAccessType "3";
     * a null typeEnum throws NullPointerException after pcAppUrl is already set but before the two
     * type fields change.
     */
    public void setPcAppUrl(String pcAppUrl, AccessTypeEnum typeEnum) {
        this.pcAppUrl = pcAppUrl;
        this.pcAccessType = typeEnum.key;
        this.pcAccessTypeName = typeEnum.description;
    }
    
    public String getDdAppUrl() {
        return ddAppUrl;
    }
    
    /**
     * Same pattern as the PC setter, for the dd address and its two type fields.
     */
    public void setDdAppUrl(String ddAppUrl, AccessTypeEnum typeEnum) {
        this.ddAppUrl = ddAppUrl;
        this.ddAccessType = typeEnum.key;
        this.ddAccessTypeName = typeEnum.description;
    }
    
    public String getDdAccessTypeName() {
        return ddAccessTypeName;
    }
    
    public String getPcAccessType() {
        return pcAccessType;
    }
    
    public String getPcAccessTypeName() {
        return pcAccessTypeName;
    }
    
    public String getDdAccessType() {
        return ddAccessType;
    }
    
    /**
     * Unlike setDdAppUrl, changes only the key and leaves ddAccessTypeName untouched.
     */
    public void setDdAccessType(String ddAccessType) {
        this.ddAccessType = ddAccessType;
    }   
    public List<TaskOrgDto> getTargetInfo() {
        return targetInfo;
    }
    
    public void setTargetInfo(List<TaskOrgDto> targetInfo) {
        this.targetInfo = targetInfo;
    }
    
}
