/*
 * Wraps the list of token pairs from a token refresh, storing and returning the list reference as
 * given.
 */
package com.ixvelor.smart.domain.result;

import java.util.List;

public class RefreshTokenResult {
    private List<RefreshTokenPair> tokenList;

    public List<RefreshTokenPair> getTokenList() {
        return tokenList;
    }

    public void setTokenList(List<RefreshTokenPair> tokenList) {
        this.tokenList = tokenList;
    }
}
