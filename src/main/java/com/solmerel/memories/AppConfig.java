package com.solmerel.memories;

/**
 * 构建配置常量
 */
public final class AppConfig {

    //是否开启debug
     public static final boolean DEBUG = false;

    //项目的包名
    public static final String APPLICATION_ID = "com.solmerel.memories";

    //构建类型
    public static final String BUILD_TYPE = "release";

    //当前版本号
    public static final int VERSION_CODE = 150;

    //当前版本名称
    public static final String VERSION_NAME = "3.0.4";

    //服务器基础地址
    public static final String BASE_URL = "https://www.app-server.example/";

}
