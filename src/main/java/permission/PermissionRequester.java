/*
 * Requests runtime permissions for an Activity or Fragment and routes the outcome to methods on
 * that target. The routed method carries the granted, denied or never-ask-again annotation, and
 * its value must equal the request code. A builder-style instance collects the target, code and
 * permissions, and execute hands them to requestPermissions2, which either runs the granted
 * callback at once or asks the platform for the missing permissions. The target must then pass the
 * platform's result to dispatchActivityResult or dispatchFragmentResult, which classify it in
 * handlePermissionResult. Callbacks are found by reflection among public methods and called with
 * no arguments.
 */
package permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import annotations.PermissionDenied;
import annotations.PermissionGranted;
import annotations.PermissionNeverAskAgain;
import app.util.Logger2;

public class PermissionRequester {


    /**
     * Expected to be an Activity or Fragment. On API 23 and above, any other type gets the denied
     * callback.
     */
    public Object target;
    public int requestCode;
    /**
     * Set through setPermissions. requestCode likewise stays 0 until setRequestCode is called.
     */
    public String[] permissions;


    public PermissionRequester(Object target) {
        this.target = target;
    }


    /**
     * Factory for a Fragment target only; an Activity target uses the constructor directly.
     */
    public static PermissionRequester newInstance(Fragment fragment) {
        return new PermissionRequester(fragment);
    }


    /**
     * Called from the fragment's permission-result callback. Any exception raised while
     * classifying the result or running a callback is logged and dropped.
     */
    public static void dispatchFragmentResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        try {
            handlePermissionResult(fragment, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Logger2.log("bobge", "onRequestPermissionsResult error:" + e.getMessage());
        }

    }

    public static void dispatchActivityResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        try {
            handlePermissionResult(activity, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Logger2.log("bobge", "onRequestPermissionsResult error:" + e.getMessage());
        }
    }

    /**
     * 执行失败的方法
     */
    public static void invokeDeniedMethod(Object executeObject, int requestCode) {
        // Finds the public method annotated with PermissionDenied whose value equals requestCode.
        // If none matches, nothing runs.
        Method executeMethod = PermissionUtils
                .findAnnotatedMethod(executeObject.getClass(), PermissionDenied.class, requestCode);
        invokeMethodNoArgs(executeObject, executeMethod);
    }

    /**
     * 当权限被授予的时候执行的方法
     */
    public static void invokeGrantedMethod(Object executeObject, int requestCode) {
        Method executeMethod = PermissionUtils
                .findAnnotatedMethod(executeObject.getClass(), PermissionGranted.class, requestCode);
        invokeMethodNoArgs(executeObject, executeMethod);
    }

    /**
     * 当权限被拒绝且不再询问的时候执行的方法
     */
    public static void invokeNeverAskAgainMethod(Object executeObject, int requestCode) {
        Method executeMethod = PermissionUtils
                .findAnnotatedMethod(executeObject.getClass(), PermissionNeverAskAgain.class, requestCode);
        invokeMethodNoArgs(executeObject, executeMethod);
    }

    /**
     * 调用权限变更回调
     */
    public static void invokeMethodNoArgs(Object executeObject, Method executeMethod) {
        // Passes an empty varargs array, so the callback must take no parameters.
        invokeMethod(executeObject, executeMethod);
    }

    /**
     * 调用相应的方法
     *
     * @param executeObject 方法对象
     * @param executeMethod 要执行的方法
     * @param paramter      参数
     */
    public static void invokeMethod(Object executeObject, Method executeMethod,
                                    Object... paramter) {
        // A null method, meaning no annotation matched, is skipped without any log.
        if (executeMethod != null) {
            try {
                Logger2.log("bobge", "executeMethodWithParam:" + executeMethod.getName() + "activity="
                        + executeObject.getClass().getName());
                // Lets a public method declared in a non-public class be invoked.
                if (!executeMethod.isAccessible()) {
                    executeMethod.setAccessible(true);
                }
                // Exceptions thrown by the callback arrive wrapped in InvocationTargetException
                // and are only printed, so callers never see them.
                executeMethod.invoke(executeObject, paramter);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions2(Object object, int requestCode, String[] permissions) {
        Logger2.log("bobge", "Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
        // Below API 23 permissions are granted at install, so the granted callback runs without
        // any check.
        if (!PermissionUtils.isAboveMarshmallow()) {
            //小于23，直接执行回调
            invokeGrantedMethod(object, requestCode);
            return;
        }

        // A target that is neither Activity nor Fragment, or a detached Fragment, gives a null
        // activity. The denied callback then runs.
        Activity activity = PermissionUtils.toActivity(object);
        if (activity == null) {
            invokeDeniedMethod(object, requestCode);
            return;
        }
        // Only the missing permissions are requested, so the later platform result lists just
        // those and not the full array.
        List<String> deniedPermissionsT = PermissionUtils.getUngrantedPermissions(activity, permissions);
        Logger2.log("bobge", "deniedPermissionsT:" + deniedPermissionsT.size());
        // Both requestPermissions calls deliver the result to the object's own result callback,
        // which must forward it through the dispatch methods.
        if (deniedPermissionsT.size() > 0) {
            // 需要请求权限
            if (object instanceof Activity) {
                ((Activity) object).requestPermissions(
                        deniedPermissionsT.toArray(new String[deniedPermissionsT.size()]), requestCode);
            } else if (object instanceof Fragment) {
                ((Fragment) object).requestPermissions(
                        deniedPermissionsT.toArray(new String[deniedPermissionsT.size()]), requestCode);
            } else {
                throw new IllegalArgumentException(object.getClass().getName() + " is not supported");
            }
        } else {
            // 不需要请求权限
            invokeGrantedMethod(object, requestCode);
        }
    }


    /**
     * Both setters return this so calls can chain, as in
     * newInstance(f).setRequestCode(1).setPermissions(p).execute().
     */
    public PermissionRequester setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void execute() {
        // Uses whatever target, code and permissions are set at the moment of the call.
        requestPermissions2(target, requestCode, permissions);
    }


    /**
     * grantResults and permissions are read in parallel, so permissions must be at least as long.
     * Empty grantResults means the request was cancelled, so the denied callback runs.
     */
    public static void handlePermissionResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            invokeDeniedMethod(target, requestCode);
            return;
        }
        // For example, permissions [CAMERA, RECORD_AUDIO] with results [0, -1] give a denied list
        // of [RECORD_AUDIO].
        final List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        Logger2.log("bobge", "deniedPermissions.size()=" + deniedPermissions.size());

        // A single denied entry is enough to skip the granted callback, even if the others were
        // granted.
        if (deniedPermissions.size() > 0) {
            // A detached fragment gives null here. hasNeverAskAgainPermission then returns false,
            // so the plain denied callback runs.
            final Activity activity = PermissionUtils.toActivity(target);

            // Never-ask-again wins as soon as any denied permission is still ungranted and no
            // longer shows a rationale.
            if (PermissionUtils.hasNeverAskAgainPermission(activity, deniedPermissions)) {
                //拒绝且不再询问
                invokeNeverAskAgainMethod(target, requestCode);
            } else {
                //拒绝
                invokeDeniedMethod(target, requestCode);
            }

        } else {
            invokeGrantedMethod(target, requestCode);
        }
    }
}
