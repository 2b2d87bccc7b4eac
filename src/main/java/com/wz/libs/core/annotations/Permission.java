/*
 * Marks a method with a permission name and a request code, both required and kept at runtime for
 * reflection.
 */
package com.wz.libs.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only methods can carry it.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Permission {
    /**
     * 权限名称
     *
     * @return
     */
    String value();

    /**
     * 请求码  ,onRequestPermissionsResult
     *
     * @return
     */
    int requestCode();
}
