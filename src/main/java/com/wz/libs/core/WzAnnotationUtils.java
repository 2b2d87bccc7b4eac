/*
 * Finds annotated methods by walking the target's class chain up to a stop class, and calls them
 * by reflection. invokeAfterMethods runs @After methods at once or later on the main looper, and
 * dispatchHandlerCallback routes a Message to @HandlerCallback methods. Both get their list from
 * getAnnotatedMethods and call through invoke, so ordering, override handling and exception
 * unwrapping are the same for each.
 */
package com.wz.libs.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wz.libs.core.annotations.After;
import com.wz.libs.core.annotations.HandlerCallback;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reflection helpers shared by the activity and fragment bases for the RUNTIME annotations of
 * com.wz.libs.core.annotations.
 */
final class WzAnnotationUtils {

    private WzAnnotationUtils() {
    }

    /**
     * Methods carrying the annotation, declared in target's class and its superclasses below
     * stopClass. Superclass methods come first; a method overridden in a subclass is listed once.
     */
    static List<Method> getAnnotatedMethods(Object target, Class<?> stopClass, Class<? extends Annotation> annotation) {
        List<Class<?>> classes = new ArrayList<>();
        // Inserting at index 0 orders the classes from the top superclass down. stopClass and its
        // ancestors are excluded; if stopClass is not an ancestor, the walk goes up to Object.
        for (Class<?> cls = target.getClass(); cls != null && cls != stopClass; cls = cls.getSuperclass()) {
            classes.add(0, cls);
        }
        LinkedHashMap<String, Method> methods = new LinkedHashMap<>();
        for (Class<?> cls : classes) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation)) {
                    // Lets private annotated methods be called.
                    method.setAccessible(true);
                    // The key is name plus parameter types. A subclass override replaces the
                    // Method stored under that key, while LinkedHashMap keeps the position where
                    // the superclass first put it.
                    methods.put(method.getName() + Arrays.toString(method.getParameterTypes()), method);
                }
            }
        }
        return new ArrayList<>(methods.values());
    }

    /**
     * Calls the method with no argument when it declares none, otherwise with arg. A runtime
     * exception or error thrown by the method is rethrown as it is.
     */
    static void invoke(Object target, Method method, Object arg) {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(target);
            } else {
                // invokeAfterMethods passes null here, so a one-parameter @After method receives
                // null.
                method.invoke(target, arg);
            }
        } catch (IllegalAccessException e) {
            // Should not happen after setAccessible; it is wrapped as unchecked.
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // A checked exception from the method is wrapped in a RuntimeException.
            throw new RuntimeException(cause);
        }
    }

    /**
     * Runs the @After methods: a delay of 0 runs the method at once, before this call returns;
     * a positive delay posts it on the main thread.
     */
    static void invokeAfterMethods(final Object target, Class<?> stopClass) {
        Handler handler = null;
        for (final Method method : getAnnotatedMethods(target, stopClass, After.class)) {
            // Negative values also run at once.
            int delay = method.getAnnotation(After.class).value();
            if (delay <= 0) {
                invoke(target, method, null);
                continue;
            }
            if (handler == null) {
                // Created only when some method needs a delay.
                handler = new Handler(Looper.getMainLooper());
            }
            // The delay is in milliseconds. For example, @After(500) runs about 500 ms later on
            // the main thread, after this method has returned.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    invoke(target, method, null);
                }
            }, delay);
        }
    }

    /**
     * Hands the message to the matching @HandlerCallback methods, which take (Message) or nothing.
     * A message sent with a "methodName" in its data goes to the method of that name; otherwise a
     * method matches when its value equals msg.what, or, with no value given, when the hashCode of
     * its name does.
     */
    static void dispatchHandlerCallback(Object target, Class<?> stopClass, Message msg) {
        Bundle data = msg.peekData();
        // peekData gives null when the message has no Bundle, and then the what-based match is
        // used.
        String methodName = data == null ? null : data.getString("methodName");
        for (Method method : getAnnotatedMethods(target, stopClass, HandlerCallback.class)) {
            boolean matched;
            if (methodName != null) {
                matched = methodName.equals(method.getName());
            } else {
                int what = method.getAnnotation(HandlerCallback.class).value();
                // For example, a method named onTick with value 0 matches when msg.what equals
                // "onTick".hashCode().
                matched = what == 0 ? method.getName().hashCode() == msg.what : what == msg.what;
            }
            if (matched) {
                // Every matching method is called, not only the first. With a methodName,
                // overloads of that name all run.
                invoke(target, method, msg);
            }
        }
    }
}
