// Stand-in for CameraX's CameraSelector (androidx.camera:camera-core is not served by any registry): its
// Builder builds a use case object, the one call CameraUseCaseFactory makes.
package androidx.camera.core;

public class CameraSelector {
    public static class Builder {
        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
