package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for the ShareSDK PlatformActionListener: the outcome of a platform action such as
 * showUser. The int is the action code.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
