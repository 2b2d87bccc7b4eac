/*
 * Keeps one shared JDNetClient and the builder behind it in static fields. getDefaultJDNetClient
 * builds them on first use with version 1.0.0 and no token set. newJdNetClientBuilder replaces
 * both with a client carrying the given token and version.
 */
package tech.quatabex.blackhawk.networks;

import com.jd.getwell.networks.JDNetClient;
import com.jd.getwell.networks.beans.JDDevice;
import com.jd.getwell.utils.LogUtils;

import tech.quatabex.blackhawk.App;

/**
 * desc JDNetClient 的创建与获取
 */

public class JDNet {

  static JDNetClient.Builder builder;
  static JDNetClient jdNetClient;

  public static JDNetClient getDefaultJDNetClient() {
    if (builder == null) {
      builder = new JDNetClient.Builder()
          .setVersion("1.0.0")
          .setJdDevice(JDDevice.ANDROID_FITNESS_OVERSEAS)

          .setLanguage(App.getLanguage());
    }

    if (jdNetClient == null) {
      jdNetClient = builder.build();
    }

    return jdNetClient;
  }

  public static JDNetClient newJdNetClientBuilder(String token, String version) {
    builder = new JDNetClient.Builder()
        .setVersion(version)
        .setToken(token)
        .setJdDevice(JDDevice.ANDROID_FITNESS_OVERSEAS)
        .setLanguage(App.getLanguage());

    jdNetClient = builder.build();
    LogUtils.d("  token = " + (token == null ? "null" : "***"));

    // Both fields are now set, so this returns the client just built.
    return getDefaultJDNetClient();
  }
}
