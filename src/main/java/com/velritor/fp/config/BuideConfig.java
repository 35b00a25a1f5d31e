/*
 * Holds a single boolean flag as a compile-time constant.
 */
package com.velritor.fp.config;

public class BuideConfig {

	public static final boolean DEVELOP_MODE = true; // 是否开发模式

}
