/*
 * Static wrappers for organisation and user lookups under /openApi/app/system/manage, each posting
 * a small JSONObject body with the app token and parsing the reply as R<String>, whose string
 * payload the caller must parse. queryOrgListByParentId has two overloads: with only parentId it
 * calls queryOrgListByParentId, and with a business line id as well it calls
 * getOrgBlineOrgListByParentId, so the argument count picks the endpoint.
 */
package com.ixvelor.smart.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixvelor.smart.domain.result.R;
import com.ixvelor.smart.util.HttpUtil;

import java.io.IOException;

/**
 * 管理相关接口
 */
public class SmartManagerApi {
    
    public static R<String> queryOrgInfoByOrgId(String url, String appToken, String orgId) throws IOException {
        JSONObject jObj = new JSONObject();
        jObj.put("orgId", orgId);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/manage/queryOrgInfoByOrgId", jObj.toJSONString(), appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
    
    public static R<String> queryUserInfoByOrgId(String url, String appToken, String orgId) throws IOException {
        JSONObject jObj = new JSONObject();
        jObj.put("orgId", orgId);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/manage/queryUserInfoByOrgId", jObj.toJSONString(), appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }

    public static R<String> queryOrgListByParentId(String url, String appToken, String parentId) throws IOException {
        JSONObject jObj = new JSONObject();
        jObj.put("parentId", parentId);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/manage/queryOrgListByParentId", jObj.toJSONString(), appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }

    public static R<String> queryOrgBussniessLineInfo(String url, String appToken) throws IOException {
        // Sends an empty string rather than a JSON object, as this request carries no parameters.
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/manage/orgBlineList", "", appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }

    /**
     * Shares its name with the one-argument overload but posts to a different endpoint, with both
     * bussinessLineId and parentId in the body.
     */
    public static R<String> queryOrgListByParentId(String url, String appToken, String bussinessLineId, String parentId) throws IOException {
        JSONObject jObj = new JSONObject();
        jObj.put("bussinessLineId", bussinessLineId);
        jObj.put("parentId", parentId);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/manage/getOrgBlineOrgListByParentId", jObj.toJSONString(), appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
}
