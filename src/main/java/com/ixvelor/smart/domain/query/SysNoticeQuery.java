/*
 * Title and content of a system notice, held without checks, so an empty or null title goes
 * through as is.
 */
package com.ixvelor.smart.domain.query;

/**
 * 系统公告
 */
public class SysNoticeQuery {
    private String title;
    private String content;
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getContent() {
        return content;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
}
