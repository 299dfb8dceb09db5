package hoperesult;

import com.tencent.ysdk.shell.framework.k.g;

import app.util2.SafeJsonObject;

/**
 * The reply of /hope/queryCertification: whether the user is certified by real name, and an adult.
 */
public class CertificationResult extends g {
    public boolean certified;
    public boolean adult;

    @Override
    public void b(SafeJsonObject json) {
        super.a(json);
        if (a != 0) {
            return;
        }
        certified = json.optInt("certified", 0) == 1;
        adult = json.optInt("adult", 0) == 1;
    }
}
