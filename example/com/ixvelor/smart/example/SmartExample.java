/*
 * Walks one user through the library's calls against a live server, in the order the tokens
 * require. First it gets an app token from appMark, appKey and secretKey. A temporary token for
 * userId is then turned into a user token, and the user info it gives supplies the orgId used by
 * the org queries. It then sends a message and a notice, adds and changes a to-do, refreshes the
 * user token and takes the new one offline. Each step's result is printed, and its data is handed
 * to later steps.
 */
package com.ixvelor.smart.example;

import com.alibaba.fastjson.JSON;
import com.ixvelor.smart.domain.query.MsgRepModifyVo;
import com.ixvelor.smart.domain.query.MsgReportVo;
import com.ixvelor.smart.domain.query.OpenMsgUserQuery;
import com.ixvelor.smart.domain.query.SysNoticeQuery;
import com.ixvelor.smart.domain.result.R;
import com.ixvelor.smart.domain.result.RefreshTokenResult;
import com.ixvelor.smart.http.SmartAuthApi;
import com.ixvelor.smart.http.SmartInnerApi;
import com.ixvelor.smart.http.SmartManagerApi;
import com.ixvelor.smart.http.SmartMessageApi;

import java.util.Collections;

/**
 * 示例: 一个用户依次走过各接口.
 * Arguments: url appMark appKey secretKey publicKey userId
 */
public class SmartExample {
    
    public static void main(String[] args) throws Exception {
        // The six arguments are read by position with no count check, so fewer than six end in
        // ArrayIndexOutOfBoundsException.
        String url = args[0], appMark = args[1], appKey = args[2], secretKey = args[3], publicKey = args[4], userId = args[5];
        String appToken = print("app token", SmartAuthApi.getAppToken(url, appMark, appKey, secretKey));
        String tempToken = print("temp token", SmartInnerApi.getTempToken(url, appKey, userId));
        String userToken = print("user token", SmartAuthApi.getUserTokenByTemp(url, appToken, tempToken));
        String orgId = JSON.parseObject(print("user info", SmartAuthApi.getUserInfo(url, appToken, userToken))).getString("orgId");
        print("org", SmartManagerApi.queryOrgInfoByOrgId(url, appToken, orgId));
        print("org users", SmartManagerApi.queryUserInfoByOrgId(url, appToken, orgId));
        print("child orgs", SmartManagerApi.queryOrgListByParentId(url, appToken, orgId));
        // Only the first business line is used; an empty list fails at index 0.
        String lineId = JSON.parseArray(print("business lines", SmartManagerApi.queryOrgBussniessLineInfo(url, appToken)))
                .getJSONObject(0).getString("bussinessLineId");
        // This overload takes the business line id before the parent org id.
        print("child orgs in line", SmartManagerApi.queryOrgListByParentId(url, appToken, lineId, orgId));
        
        OpenMsgUserQuery message = new OpenMsgUserQuery();
        message.setUserIds(Collections.singletonList(userId));
        message.setTitle("欢迎");
        message.setContent("示例消息");
        print("message", SmartMessageApi.sendSysMessage(url, appToken, message));
        SysNoticeQuery notice = new SysNoticeQuery();
        notice.setTitle("公告");
        notice.setContent("示例公告");
        print("notice", SmartMessageApi.sendSysNotice(url, appToken, notice));
        
        MsgReportVo toDo = new MsgReportVo();
        toDo.setTitle("示例待办");
        toDo.setStatus(0);
        toDo.setEmergency(1);
        toDo.setRecvUserId(userId);
        toDo.setRecvOrgId(orgId);
        toDo.setPcUrl("http://example.invalid/todo/1");
        // Besides the app token, the to-do calls take secretKey and publicKey; publicKey is used
        // by no other call here.
        print("to-do added", SmartMessageApi.addToDo(url, appToken, secretKey, publicKey, toDo));
        MsgRepModifyVo change = new MsgRepModifyVo();
        change.setTitle("示例待办");
        change.setStatus(1);
        change.setModifiedTime("2026-12-16 12:00:00");
        print("to-do changed", SmartMessageApi.modifyToDo(url, appToken, secretKey, publicKey, change));
        
        String refreshed = print("refresh", SmartAuthApi.refreshUserToken(url, appToken, Collections.singletonList(userToken)));
        // One token was sent, so the first pair is taken, and an empty tokenList makes get(0)
        // throw. userToken is replaced because offline must get the token issued by the refresh,
        // not the one passed into it.
        userToken = JSON.parseObject(refreshed, RefreshTokenResult.class).getTokenList().get(0).getNewToken();
        print("offline", SmartAuthApi.offlineUserToken(url, appToken, userToken));
    }
    
    /**
     * Prints code, msg and data but returns data whatever the code, so a refused call's data is
     * passed on unchecked to the steps that use it.
     */
    private static String print(String step, R<String> r) {
        System.out.println(step + ": " + r.getCode() + " " + r.getMsg() + " " + r.getData());
        return r.getData();
    }
}
