/*
 * Plain mutable holder for the fields of a to-do update, which SmartMessageApi.modifyToDo
 * serializes to JSON, encrypts and posts. Each field starts null and changes only through its
 * setter, so any field the caller never sets stays null in the object that gets serialized.
 */
package com.ixvelor.smart.domain.query;

/**
 * 修改待办信息实体
 */
public class MsgRepModifyVo {
    private String title;
    private Integer status; //消息状态
    /**
     * Kept as a String, so its format is whatever the caller writes; nothing here parses or checks
     * it.
     */
    private String modifiedTime;
    private Integer emergency; //紧急度
    private String recvUserId;
    private String recvOrgId;
    private String pcUrl;
    /**
     * Free-form String passed through unchanged into the serialized payload.
     */
    private String data;
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public Integer getStatus() {
        return status;
    }
    
    public void setStatus(Integer status) {
        this.status = status;
    }
    
    public String getModifiedTime() {
        return modifiedTime;
    }
    
    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
    
    public Integer getEmergency() {
        return emergency;
    }
    
    public void setEmergency(Integer emergency) {
        this.emergency = emergency;
    }
    
    public String getPcUrl() {
        return pcUrl;
    }
    
    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }
    
    public String getData() {
        return data;
    }
    
    public void setData(String data) {
        this.data = data;
    }
    
    public String getRecvUserId() {
        return recvUserId;
    }
    
    public void setRecvUserId(String recvUserId) {
        this.recvUserId = recvUserId;
    }
    
    public String getRecvOrgId() {
        return recvOrgId;
    }
    
    public void setRecvOrgId(String recvOrgId) {
        this.recvOrgId = recvOrgId;
    }
}
