/*
 * Pairs each role a target unit can hold in a task with its type code, "1" or "2", and a Chinese
 * label.
 */
package com.ixvelor.smart.domain.enums;

/**
 * 任务中目标单位的角色
 */
public enum OrgRoleEnum {
    LEAD("1", "牵头单位"),
    ASSIST("2", "配合单位");
    
    public String type;
    public String description;
    
    private OrgRoleEnum(String type, String description) {
        this.type = type;
        this.description = description;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getType() {
        return type;
    }
}
