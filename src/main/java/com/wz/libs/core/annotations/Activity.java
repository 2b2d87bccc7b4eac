package com.wz.libs.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 1. 根据xxxActivity自动映射到xxxActivity.class; 该注解基于 BaseActivity使用
 */

@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Activity {
    /**
     * layoutId
     *
     * @return
     */

    int value();

    /**
     * loading layout_id
     *
     * @return
     */

    int loadingLayoutId() default -1;

    /**
     * error layout_id
     *
     * @return
     */

    int errorLayoutId() default -1;

    /**
     * 是否是登陆
     *
     * @return
     */
    boolean isLogin() default false;


    /**
     * 是否支持下拉刷新; 该特征只在 BaseTitleActivity中有效
     *
     * @return
     */
    boolean isPullRefesh() default false;

}
