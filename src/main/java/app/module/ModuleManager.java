package app.module;

import android.text.TextUtils;

import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.n.a_2;

import java.util.HashMap;

import app.util2.StringUtils;

import app.log3.Logger2;

public class ModuleManager
{
  /**
   * Maps names to module class names; "cloudgame" and "user_free_login" share one class. A class
   * is looked up when its module is first loaded, so a module whose class is not in the build, like
   * a name missing here, counts as absent.
   */
  public static final HashMap moduleClasses = new HashMap();
  public final HashMap modules = new HashMap();
  public boolean initialized;
  /**
   * Volatile keeps the double-checked lock below from publishing a half-built instance.
   */
  public static volatile ModuleManager instance = null;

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

  public final void loadModule(String moduleName, Class clazz)
  {
    try {
      if (shouldLoadModule(moduleName))
      {
        // Failed instantiation is only printed, and a non-Module instance is silently dropped.
        // init2 runs before registration, so other callers see the module only after its init.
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

  public final void loadModuleByName(String paramString)
  {
    Logger2.info("ModuleManager", "loadModuleByName " + paramString);
    if (TextUtils.isEmpty(paramString)) {
      return;
    }
    // A key mapped to null counts as absent and is loaded again.
    if ((this.modules.containsKey(paramString)) && (this.modules.get(paramString) != null))
    {
      Logger2.info("ModuleManager", "moduleName is exist = " + paramString);
      return;
    }
    Class javaClass = moduleClass((String)moduleClasses.get(paramString));
    if (javaClass == null) {
      Logger2.warn("ModuleManager", "no module class for " + paramString);
      return;
    }
    loadModule(paramString, javaClass);
  }

  public static Class moduleClass(String className)
  {
    if (className == null) {
      return null;
    }
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  public final boolean shouldLoadModule(String paramString)
  {
    // "user_qq", "user_wx" and "pay" are refused while their configured value is empty. Each
    // refusal first calls its own a_2 method; every other name loads.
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

  public void loadDefaultModules() {
    // Set first so that getModule may load missing modules on demand from then on.
    this.initialized = true;
    loadModuleByName("stat");
    loadModuleByName("msgBox");
    loadModuleByName("user_guest");
    loadModuleByName("user");
    loadModuleByName("icon");
  }

  public Module getModule(String paramString)
  {
    Module module = (Module)this.modules.get(paramString);
    if (module != null) {
      return module;
    }
    // Before loadDefaultModules, only modules already registered are returned.
    if (!this.initialized) {
      return null;
    }
    loadModuleByName(paramString);
    return (Module)this.modules.get(paramString);
  }

  public final void registerModule(String paramString, Module module) {
    if (module == null)
      return;
    if ((module.name == null) && (paramString == null))
    {
      return;
    }

    // The explicit name wins over module.name. If both are null, nothing is registered, and an
    // existing entry under the same key is replaced.
    String str = paramString;
    if (str == null) {

      str = module.name;
    }
    this.modules.put(str, module);
  }

  static
  {
    moduleClasses.put("user_qq", "ysdk.qq.QqUserModule");
    moduleClasses.put("user_wx", "ysdk.wx.WxUserModule");
    moduleClasses.put("user_guest", "user.GuestUserModule");
    moduleClasses.put("user_free_login", "app.env.FreeLoginModule");
    moduleClasses.put("user", "sdk.user.UserModule");
    moduleClasses.put("stat", "app.stat2.StatModule");
    moduleClasses.put("report", "app.report.ReportModule");
    moduleClasses.put("bugly", "app.bugly.BuglyModule");
    moduleClasses.put("pay", "pay.PayModule");
    moduleClasses.put("icon", "app.icon.IconManager");
    moduleClasses.put("belveNix", "belvenix.BelveNixModule");
    moduleClasses.put("torvaTec", "app.torvatec.TorvaTecModule");
    moduleClasses.put("msgBox", "msgbox.MsgBoxModule");
    moduleClasses.put("share", "app.share.ShareModule");
    moduleClasses.put("h5game", "app.h5game.H5GameModule");
    moduleClasses.put("zenvaRio", "zenvario.AntiAddictModule");
    moduleClasses.put("cloudgame", "app.env.FreeLoginModule");
  }
}
