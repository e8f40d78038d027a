/*
 * Plain holder for appKey, userToken and tempToken. All three start null and nothing checks them,
 * so the caller alone decides which ones are set.
 */
package com.ixvelor.smart.domain.query;

/**
 * 授权接口通用请求, 未设置的字段不会序列化
 */
public class AuthCommonQuery {
    private String appKey;
    private String userToken;
    private String tempToken;
    
    public String getAppKey() {
        return appKey;
    }
    
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
    
    public String getUserToken() {
        return userToken;
    }
    
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
    
    public String getTempToken() {
        return tempToken;
    }
    
    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }
}
