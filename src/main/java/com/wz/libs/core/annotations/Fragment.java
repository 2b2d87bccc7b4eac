package com.wz.libs.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 1. 根据xxxFragment自动映射到xxxFragment.class; 该注解基于 BaseFragment使用
 */

@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Fragment {
    /**
     * layoutId
     *
     * @return
     */

    int value();


    /**
     * 是否支持下拉刷新; 该特征只在 BaseTitleFragment中有效
     *
     * @return
     */
    boolean isPullRefesh() default false;

}
