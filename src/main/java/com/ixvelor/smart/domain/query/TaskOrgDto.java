/*
 * Pairs an organisation code and a user code with a role kept as the role enum's getType() string,
 * so the object holds only plain strings.
 */
package com.ixvelor.smart.domain.query;

import com.ixvelor.smart.domain.enums.OrgRoleEnum;

public class TaskOrgDto {
    private String orgCode;
    private String userCode;
    private String orgRole;
    
    /**
     * The orgId argument is stored as orgCode; a null orgRole throws NullPointerException because
     * getType is called on it.
     */
    public TaskOrgDto(String orgId, String userCode, OrgRoleEnum orgRole) {
        this.orgCode = orgId;
        this.userCode = userCode;
        this.orgRole = orgRole.getType();
    }
    
    public TaskOrgDto() {
    }
    
    public String getOrgCode() {
        return orgCode;
    }
    
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
    
    public String getUserCode() {
        return userCode;
    }
    
    public String getOrgRole() {
        return orgRole;
    }
    /**
     * Takes the enum but keeps only its type string, so the getter returns String.
     */
    public void setOrgRole(OrgRoleEnum orgRole) {
        this.orgRole = orgRole.getType();
    }
}
