/*
 * Checks the domain classes' own rules without a server. It covers how UserPushDto turns dates,
 * enums and target units into JSON keys, how TaskBaseQuery stores its top-down flag as text, and
 * how the enum key lookups treat unknown and null keys.
 */
package com.ixvelor.smart.domain;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.smart.domain.enums.AccessTypeEnum;
import com.ixvelor.smart.domain.enums.EmergencyDegreeEnum;
import com.ixvelor.smart.domain.enums.OrgRoleEnum;
import com.ixvelor.smart.domain.query.TaskBaseQuery;
import com.ixvelor.smart.domain.query.TaskOrgDto;
import com.ixvelor.smart.domain.query.UserPushDto;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DomainRulesTest {
    
    @Test
    public void userPushDtoAsJson() throws Exception {
        UserPushDto push = new UserPushDto();
        // Times of day are set so that the date-only strings expected below show the time part is
        // dropped.
        push.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-03-01 15:30"));
        push.setEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-04-02 09:00"));
        push.setEmergencyDegree(EmergencyDegreeEnum.LEVEL_3);
        push.setPcAppUrl("http://pc", AccessTypeEnum.qiankun);
        push.setDdAppUrl("http://dd", AccessTypeEnum.iframe);
        push.setTargetInfo(Collections.singletonList(new TaskOrgDto("o1", "u1", OrgRoleEnum.ASSIST)));
        // Serializing and reparsing lets the asserts see the JSON keys and text values, not the
        // getters.
        JSONObject json = JSON.parseObject(JSON.toJSONString(push));
        assertEquals("2026-03-01", json.getString("startTime"));
        assertEquals("2026-04-02", json.getString("endTime"));
        assertEquals("3", json.getString("emergencyDegree"));
        // setPcAppUrl is expected to yield both pcAccessType and pcAccessTypeName; qiankun maps to
        // "2" and iframe to "0".
        assertEquals("2", json.getString("pcAccessType"));
        assertEquals("qiankun子应用", json.getString("pcAccessTypeName"));
        assertEquals("0", json.getString("ddAccessType"));
        JSONObject target = json.getJSONArray("targetInfo").getJSONObject(0);
        assertEquals("o1", target.getString("orgCode"));
        assertEquals("2", target.getString("orgRole"));
    }
    
    @Test
    public void topDownFlag() {
        TaskBaseQuery query = new TaskBaseQuery();
        // Unset reads null; the boolean setter is expected to store "1" or "0".
        assertNull(query.getTopDownFlag());
        query.setTopDownFlag(true);
        assertEquals("1", query.getTopDownFlag());
        query.setTopDownFlag(false);
        assertEquals("0", query.getTopDownFlag());
    }
    
    @Test
    public void enumsByKey() {
        assertEquals(EmergencyDegreeEnum.LEVEL_2, EmergencyDegreeEnum.getByKey("2"));
        // A key outside the enum and a null key are both expected to give null rather than throw.
        assertNull(EmergencyDegreeEnum.getByKey("9"));
        assertEquals(AccessTypeEnum.openNewTabWithParam, AccessTypeEnum.getByKey("4"));
        assertNull(AccessTypeEnum.getByKey(null));
    }
}
