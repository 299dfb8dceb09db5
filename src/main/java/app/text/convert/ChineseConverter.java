/*
 * Static helpers for Simplified/Traditional Chinese conversion. Each call is delegated to the
 * converter that ConverterRegistry holds for a TransType. preload touches each type's converter by
 * converting an empty string, preloadAsync can do that on a background thread, and removeTypes
 * drops types from the registry.
 */
package app.text.convert;

import com.github.liuyueyi.quick.transfer.constants.TransType;

import app.text.dict.ConverterRegistry;

public class ChineseConverter
{
  public static void removeTypes(TransType... paramArrayOfTransType)
  {
    TransType[] arrayOfTransType = paramArrayOfTransType;
    int j = arrayOfTransType.length;
    int i = 0;
    for (;;)
    {
      if (i >= j)
        return;
      TransType type = arrayOfTransType[i];
      ConverterRegistry.getInstance().remove(type);
      i++;
    }
  }

  /**
   * With true, preloading runs on a daemon thread, so the caller returns at once and the thread
   * does not hold up exit; with false, the caller blocks in preload.
   */
  public static void preloadAsync(boolean paramBoolean, final TransType... transTypes)
  {
    if (paramBoolean)
    {
      Object localObject = new Thread(new Runnable()
      {
        public void run()
        {
          ChineseConverter.preload(transTypes);
        }
      });
      ((Thread)localObject).setDaemon(true);
      ((Thread)localObject).start();
      return;
    }
    preload(transTypes);
  }

  public static void preload(TransType... paramArrayOfTransType)
  {
    TransType[] arrayOfTransType = paramArrayOfTransType;
    int j = arrayOfTransType.length;
    int i = 0;
    for (;;)
    {
      if (i >= j)
        return;
      TransType localTransType = arrayOfTransType[i];
      convert("", localTransType);
      i++;
    }
  }

  public static String toSimplified(String paramString)
  {
    return convert(paramString, TransType.TRADITIONAL_TO_SIMPLE);
  }

  public static String toTraditional(String paramString)
  {
    return convert(paramString, TransType.SIMPLE_TO_TRADITIONAL);
  }

  public static String convert(String paramString, TransType paramTransType)
  {
    return ConverterRegistry.getInstance().getConverter(paramTransType).convert(paramString);
  }
}
