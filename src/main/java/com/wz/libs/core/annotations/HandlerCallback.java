package com.wz.libs.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Handler接收发来的Message
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HandlerCallback {
    /**
     * 入参 msg.what
     * <br>如果没有定义，默认按照方法名的hashCode 当作msg.what
     *
     * @return
     */
    int value() default 0;
}
