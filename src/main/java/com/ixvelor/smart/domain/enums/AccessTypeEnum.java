/*
 * Maps string keys "0" to "4" to ways an application can be opened, each with a description, and
 * resolves a key back to its constant.
 */
package com.ixvelor.smart.domain.enums;

public enum AccessTypeEnum {
    iframe("0", "iframe"),
    iframeWithParam("1", "iframe携带参数免密登录"),
    qiankun("2", "qiankun子应用"),
    openNewTab("3", "新窗口打开"),
    openNewTabWithParam("4", "新窗口打开携带参数免密登录");
    
    public String key;
    public String description;
    
    private AccessTypeEnum(String key, String description) {
        this.key = key;
        this.description = description;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getKey() {
        return key;
    }
    
    /**
     * Returns null when no key matches, including for a null type, since equals is called on the
     * constant's key and not on the argument.
     */
    public static AccessTypeEnum getByKey(String type) {
        for (AccessTypeEnum value : AccessTypeEnum.values()) {
            if (value.getKey().equals(type)) {
                return value;
            }
        }
        return null;
    }
}
