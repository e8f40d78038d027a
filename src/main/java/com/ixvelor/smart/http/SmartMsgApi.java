/*
 * Empty class with no members; it declares nothing to call.
 */
package com.ixvelor.smart.http;

public class SmartMsgApi {
    
}
