package com.wz.libs.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入Sharepreference
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Pre {
    /**
     * 获取preference 对应key
     * @return
     */
    String value();

    /**
     * pre 的STOR_MODE; 默认 MODE_PRIVATE
     *
     * @return
     */

     int mode() default 0;
}
