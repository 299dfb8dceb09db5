/*
 * Static helpers behind the permission flow. They report which permissions are ungranted or still
 * eligible for a rationale, map a Fragment or Activity target to its activity, and find the
 * annotated callback for a request code by reflection. The permission checks return an empty list
 * for a null activity and swallow any exception thrown in their loop, returning what they
 * collected up to that point. The callback lookup scans public methods, inherited ones included,
 * and compares the annotation's value with the request code.
 */
package permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import annotations.PermissionDenied;
import annotations.PermissionGranted;
import annotations.PermissionNeverAskAgain;
import app.util.Logger2;

public final class PermissionUtils {

    /**
     * 获取为授权的权限
     *
     * @param object      接受参数
     * @param permissions 权限名
     * @return 权限列表
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getUngrantedPermissions(Activity object, String... permissions) {
        // Never returns null. A null activity gives an empty list, which callers read as nothing
        // missing.
        List<String> deniedPermissions = new ArrayList<>();
        if (object == null) {
            return deniedPermissions;
        }

        // An exception in the loop is swallowed, and the returned list then holds only the
        // permissions checked before the failure.
        try {
            // Keeps the order of the input array. A duplicate name is added twice if it is
            // ungranted.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(object, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
        } catch (Exception e) {
        }
        return deniedPermissions;
    }

    /**
     * Returns the hosting activity for a Fragment, which is null while the fragment is detached.
     * It returns the object itself for an Activity, and null for anything else, null included.
     */
    public static Activity toActivity(Object object) {
        Activity activity = null;
        if (object instanceof Fragment) {
            activity = ((Fragment) object).getActivity();
        } else if (object instanceof Activity) {
            activity = (Activity) object;
        }
        return activity;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getRationalePermissions(Activity object, String... permissions) {
        List<String> rationaleList = new ArrayList<>();
        if (object == null) {
            return rationaleList;
        }

        try {
            for (String perm : permissions) {
                // Keeps only permissions that are ungranted and would show a rationale. Ones never
                // asked before, or refused with never-ask-again, are left out because
                // shouldShowRequestPermissionRationale returns false for them.
                boolean isGrant = ContextCompat.checkSelfPermission(object, perm)
                        == PackageManager.PERMISSION_GRANTED;//允许
                if (!isGrant) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(object, perm)) {
                        rationaleList.add(perm);
                    }
                }
            }
        } catch (Exception e) {
        }
        return rationaleList;
    }

    /**
     * 方法中是否有该注解
     *
     * @param executeMethod 要执行的初始方法
     * @param annotation    注解
     * @param requestCode   请求码
     * @return 是否存在该注解
     */
    public static boolean matchesAnnotation(Method executeMethod, Class annotation, int requestCode) {
        // Handles only the three permission annotations; any other class returns false. The method
        // must carry the annotation or getAnnotation gives null, which is why findAnnotatedMethod
        // checks isAnnotationPresent first.
        if (annotation.equals(PermissionDenied.class)) {
            PermissionDenied permissionDenied = executeMethod
                    .getAnnotation(PermissionDenied.class);
            if (requestCode == permissionDenied.value()) {
                return true;
            } else {
                return false;
            }
        } else if (annotation.equals(PermissionGranted.class)) {
            PermissionGranted permissionGranted = executeMethod
                    .getAnnotation(PermissionGranted.class);
            if (requestCode == permissionGranted.value()) {
                return true;
            } else {
                return false;
            }
        } else if (annotation.equals(PermissionNeverAskAgain.class)) {
            PermissionNeverAskAgain permissionNeverAskAgain = executeMethod.getAnnotation(PermissionNeverAskAgain.class);
            if (requestCode == permissionNeverAskAgain.value()) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * 判断是否有拒绝并不再询问权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasNeverAskAgainPermission(Activity object, List<String> deniedPermissionList) {
        // A null activity reports false, so callers fall back to the plain denied path.
        if (object == null) {
            return false;
        }

        // Any exception is treated as false.
        try {
            for (String deniedPermission : deniedPermissionList) {
                Logger2.log("bobge", "hasNeverAskAgainPermission:" + deniedPermission);
                // A permission counts as never-ask-again when it is still ungranted and no
                // rationale would be shown. The first such entry returns true, and granted entries
                // are skipped.
                if (ContextCompat.checkSelfPermission(object, deniedPermission) != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(object, deniedPermission)) {
                    return true;
                }

            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 通过注解找到要执行的方法
     *
     * @param clazz       方法所在的类
     * @param annotaion   注解类型
     * @param requestCode 请求码
     * @param <A>         注解类型
     */
    public static <A extends Annotation> Method findAnnotatedMethod(final Class clazz, final Class<A> annotaion, int requestCode) {
        // getMethods returns public methods only, inherited ones included, so private or
        // package-private callbacks are never found. The order of methods is unspecified, so if
        // two methods match the same code, which one runs is not fixed.
        final Method[] methods = clazz.getMethods();
        for (final Method m : methods) {
            if (m.isAnnotationPresent(annotaion) && matchesAnnotation(m, annotaion, requestCode)) {
                return m;
            }
        }
        return null;
    }

    /**
     * 系统版本是否不低于Android M
     */
    public static boolean isAboveMarshmallow() {
        // Build.VERSION_CODES.M is API level 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
