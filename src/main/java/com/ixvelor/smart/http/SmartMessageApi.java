/*
 * Static wrappers for the message endpoints. sendSysMessage and sendSysNotice convert their query
 * bean to a JSONObject and post it as plain JSON, while addToDo and modifyToDo pass their value
 * object through buildQueryString, which encrypts the JSON and adds a keyed checksum, so those two
 * also need a secret key and a public key. Each call posts with the app token and parses the reply
 * as R<String>.
 */
package com.ixvelor.smart.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixvelor.smart.domain.query.MsgRepModifyVo;
import com.ixvelor.smart.domain.query.MsgReportVo;
import com.ixvelor.smart.domain.query.OpenMsgUserQuery;
import com.ixvelor.smart.domain.query.SysNoticeQuery;
import com.ixvelor.smart.domain.result.R;
import com.ixvelor.smart.util.HttpUtil;
import com.ixvelor.smart.util.MD5Util;
import com.ixvelor.smart.util.RSAUtil;
import com.ixvelor.smart.util.Sha256_mac;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息相关接口
 */
public class SmartMessageApi {
    
    public static R<String> sendSysMessage(String url, String appToken, OpenMsgUserQuery openMsgUserDto) throws IOException {
        JSONObject jObj = (JSONObject) JSONObject.toJSON(openMsgUserDto);
        // Posts under the .../system/manage path rather than a .../message path, unlike the other
        // calls in this class.
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/manage/sendMsgUser", jObj.toJSONString(), appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
    
    public static R<String> sendSysNotice(String url, String appToken, SysNoticeQuery sysNoticeQuery) throws IOException {
        JSONObject jObj = (JSONObject) JSONObject.toJSON(sysNoticeQuery);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/system/message/sendSysNotice", jObj.toJSONString(), appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
    
    public static R<String> addToDo(String url, String appToken, String secretKey, String publicKey,
                                    MsgReportVo msgReportVo) throws IOException, GeneralSecurityException {
        // The body is {"data", "checkSum"} from buildQueryString, not the value object's own
        // fields; GeneralSecurityException comes from the encryption step.
        String queryStr = buildQueryString(secretKey, publicKey, msgReportVo);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/message/addToDo", queryStr, appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
    
    public static R<String> modifyToDo(String url, String appToken, String secretKey, String publicKey,
                                       MsgRepModifyVo msgRepModifyVo) throws IOException, GeneralSecurityException {
        String queryStr = buildQueryString(secretKey, publicKey, msgRepModifyVo);
        String resStr = HttpUtil.postJsonByAppToken(url + "/openApi/app/message/modifyToDo", queryStr, appToken);
        R<String> resR = JSON.parseObject(resStr, new TypeReference<R<String>>() {});
        return resR;
    }
    
    // Encrypts the payload with the public key and signs its MD5 with the secret key
    private static String buildQueryString(String secretKey, String publicKey, Object inData)
            throws GeneralSecurityException, IOException {
        // The same JSON string is both encrypted and hashed, so the checksum is taken over the
        // plaintext JSON, not the ciphertext.
        String dataJson = JSON.toJSONString(inData);
        String data = RSAUtil.encryptByPublicKey(dataJson, publicKey);
        // MD5 of the JSON comes first, then Sha256_mac of that digest keyed by secretKey; changing
        // either step or their order changes the checksum.
        String resMd5 = MD5Util.toMD5(dataJson);
        String checkSum = Sha256_mac.sha256_mac(secretKey, resMd5);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("data", data);
        queryMap.put("checkSum", checkSum);
        // Both values go into a HashMap, so their order in the JSON is unspecified.
        String queryStr = JSON.toJSONString(queryMap);
        return queryStr;
    }
}
