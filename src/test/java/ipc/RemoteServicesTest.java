/*
 * Checks that calls made through RemoteStringService.Stub.Proxy2 and through
 * IRemoteQuery.RemoteQueryStub.asInterface return exactly what stubs written in the test return.
 * It covers one string method and four query methods.
 */
package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ipc.remote.IRemoteQuery;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteServicesTest {
    @Test
    public void proxiesGetAnswersFromTheStubAcrossTheBinder() throws Exception {
        // asBinder returns the stub itself, which compiles only because the stub is an IBinder.
        // That object is what the proxy is built on.
        RemoteStringService.Stub stub = new RemoteStringService.Stub() {
            @Override
            public String readString() {
                return "id-42";
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        // Proxy2 wraps the stub directly. The test passes only if "id-42" comes back through it
        // unchanged.
        assertEquals("id-42", new RemoteStringService.Stub.Proxy2(stub).readString());

        IRemoteQuery.RemoteQueryStub query = new IRemoteQuery.RemoteQueryStub() {
            @Override
            public boolean isAvailable() {
                return true;
            }

            @Override
            public String getName() {
                return "name";
            }

            @Override
            public String getVersion() {
                return "1.2";
            }

            @Override
            public String getSignature() {
                return "sig";
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        // asInterface is handed the stub as its binder. The boolean and the three strings must
        // come back exactly as the overrides above return them.
        IRemoteQuery proxy = IRemoteQuery.RemoteQueryStub.asInterface(query);
        assertTrue(proxy.isAvailable());
        assertEquals("name", proxy.getName());
        assertEquals("1.2", proxy.getVersion());
        assertEquals("sig", proxy.getSignature());
    }
}
