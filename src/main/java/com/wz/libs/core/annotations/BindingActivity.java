package com.wz.libs.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 1. 用于动态配置Activity/Fragment ,需要继承 WzBaseTitleActivity ,WzBaseTitleFragment
 */


@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface BindingActivity {
    /**
     * layoutId
     *
     * @return
     */

    int value();

    /**
     * 绑定的Activity
     *
     * @return
     */

    Class<?> className();

    /**
     * 是否支持下拉刷新; 该特征只在 WzBaseTitleFragment 中有效
     *
     * @return
     */
    boolean isPullRefesh() default false;

}
