/*
 * Turns annotations on subclass members into lifecycle behaviour. Methods are looked up through
 * WzAnnotationUtils with WzBaseActivity.class passed along, matching the field walk in
 * onInjectExtras, which stops at this class. Only two pieces of state live between callbacks: the
 * broadcast receiver, kept until onDestroy unregisters it, and the queue of pending @Permission
 * methods. onCheckPermissions drains that queue, and onRequestPermissionsResult resumes it, so at
 * most one permission request from this queue is outstanding at a time.
 */
package com.wz.libs.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.wz.libs.core.annotations.ActivityResult;
import com.wz.libs.core.annotations.Broadcast;
import com.wz.libs.core.annotations.Extra;
import com.wz.libs.core.annotations.Permission;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * AppCompat base that handles the annotations by reflection. onCreate runs, in this order:
 * 1. @Extra fields are filled from the intent extras;
 * 2. onCreateContentView() sets the content;
 * 3. @After methods run;
 * 4. @Broadcast methods are registered for their actions (until onDestroy);
 * 5. each @Permission method is called with true when its permission is already granted, or the
 *    permission is requested and the method is called from onRequestPermissionsResult.
 * An @ActivityResult(requestCode) method receives the result data of a RESULT_OK result.
 */
public abstract class WzBaseActivity extends AppCompatActivity {

    /**
     * Null while the activity has no @Broadcast method.
     */
    BroadcastReceiver mWzBroadcastReceiver;

    /**
     * @Permission methods not yet checked; permissions are requested one at a time.
     */
    List<Method> mWzPendingPermissions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are injected before the content is created, so onCreateContentView and the @After
        // methods already see the injected field values.
        onInjectExtras();
        onCreateContentView();
        WzAnnotationUtils.invokeAfterMethods(this, WzBaseActivity.class);
        onRegisterBroadcasts();
        // A method whose permission is already granted is invoked synchronously here with true,
        // before onCreate returns.
        onCheckPermissions();
    }

    /**
     * Sets the activity's content; the @After methods run right after it.
     */
    protected abstract void onCreateContentView();

    /**
     * A field keeps its initial value when the intent has no extra under its key.
     */
    void onInjectExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Walks from the runtime class up to WzBaseActivity but not including it, so fields
        // declared anywhere in the subclass chain are filled, while fields of this class and of
        // AppCompatActivity are never touched.
        for (Class<?> cls = getClass(); cls != WzBaseActivity.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                Extra extra = field.getAnnotation(Extra.class);
                if (extra == null) {
                    continue;
                }
                // The extra comes back as a plain Object; if its type can't be assigned to the
                // field, field.set throws IllegalArgumentException, and that exception is not
                // caught here.
                Object value = extras.get(extra.value());
                // This also skips an extra that was explicitly put with a null value, so the field
                // keeps its initial value in that case too.
                if (value == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(this, value);
                } catch (IllegalAccessException e) {
                    // getDeclaredFields includes private fields, which is why setAccessible is
                    // called first; if access still fails, the error is rethrown unchecked so
                    // onCreate fails immediately.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    void onRegisterBroadcasts() {
        // The list is final so the anonymous receiver below can capture it; it is built once here
        // and never rebuilt while the activity lives.
        final List<Method> methods = WzAnnotationUtils.getAnnotatedMethods(this, WzBaseActivity.class, Broadcast.class);
        if (methods.isEmpty()) {
            return;
        }
        mWzBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (Method method : methods) {
                    // Several methods may name the same action; each match is invoked with the
                    // intent, in the order getAnnotatedMethods returned them.
                    if (method.getAnnotation(Broadcast.class).value().equals(intent.getAction())) {
                        WzAnnotationUtils.invoke(WzBaseActivity.this, method, intent);
                    }
                }
            }
        };
        // A filter without data only matches intents without data, so the actions are registered
        // a second time for file:// and content:// uris (the media scanner and camera broadcasts
        // carry one).
        IntentFilter filter = new IntentFilter();
        IntentFilter uriFilter = new IntentFilter();
        uriFilter.addDataScheme("file");
        uriFilter.addDataScheme("content");
        for (Method method : methods) {
            String action = method.getAnnotation(Broadcast.class).value();
            filter.addAction(action);
            uriFilter.addAction(action);
        }
        // The same receiver is registered with both filters; a broadcast with no data matches only
        // the first filter, and one with a file or content uri matches only the second, so each
        // broadcast is delivered once.
        registerReceiver(mWzBroadcastReceiver, filter);
        // The single unregisterReceiver call in onDestroy removes both registrations, because they
        // share one receiver object.
        registerReceiver(mWzBroadcastReceiver, uriFilter);
    }

    void onCheckPermissions() {
        // The queue is built lazily on the first call; later calls from onRequestPermissionsResult
        // continue with whatever is still left in it.
        if (mWzPendingPermissions == null) {
            mWzPendingPermissions = new ArrayList<>(WzAnnotationUtils.getAnnotatedMethods(this, WzBaseActivity.class, Permission.class));
        }
        while (!mWzPendingPermissions.isEmpty()) {
            // The method is taken off the queue before its permission is requested, so the
            // re-entry after the result does not ask again. For example, with A granted, B denied
            // and C: A is called with true, B is requested and the loop returns, and C waits for
            // B's result.
            Method method = mWzPendingPermissions.remove(0);
            Permission permission = method.getAnnotation(Permission.class);
            if (ContextCompat.checkSelfPermission(this, permission.value()) == PackageManager.PERMISSION_GRANTED) {
                WzAnnotationUtils.invoke(this, method, true);
            } else {
                // Requests exactly one permission, under that annotation's own requestCode, which
                // onRequestPermissionsResult then matches against.
                ActivityCompat.requestPermissions(this, new String[]{permission.value()}, permission.requestCode());
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, which counts as refused.
        boolean grant = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                grant = false;
            }
        }
        boolean handled = false;
        // Every @Permission method with this request code is invoked with the same result. A
        // method that shares the code but is still queued is called here as well, and it stays in
        // the queue.
        for (Method method : WzAnnotationUtils.getAnnotatedMethods(this, WzBaseActivity.class, Permission.class)) {
            if (method.getAnnotation(Permission.class).requestCode() == requestCode) {
                WzAnnotationUtils.invoke(this, method, grant);
                handled = true;
            }
        }
        // Only a request code that belongs to a @Permission method advances the queue; results for
        // any other request code leave it untouched.
        if (handled) {
            onCheckPermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or any result code other than RESULT_OK, never reaches the
        // @ActivityResult methods.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        for (Method method : WzAnnotationUtils.getAnnotatedMethods(this, WzBaseActivity.class, ActivityResult.class)) {
            if (method.getAnnotation(ActivityResult.class).value() == requestCode) {
                WzAnnotationUtils.invoke(this, method, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only when @Broadcast methods were found. Clearing the field
        // afterwards means a repeated call would not unregister it twice.
        if (mWzBroadcastReceiver != null) {
            unregisterReceiver(mWzBroadcastReceiver);
            mWzBroadcastReceiver = null;
        }
        super.onDestroy();
    }
}
