/*
 * Runs each API call of the http package against a StubServer on a free loopback port; one server
 * and one app token are shared by most tests. Helpers chain the token steps: userToken gets an
 * inner temporary token and swaps it for a user token, userIdOf reads the user back, and ok fails
 * a test on any code but 200. Tests that refresh a token or take it offline create their own user
 * token, so the shared state holds in whatever order JUnit runs them.
 */
package com.ixvelor.smart.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.smart.domain.query.MsgRepModifyVo;
import com.ixvelor.smart.domain.query.MsgReportVo;
import com.ixvelor.smart.domain.query.OpenMsgUserQuery;
import com.ixvelor.smart.domain.query.SysNoticeQuery;
import com.ixvelor.smart.domain.result.R;
import com.ixvelor.smart.domain.result.RefreshTokenPair;
import com.ixvelor.smart.domain.result.RefreshTokenResult;
import com.ixvelor.smart.stub.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each call of http/ against the stand-in server (stubs/) on loopback.
 */
public class SmartApiTest {
    private static StubServer stub;
    private static String url;
    private static String secretKey;
    private static String appToken;
    
    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port; url() reads back the one bound.
        stub = new StubServer(0);
        url = stub.url();
        secretKey = stub.app.getString("secretKey");
        // Fetched once in start, so a failure here fails every test in the class.
        appToken = ok(SmartAuthApi.getAppToken(url, stub.app.getString("appMark"), stub.app.getString("appKey"), secretKey));
    }
    
    @AfterClass
    public static void stop() {
        stub.stop();
    }
    
    private static String ok(R<String> r) {
        // The response msg is the assertion message, so a failing call shows the server's reason.
        assertEquals(r.getMsg(), Integer.valueOf(200), r.getCode());
        return r.getData();
    }
    
    private static String userToken(String userId) throws Exception {
        String tempToken = ok(SmartInnerApi.getTempToken(url, stub.app.getString("appKey"), userId));
        return ok(SmartAuthApi.getUserTokenByTemp(url, appToken, tempToken));
    }
    
    private static String userIdOf(String userToken) throws Exception {
        return JSON.parseObject(ok(SmartAuthApi.getUserInfo(url, appToken, userToken))).getString("userId");
    }
    
    @Test
    public void appTokenOpensTheOtherCalls() throws Exception {
        // A second token is fetched so that the check does not rest on the one from start.
        String fresh = ok(SmartAuthApi.getAppToken(url, stub.app.getString("appMark"), stub.app.getString("appKey"), secretKey));
        assertEquals("o1", JSON.parseObject(ok(SmartManagerApi.queryOrgInfoByOrgId(url, fresh, "o1"))).getString("orgId"));
    }
    
    @Test
    public void userTokenFromInnerTempTokenAndUserInfo() throws Exception {
        assertEquals("u2", userIdOf(userToken("u2")));
    }
    
    @Test
    public void tempTokenForAppGivesTheSameUser() throws Exception {
        // This getTempToken takes a live user token, unlike the inner one, which takes a userId.
        String tempToken = ok(SmartAuthApi.getTempToken(url, appToken, stub.app.getString("appKey"), userToken("u3")));
        assertEquals("u3", userIdOf(ok(SmartAuthApi.getUserTokenByTemp(url, appToken, tempToken))));
    }
    
    @Test
    public void refreshReplacesTheToken() throws Exception {
        String old = userToken("u1");
        String data = ok(SmartAuthApi.refreshUserToken(url, appToken, Collections.singletonList(old)));
        RefreshTokenPair pair = JSON.parseObject(data, RefreshTokenResult.class).getTokenList().get(0);
        assertEquals(old, pair.getOldToken());
        // The old token must now be refused with 400, the code StubServer gives for an
        // IllegalArgumentException.
        assertEquals(400, (int) SmartAuthApi.getUserInfo(url, appToken, old).getCode());
        assertEquals("u1", userIdOf(pair.getNewToken()));
    }
    
    @Test
    public void offlineEndsTheToken() throws Exception {
        String token = userToken("u1");
        ok(SmartAuthApi.offlineUserToken(url, appToken, token));
        assertEquals(400, (int) SmartAuthApi.getUserInfo(url, appToken, token).getCode());
    }
    
    @Test
    public void orgInfo() throws Exception {
        assertEquals("总部", JSON.parseObject(ok(SmartManagerApi.queryOrgInfoByOrgId(url, appToken, "o1"))).getString("name"));
    }
    
    @Test
    public void orgUsers() throws Exception {
        // Relies on the order of users in stub-data.json: u2 must be the first user of o11.
        assertEquals("u2", JSON.parseArray(ok(SmartManagerApi.queryUserInfoByOrgId(url, appToken, "o11"))).getJSONObject(0).getString("userId"));
    }
    
    @Test
    public void orgChildren() throws Exception {
        assertEquals(2, JSON.parseArray(ok(SmartManagerApi.queryOrgListByParentId(url, appToken, "o1"))).size());
    }
    
    @Test
    public void businessLines() throws Exception {
        assertEquals(2, JSON.parseArray(ok(SmartManagerApi.queryOrgBussniessLineInfo(url, appToken))).size());
    }
    
    @Test
    public void orgChildrenInBusinessLine() throws Exception {
        // Business line first, parent org second: of o1's children, only o12 is expected in line
        // b2.
        JSONArray orgs = JSON.parseArray(ok(SmartManagerApi.queryOrgListByParentId(url, appToken, "b2", "o1")));
        assertEquals(1, orgs.size());
        assertEquals("o12", orgs.getJSONObject(0).getString("orgId"));
    }
    
    @Test
    public void messageToUsers() throws Exception {
        OpenMsgUserQuery message = new OpenMsgUserQuery();
        message.setUserIds(Arrays.asList("u1", "u2"));
        message.setTitle("标题");
        message.setContent("内容");
        // The reply data is expected to be the number of user ids sent, here 2.
        assertEquals("2", ok(SmartMessageApi.sendSysMessage(url, appToken, message)));
    }
    
    @Test
    public void notice() throws Exception {
        SysNoticeQuery notice = new SysNoticeQuery();
        notice.setTitle("公告");
        notice.setContent("内容");
        // StubServer counts notices up from 1, so any accepted notice gives a positive id.
        assertTrue(Integer.parseInt(ok(SmartMessageApi.sendSysNotice(url, appToken, notice))) > 0);
    }
    
    @Test
    public void addToDoLongerThanOneBlock() throws Exception {
        MsgReportVo toDo = new MsgReportVo();
        toDo.setTitle("待办");
        toDo.setStatus(0);
        toDo.setRecvUserId("u1");
        // 40 copies of a two-character CJK string make 80 characters, or 240 bytes of UTF-8. That
        // is more than the 117 bytes one block of the server's 1024-bit key holds, so the body
        // needs several RSA blocks.
        toDo.setData(String.join("", Collections.nCopies(40, "数据")));
        JSONObject got = JSON.parseObject(ok(SmartMessageApi.addToDo(url, appToken, secretKey, stub.publicKey, toDo)));
        // StubServer answers with the decrypted JSON, so equal data shows that encryption and
        // decryption agree across blocks.
        assertEquals(toDo.getData(), got.getString("data"));
        assertEquals("u1", got.getString("recvUserId"));
    }
    
    @Test
    public void modifyToDoLongerThanOneBlock() throws Exception {
        MsgRepModifyVo change = new MsgRepModifyVo();
        change.setTitle("待办");
        change.setModifiedTime("2026-12-16 10:00:00");
        // Same block arithmetic as the add test: 240 bytes in data alone.
        change.setData(String.join("", Collections.nCopies(40, "改动")));
        JSONObject got = JSON.parseObject(ok(SmartMessageApi.modifyToDo(url, appToken, secretKey, stub.publicKey, change)));
        assertEquals(change.getData(), got.getString("data"));
        assertEquals("2026-12-16 10:00:00", got.getString("modifiedTime"));
    }
    
    @Test
    public void refusals() throws Exception {
        R<String> wrongSecret = SmartAuthApi.getAppToken(url, stub.app.getString("appMark"), stub.app.getString("appKey"), "wrong");
        // A refused call is expected to carry no data.
        assertEquals(400, (int) wrongSecret.getCode());
        assertEquals(null, wrongSecret.getData());
        // An app token the server never issued must be refused.
        assertEquals(400, (int) SmartManagerApi.queryOrgInfoByOrgId(url, "unknown-app-token", "o1").getCode());
    }
}
