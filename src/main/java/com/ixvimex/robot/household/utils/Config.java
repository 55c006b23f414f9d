/*
 * Holds the two server base URLs and a static switch that chooses between them; DomainNameUtils
 * sets the switch after probing the production server.
 */
package com.ixvimex.robot.household.utils;

/**
 * description: 切换正式临时环境
 */
public class Config {

    public static final String SERVER_URL_BASE_TEMPORARY = "https://api.staging.example/";// 临时环境url

    public static final String SERVER_URL_BASE_PRODUCTIOIN = "https://api.prod.example/";// 正式环境url

    /**
     * Starts true, so production is used until a probe says otherwise.
     */
    private static boolean isProductioin = true;//是否为正式环境

    public static String getServerUrl() {
        return isProductioin ? SERVER_URL_BASE_PRODUCTIOIN : SERVER_URL_BASE_TEMPORARY;
    }

    public static void setIsProductioin(boolean isProductioin) {
        Config.isProductioin = isProductioin;
    }
}
