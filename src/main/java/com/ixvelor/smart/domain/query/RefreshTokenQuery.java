/*
 * Wraps the user tokens to refresh in one request; the list is kept as passed, not copied.
 */
package com.ixvelor.smart.domain.query;

import java.util.List;

/**
 * 刷新用户token的请求
 */
public class RefreshTokenQuery {
    private List<String> userTokens;
    
    public List<String> getUserTokens() {
        return userTokens;
    }
    
    public void setUserTokens(List<String> userTokens) {
        this.userTokens = userTokens;
    }
}
