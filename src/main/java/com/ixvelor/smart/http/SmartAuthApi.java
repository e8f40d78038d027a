/*
 * Static wrappers around the auth endpoints under /openApi/app/system/auth. getAppToken signs a
 * timestamp with the secret key and posts with HttpUtil.postJson; each other method takes an
 * appToken argument and sends it through HttpUtil.postJsonByAppToken. Each call builds a query
 * object, serializes it to JSON, posts it and parses the reply as R<String>, leaving the payload
 * as a string for the caller. IOException from the HTTP layer propagates.
 */
package com.ixvelor.smart.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixvelor.smart.domain.query.AuthCommonQuery;
import com.ixvelor.smart.domain.query.AuthTokenQuery;
import com.ixvelor.smart.domain.query.RefreshTokenQuery;
import com.ixvelor.smart.domain.result.R;
import com.ixvelor.smart.util.HttpUtil;
import com.ixvelor.smart.util.Sha256_mac;

import java.io.IOException;
import java.util.List;

/**
 * 授权相关接口
 */
public class SmartAuthApi {
    public static R<String> getAppToken(String url, String appMark, String appKey, String secretKey) throws IOException {
        // One timestamp feeds both the signed string and the time field, so the two always agree.
        Long nowTime = System.currentTimeMillis();
        // Signed text is "HTTP-AUTH", newline, appMark, newline, the millisecond time, then ";";
        // e.g. appMark "a" at time 1000 gives "HTTP-AUTH\na\n1000;".
        String signatureStr = "HTTP-AUTH\n" + appMark + "\n" + nowTime + ";";
        String signature = Sha256_mac.sha256_mac(secretKey, signatureStr);
        AuthTokenQuery atq = new AuthTokenQuery();
        atq.setAppKey(appKey);
        atq.setTime(String.valueOf(nowTime));
        atq.setSignature(signature);
        // The false argument is fastjson's prettyFormat flag, so the JSON is written compact.
        String queryStr = JSON.toJSONString(atq, false);
        String resStr = HttpUtil.postJson(url + "/openApi/app/system/auth/getAppToken", queryStr);
        // The anonymous TypeReference keeps the generic type R<String> at runtime so fastjson
        // builds R with a String payload.
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
    
    public static R<String> getUserInfo(String url, String appToken, String userToken) throws IOException {
        AuthCommonQuery acq = new AuthCommonQuery();
        acq.setUserToken(userToken);
        String queryStr = JSON.toJSONString(acq, false);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/auth/getUserInfo", queryStr, appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
    public static R<String> getUserTokenByTemp(String url, String appToken, String tempToken) throws IOException {
        AuthCommonQuery acq = new AuthCommonQuery();
        acq.setTempToken(tempToken);
        String queryStr = JSON.toJSONString(acq, false);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/auth/getUserTokenByTemp", queryStr, appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
    
    /**
     * Sets both appKey and userToken, unlike the other AuthCommonQuery calls here, which each set
     * one field.
     */
    public static R<String> getTempToken(String url, String appToken, String appKey, String userToken) throws IOException {
        AuthCommonQuery acq = new AuthCommonQuery();
        acq.setAppKey(appKey);
        acq.setUserToken(userToken);
        String queryStr = JSON.toJSONString(acq, false);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/auth/getTempToken", queryStr, appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
    
    /**
     * Sends all tokens in one request as the userTokens list.
     */
    public static R<String> refreshUserToken(String url, String appToken, List<String> tokens) throws IOException {
        RefreshTokenQuery rtq = new RefreshTokenQuery();
        rtq.setUserTokens(tokens);
        String queryStr = JSON.toJSONString(rtq, false);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/auth/refreshUserToken", queryStr, appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
    
    /**
     * Same request shape as getUserInfo; only the endpoint differs.
     */
    public static R<String> offlineUserToken(String url, String appToken, String userToken) throws IOException {
        AuthCommonQuery acq = new AuthCommonQuery();
        acq.setUserToken(userToken);
        String queryStr = JSON.toJSONString(acq, false);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/auth/offlineUserToken", queryStr, appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
}
