/*
 * A message for a list of user ids, with a title and content. The list is kept as passed, not
 * copied, so later changes to the caller's list show through.
 */
package com.ixvelor.smart.domain.query;

import java.util.List;

/**
 * 发送给用户的消息
 */
public class OpenMsgUserQuery {
    private List<String> userIds;
    private String title;
    private String content;
    
    public List<String> getUserIds() {
        return userIds;
    }
    
    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
    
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
