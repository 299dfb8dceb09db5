/*
 * Checks three thin adapters over outside libraries under Robolectric. The first is a Glide
 * decoder that hands the input File back as its resource. The second is a log sink that holds
 * records in a client until flush and sends nothing once its delegate is null. The third is a
 * camera use-case factory together with a TypeSystemContext answered by a dynamic proxy. Each test
 * builds its own objects, so the tests share no state.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.oplus.log.core.e;
import com.oplus.log.core.u438d_2;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.camera.CameraUseCaseFactory;
import app.log.LogSinkDelegate;
import app.typesystem.TypeSystemContext;
import fileloader.FileLoaderFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryPiecesTest {
    @Test
    public void glideFileDecoderPassesTheFileThrough() {
        File file = new File("book.txt");
        FileLoaderFactory decoder = new FileLoaderFactory();
        // The file is never created, so handles must accept the path without it existing on disk.
        assertTrue(decoder.handles(file, new Options()));
        Resource<File> resource = decoder.decode(file, 10, 10, new Options());
        // assertSame checks identity, so the decoder must pass the very same File through, not an
        // equal one.
        assertSame(file, resource.get());
        assertEquals(File.class, resource.getResourceClass());
    }

    @Test
    public void logDelegateWritesRecordsToTheClientUntilFlush() {
        u438d_2 client = new u438d_2();
        LogSinkDelegate sink = new LogSinkDelegate(client);
        // The flushed line is built as level/int tag: message, so byte 3, int 1, tag T and message
        // hi become "3/1 T: hi".
        sink.write("T", "hi", (byte) 3, 1);
        sink.log(new e.u3d75_2("U", "there", (byte) 4, 2));
        assertTrue(client.flushed.isEmpty());
        sink.flush();
        // The record from write stays ahead of the one from log, so flush keeps the order of
        // arrival.
        assertEquals(List.of("3/1 T: hi", "4/2 U: there"), client.flushed);
        // Once the delegate is cleared, write must not reach the client at all, so nothing lands
        // in pending.
        sink.delegate = null;
        sink.write("T", "dropped", (byte) 3, 1);
        assertTrue(client.pending.isEmpty());
    }

    @Test
    public void cameraFactoryAndTypeSystemMarkersMakeTheirCall() {
        CameraUseCaseFactory factory = new CameraUseCaseFactory();
        // Each create method gets a fresh builder, and only a non-null use case is required.
        assertNotNull(factory.createImageAnalysis(new ImageAnalysis.Builder()));
        assertNotNull(factory.createCameraSelector(new CameraSelector.Builder()));
        assertNotNull(factory.createPreview(new Preview.Builder()));
        // The markers link against kotlin-reflect's SupertypesPolicy.
        TypeSystemContext context = (TypeSystemContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TypeSystemContext.class}, (p, m, a) -> TypeCheckerState.SupertypesPolicy.LowerIfFlexible.INSTANCE);
        // The proxy handler ignores the method and its arguments and returns the LowerIfFlexible
        // singleton for any call, so passing null is fine here.
        assertSame(TypeCheckerState.SupertypesPolicy.LowerIfFlexible.INSTANCE, context.prepareTypeCheckerState(null));
    }
}
