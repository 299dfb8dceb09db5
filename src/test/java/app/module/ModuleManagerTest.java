/*
 * Checks that the module table is empty until SdkHost.init runs, after which ModuleManager maps
 * "report" and "h5game" to their module classes and answers null for unknown names.
 */
package app.module;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.h5game.H5GameModule;
import app.report.ReportModule;
import ysdk.SdkHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModuleManagerTest {
    @Test
    public void initLoadsTheModuleTableAndUnknownNamesAnswerNull() {
        // Clearing the shared singleton keeps the test independent of any earlier test that
        // already set it up.
        ModuleManager.instance = null;
        // Before init the fresh manager has no modules loaded, so even a known name gives null.
        assertNull(ModuleManager.getInstance().getModule("report"));

        SdkHost.init();

        ModuleManager manager = ModuleManager.getInstance();
        assertTrue(manager.getModule("report") instanceof ReportModule);
        assertTrue(manager.getModule("h5game") instanceof H5GameModule);
        assertNull(manager.getModule("no_such_module"));
    }
}
