/*
 * Probes the production server on a new thread, records the outcome in Config, then tells the
 * caller the check is done. The listener runs on that background thread, so any UI work in it must
 * be posted to the main thread.
 */
package com.ixvimex.robot.household.utils;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * description: 域名检测使用
 */
public class DomainNameUtils {

    /**
     * 判断正式服务器可用不可用
     * 并将结果反馈给调用者
     *
     * @param context
     * @param listener
     */
    public static void checkSeverURL(Context context, DomainNameListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 无网络时不检测，也不回调
                if (!CommonUtils.isNetAvailable(context)) return;
                try {
                    HttpURLConnection connection = null;
                    try {
                        //连接成功从临时环境切换到正式环境
                        connection = (HttpURLConnection) new URL(Config.SERVER_URL_BASE_PRODUCTIOIN).openConnection();
                        connection.setConnectTimeout(500);//连接超时
                        connection.setRequestMethod("GET");
                        // Only HTTP 200 selects production. Any other code, such as 301 or 404,
                        // switches to the temporary server.
                        Config.setIsProductioin(connection.getResponseCode() == HttpURLConnection.HTTP_OK);

                    } catch (IOException e) {
                        e.printStackTrace();
                        //             出现异常说明连接有问题 (正式服务器url有问题)
                        Config.setIsProductioin(false);
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                } finally {
                    // 返回检测结果
                    if (listener != null) {
                        // Runs from the outer finally, so it fires after success, after an
                        // IOException, and even after an unchecked exception, which still
                        // propagates afterwards.
                        listener.onDomainNameIsOK();
                    }
                }
            }
        }).start();
    }

    public interface DomainNameListener {
        void onDomainNameIsOK();
    }

}
