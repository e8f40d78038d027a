/*
 * Three urgency levels keyed "1" to "3", each with a description, with a lookup from a key string
 * back to its constant.
 */
package com.ixvelor.smart.domain.enums;

public enum EmergencyDegreeEnum {
    LEVEL_1("1", "平急"),
    LEVEL_2("2", "加急"),
    LEVEL_3("3", "特急");
    
    public String key;
    public String description;
    
    private EmergencyDegreeEnum(String key, String description) {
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
     * Scans all three constants; an unknown or null key yields null, so callers must check the
     * result before use.
     */
    public static EmergencyDegreeEnum getByKey(String type) {
        for (EmergencyDegreeEnum value : EmergencyDegreeEnum.values()) {
            if (value.getKey().equals(type)) {
                return value;
            }
        }
        return null;
    }
}
