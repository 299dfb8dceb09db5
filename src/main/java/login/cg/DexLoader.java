/*
 * Makes the OkHttp and Okio classes loadable. It first checks whether they already resolve; if
 * not, it loads their dex files from the app cache directory and puts their elements in front of
 * the app class loader's dexElements, reaching BaseDexClassLoader.pathList by reflection.
 * prepareOkhttp reports its outcome as an int code and records progress in static flags, while
 * checkOkhttp only refreshes the two existence flags. The helpers read and write private fields
 * with setAccessible, and combineArrays builds the merged element array.
 */
package login.cg;

import com.tencent.ysdk.framework.dynamic.utils.Reflect;
import com.tencent.ysdk.shell.framework.d;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;

import app.log3.Logger2;

public class DexLoader {

    /**
     * Static flags shared across calls; prepareOkhttp sets isDexPrepared after injection and
     * isDexLoaded after the version lookup, and nothing here clears them.
     */
    public static boolean isOkhttpExists;
    public static boolean isOkIoExists;
    public static boolean isDexPrepared;
    public static boolean isDexLoaded;

    public static int prepareOkhttp() {
        try {
            isOkhttpExists = classExists("okhttp3.OkHttpClient");

            isOkIoExists = classExists("okio.Okio");

            if (isOkhttpExists && isOkIoExists) {
                Logger2.info("YSDK_CG_LOGIN", "prepareOkhttpIfNeed isOkhttpExists true isOkIoExists true");
                // Returns 103115 when both classes already resolve, skipping all dex work and
                // leaving isDexPrepared and isDexLoaded unchanged.
                return 103115;
            } else {
                String packageName = d.k().e().getPackageName();
                String dexPath = "/data/data/" + packageName + "/cache";
                Logger2.info("YSDK_CG_LOGIN", "prepareOkhttpIfNeed cachePath= " + dexPath);
                File okhttpDexFile = new File(dexPath, "okhttp-3.10.0.dex");
                File okioDexFile = new File(dexPath, "okio-1.14.0.dex");

                // A missing OkHttp dex (103116) is reported before a missing Okio dex (103117),
                // and a dex file only has to exist for a class that does not already resolve.
                if (!isOkhttpExists && !okhttpDexFile.exists()) {
                    Logger2.info("YSDK_CG_LOGIN", "okhttpDexFile not exists " + okhttpDexFile.toString());
                    return 103116;
                } else if (!isOkIoExists && !okioDexFile.exists()) {
                    Logger2.info("YSDK_CG_LOGIN", "okioDexFile not exists " + okioDexFile.toString());
                    return 103117;
                } else {

                    // Only the library that is not already loadable is injected, so an existing
                    // OkHttp is kept and only Okio is added, or the reverse.
                    if (!isOkhttpExists) {
                        Logger2.info("YSDK_CG_LOGIN", "fill okioDexFile");
                        injectDex(okhttpDexFile);
                    }

                    if (!isOkIoExists) {
                        Logger2.info("YSDK_CG_LOGIN", "fill okioDexFile");
                        injectDex(okioDexFile);
                    }
                    isDexPrepared = true;
                }

                String okHttpVersion = "";


                // The version lookup is the last step before success; if it throws, the catch
                // returns 103118 while isDexPrepared stays true from above.
                okHttpVersion = (String) Reflect.on("okhttp3.internal.Version").call("userAgent").get();
                Logger2.info("YSDK_CG_LOGIN", "okHttpVersion= " + okHttpVersion);

                isDexLoaded = true;
                return 0;

            }
        } catch (Exception e) {
            // Any exception from path lookup, injection or reflection ends here with 103118; 0 is
            // returned only after injection and the version lookup both complete.
            Logger2.info("YSDK_CG_LOGIN", "prepareOkhttpIfNeed exception= " + e.getMessage());
            return 103118;
        }
    }



    /**
     * getDeclaredField finds only fields declared on cl itself, not inherited ones, which is why
     * getPathList names BaseDexClassLoader explicitly instead of the loader's own class.
     */
    public static Object getFieldValue(Object classLoader, Class<?> cl, String str) throws IllegalAccessException, NoSuchFieldException {
        Field field = cl.getDeclaredField(str);
        field.setAccessible(true);
        return field.get(classLoader);
    }

    public static Object getPathList(Object key) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        return getFieldValue(key, Class.forName("dalvik.system.BaseDexClassLoader"), "pathList");
    }

    public static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static void checkOkhttp(){
        try {
            isOkhttpExists = classExists("okhttp3.OkHttpClient");
            isOkIoExists = classExists("okio.Okio");
            Logger2.info("YSDK_CG_LOGIN","checkOkhttp isOkhttpExists= "+isOkhttpExists+" , isOkioExists= "+isOkIoExists);
        } catch (Exception e) {
            Logger2.error("YSDK_CG_LOGIN","checkOkhttp "+ e.getMessage());

        }
    }


    public static Object getDexElements(Object classLoader) throws IllegalAccessException, NoSuchFieldException  {
        // Looks up dexElements on the runtime class of the object passed, which in injectDex is a
        // pathList object.
        return getFieldValue(classLoader, classLoader.getClass(), "dexElements");
    }

    public static void setFieldValue(Object t, Class<?>tClass, String str, Object obj) throws IllegalAccessException, NoSuchFieldException {
        Field declaredField = tClass.getDeclaredField(str);
        declaredField.setAccessible(true);
        declaredField.set(t, obj);
    }

    // Puts the dex file's elements in front of the app class loader's dex elements
    public static void injectDex(File dexFile) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {

        String path = dexFile.getAbsolutePath();
        ClassLoader classLoader = d.k().e().getClassLoader();

        // The temporary loader opens the dex with the app loader as parent; only the element list
        // taken from its pathList is used.
        DexClassLoader testLoader = new DexClassLoader(path, null, null, classLoader);

        Object testList = getPathList(testLoader);
        Object originList = getPathList(classLoader);

        Object testElements = getDexElements(testList);
        Object originElements = getDexElements(originList);

        // The injected elements come first, so a class present in both lists is found in the
        // injected dex.
        Object newElements = combineArrays(testElements, originElements);

        Object originList2 = getPathList(classLoader);
        // The merged array replaces dexElements on the app loader's pathList, so later lookups
        // through that loader search the injected dex first.
        setFieldValue(originList2, originList2.getClass(), "dexElements", newElements);

    }

    public static Object combineArrays(Object array1, Object array2) {
        // The result uses array1's component type, and Array.set throws IllegalArgumentException
        // if an element of array2 does not fit it. With lengths 2 and 3, the result has 5 slots:
        // indices 0–1 come from array1, and indices 2–4 from array2 at i-2.
        Class<?> clazz1 = array1.getClass().getComponentType();
        int len1 = Array.getLength(array1);
        int len2 = Array.getLength(array2);
        int sum = len1 + len2;
        Object result = Array.newInstance(clazz1, sum);
        for (int i = 0; i < sum; i++) {
            Object item = i < len1 ? Array.get(array1, i) : Array.get(array2, i - len1);
            Array.set(result, i, item);
        }

        return result;
    }
}
