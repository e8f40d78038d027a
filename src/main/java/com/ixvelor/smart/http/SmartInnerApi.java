/*
 * Requests a temporary token for a user from the /innerApi path, posting appKey and userId as
 * plain JSON with no app token and parsing the reply as R<String>.
 */
package com.ixvelor.smart.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixvelor.smart.domain.result.R;
import com.ixvelor.smart.util.HttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 内部认证相关接口
 */
public class SmartInnerApi {
    public static R<String> getTempToken(String url, String appKey, String userId) throws IOException {
        // A HashMap has no fixed key order, so the field order in the JSON may vary.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("appKey", appKey);
        queryMap.put("userId", userId);
        String queryStr = JSON.toJSONString(queryMap);
        String resStr = HttpUtil.postJson(url + "/innerApi/app/auth/getTempToken", queryStr);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
}
