/*
 * Holds a to-do to be added: its title, status and urgency codes, the receiving user and org ids,
 * a PC link and free data. Since the field names are the keys of the encrypted JSON, renaming a
 * field or accessor changes what the receiver reads. status and emergency are Integer, so they
 * stay null until set.
 */
package com.ixvelor.smart.domain.query;

/**
 * 新增待办信息实体, 字段名即加密内容中的JSON键
 */
public class MsgReportVo {
    private String title;
    private Integer status; //消息状态
    private Integer emergency; //紧急度
    private String recvUserId;
    private String recvOrgId;
    private String pcUrl;
    /**
     * Extra free text carried with the to-do; SmartApiTest fills it long enough to need several
     * encryption blocks.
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
    
    public Integer getEmergency() {
        return emergency;
    }
    
    public void setEmergency(Integer emergency) {
        this.emergency = emergency;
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
}
