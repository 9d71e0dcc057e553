/*
 * Empty class with no fields or methods.
 */
package com.prinovik.api.dto.dianping;

public class DemoApiTool {
}
