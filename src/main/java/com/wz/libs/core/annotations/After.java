/*
 * Marks a method with an int value, 0 unless given, kept at runtime so it can be read by
 * reflection.
 */
package com.wz.libs.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface After {
    /**
     * 延迟时间
     *
     * @return
     */
    int value() default 0;
}
