/*
 * Server address plus the version and content URLs built from it, and two public mutable flags.
 */
package com.yj.config;

public class Config {
	/**
	 * 서버 URL 상수규정 파일
	 */
	public static boolean session = false;
	public static boolean token = false;
	/**
	 * Concatenated into both URLs once, at class load.
	 */
	private static  String DOMAIN = "http://tourguide.example";
	
    public static final String VER_URL = DOMAIN + "/jax/busan_mile_en/pusan_guide_v3_version.xml";
	
	public static final String CONTENT_URL = DOMAIN + "/jax/busan_mile_en/pusan_guide_v3_en.xml";

}
