/*
 * Creates feature modules on demand and caches them by name, using a static table that maps names
 * to classes. loadDefaultModules sets the initialized flag and loads a fixed startup set. Before
 * that call, getModule only returns modules that are already registered; afterwards it loads
 * unregistered names on request. A load goes through loadModuleByName, which skips empty, already
 * loaded or unmapped names, and then loadModule, which asks shouldLoadModule, instantiates the
 * class reflectively, runs init2 and registers the result.
 */
package app.module;

import android.text.TextUtils;

import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.n.a_2;

import java.util.HashMap;

import ysdk.qq.QqUserModule;

import app.util2.StringUtils;

import sdk.user.UserModule;

import app.log3.Logger2;

import app.stat2.StatModule;

import app.report.ReportModule;

import app.bugly.BuglyModule;

import app.icon.IconManager;

import app.env.FreeLoginModule;

import app.torvatec.TorvaTecModule;

import app.share.ShareModule;

import user.GuestUserModule;

import ysdk.wx.WxUserModule;

import pay.PayModule;

import msgbox.MsgBoxModule;

import belvenix.BelveNixModule;

import app.h5game.H5GameModule;

import zenvario.AntiAddictModule;

public class ModuleManager
{
  /**
   * Maps names to module classes; "cloudgame" and "user_free_login" share one class. A name missing
   * here loads nothing.
   */
  public static final HashMap moduleClasses = new HashMap();
  /**
   * Registered modules, keyed by the name they were requested under, or by Module.name when that
   * key is null.
   */
  public final HashMap modules = new HashMap();
  public boolean initialized;
  public static volatile ModuleManager instance = null;

  /**
   * Double-checked locking. The outer check avoids taking the lock once the manager exists. The
   * inner check stops two threads that both saw null from creating two managers. Because the field
   * is volatile, other threads see the published instance fully built.
   */
  public static ModuleManager getInstance()
  {
    if (instance == null)
      synchronized (ModuleManager.class)
    {
      if (instance == null)
      {
        ModuleManager javaClass1 = new ModuleManager();
        instance = javaClass1;
      }
    }    return instance;
  }

  /**
   * Builds the module with its no-argument constructor. Instantiation errors are printed and
   * swallowed, and a class that does not extend Module is dropped without a message. init2 runs
   * before registration, so a module is not yet in modules while it initializes.
   */
  public final void loadModule(String moduleName, Class clazz)
  {
    try {
      if (shouldLoadModule(moduleName))
      {
        Object localObject = clazz.newInstance();
        if ((localObject instanceof Module))
        {
          Module module = (Module)localObject;
          module.init2();
          registerModule(moduleName, module);
        }
      }
    } catch (InstantiationException e) {
      e.printStackTrace();
    }
    catch (IllegalAccessException localIllegalAccessException) {
      localIllegalAccessException.printStackTrace();
    }
  }

  /**
   * Prevents duplicate loads: if a key is present with a non-null value it is left alone, so two
   * calls for "stat" create only one instance.
   */
  public final void loadModuleByName(String paramString)
  {
    Logger2.info("ModuleManager", "loadModuleByName " + paramString);
    if (TextUtils.isEmpty(paramString)) {
      return;
    }
    if ((this.modules.containsKey(paramString)) && (this.modules.get(paramString) != null))
    {
      Logger2.info("ModuleManager", "moduleName is exist = " + paramString);
      return;
    }
    Class javaClass = (Class)moduleClasses.get(paramString);
    if (javaClass == null) {
      Logger2.warn("ModuleManager", "no module class for " + paramString);
      return;
    }
    loadModule(paramString, javaClass);
  }

  /**
   * Refuses only three names, and only when their d.k() getter (n for user_qq, q for user_wx, l
   * for pay) is empty per StringUtils.isEmpty. In that case it first calls the matching a_2
   * method. Every other name is allowed.
   */
  public final boolean shouldLoadModule(String paramString)
  {
    if ((paramString.equals("user_qq")) && (StringUtils.isEmpty(d.k().n())))
    {
      a_2.g();
      return false;
    }if ((paramString.equals("user_wx")) && (StringUtils.isEmpty(d.k().q())))
    {
      a_2.j();
      return false;
    }if ((paramString.equals("pay")) && (StringUtils.isEmpty(d.k().l())))
    {
      a_2.f();
      return false;
    }
    return true;
  }

  /**
   * initialized is set before loading, so getModule can load on demand even if one of these
   * defaults fails to load.
   */
  public void loadDefaultModules() {
    this.initialized = true;
    loadModuleByName("stat");
    loadModuleByName("msgBox");
    loadModuleByName("user_guest");
    loadModuleByName("user");
    loadModuleByName("icon");
  }

  /**
   * Returns null before loadDefaultModules has run. After that it also returns null when the name
   * is unmapped, vetoed or fails to instantiate.
   */
  public Module getModule(String paramString)
  {
    Module module = (Module)this.modules.get(paramString);
    if (module != null) {
      return module;
    }
    if (!this.initialized) {
      return null;
    }
    loadModuleByName(paramString);
    return (Module)this.modules.get(paramString);
  }

  /**
   * Uses the given key, or else the module's own name; if both are null nothing is stored. A
   * module registered under an existing key replaces the previous one.
   */
  public final void registerModule(String paramString, Module module) {
    if (module == null)
      return;
    if ((module.name == null) && (paramString == null))
    {
      return;
    }

    String str = paramString;
    if (str == null) {

      str = module.name;
    }
    this.modules.put(str, module);
  }

  /**
   * Only these keys can be loaded by name, and they are case-sensitive: "msgBox" loads but
   * "msgbox" does not.
   */
  static
  {
    moduleClasses.put("user_qq", QqUserModule.class);
    moduleClasses.put("user_wx", WxUserModule.class);
    moduleClasses.put("user_guest", GuestUserModule.class);
    moduleClasses.put("user_free_login", FreeLoginModule.class);
    moduleClasses.put("user", UserModule.class);
    moduleClasses.put("stat", StatModule.class);
    moduleClasses.put("report", ReportModule.class);
    moduleClasses.put("bugly", BuglyModule.class);
    moduleClasses.put("pay", PayModule.class);
    moduleClasses.put("icon", IconManager.class);
    moduleClasses.put("belveNix", BelveNixModule.class);
    moduleClasses.put("torvaTec", TorvaTecModule.class);
    moduleClasses.put("msgBox", MsgBoxModule.class);
    moduleClasses.put("share", ShareModule.class);
    moduleClasses.put("h5game", H5GameModule.class);
    moduleClasses.put("zenvaRio", AntiAddictModule.class);
    moduleClasses.put("cloudgame", FreeLoginModule.class);
  }
}
