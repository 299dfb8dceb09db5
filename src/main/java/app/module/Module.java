/*
 * Base for loadable modules: an optional registration name and an overridable empty init2 hook.
 */
package app.module;

public abstract class Module
{
  public String name = null;

  public void init2() {}
}
