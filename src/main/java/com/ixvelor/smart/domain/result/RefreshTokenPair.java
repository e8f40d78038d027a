/*
 * Links one old user token to the new token issued for it, so a caller refreshing several tokens
 * can tell which replacement belongs to which.
 */
package com.ixvelor.smart.domain.result;

/**
 * 刷新后的用户token: 旧token与新token
 */
public class RefreshTokenPair {
    private String oldToken;
    private String newToken;
    
    public String getOldToken() {
        return oldToken;
    }
    
    public void setOldToken(String oldToken) {
        this.oldToken = oldToken;
    }
    
    public String getNewToken() {
        return newToken;
    }
    
    public void setNewToken(String newToken) {
        this.newToken = newToken;
    }
}
