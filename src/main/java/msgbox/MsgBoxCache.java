package msgbox;

import com.tencent.ysdk.shell.framework.d;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import app.log3.Logger2;

/**
 * Keeps a serializable value per key in the app's files (the message box's shown counts per
 * user); load answers null when nothing was saved.
 */
public class MsgBoxCache {
    public static File file(String key) {
        return new File(d.k().e().getFilesDir(), "msgbox_" + key.replaceAll("[^A-Za-z0-9_-]", "_"));
    }

    public static void save(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            Logger2.warn("YSDK MSGBOX", "save cache fail " + e.getMessage());
        }
    }

    public static Object load(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            Logger2.warn("YSDK MSGBOX", "load cache fail " + e.getMessage());
            return null;
        }
    }
}
