/*
 * Holds an app-token request: appKey, a time value kept as text, and a signature. The class does
 * no signing itself, so time and signature must be set to match.
 */
package com.ixvelor.smart.domain.query;

/**
 * 获取应用token的请求
 */
public class AuthTokenQuery {
    private String appKey;
    private String time;
    private String signature;
    
    public String getAppKey() {
        return appKey;
    }
    
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
    
    public String getTime() {
        return time;
    }
    
    public void setTime(String time) {
        this.time = time;
    }
    
    public String getSignature() {
        return signature;
    }
    
    public void setSignature(String signature) {
        this.signature = signature;
    }
}
